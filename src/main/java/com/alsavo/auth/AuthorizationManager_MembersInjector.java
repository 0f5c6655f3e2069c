/*
 * Dagger members injector for AuthorizationManager. It holds providers for the bus and the
 * DataManager; injectMembers takes one value from each and writes it straight into the instance's
 * lateinit fields.
 */
package com.alsavo.auth;

import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.utils.AuthRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorizationManager_MembersInjector implements MembersInjector<AuthorizationManager> {
  private final Provider<AuthRxBus> mAuthRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public AuthorizationManager_MembersInjector(Provider<AuthRxBus> mAuthRxBusProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mAuthRxBusProvider = mAuthRxBusProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<AuthorizationManager> create(Provider<AuthRxBus> mAuthRxBusProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new AuthorizationManager_MembersInjector(mAuthRxBusProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(AuthorizationManager instance) {
    // The bus is set before the DataManager, and each provider is asked once per injected
    // instance.
    injectMAuthRxBus(instance, mAuthRxBusProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMAuthRxBus(AuthorizationManager instance, AuthRxBus mAuthRxBus) {
    // Kotlin makes a lateinit property's backing field public, so Java can assign it directly.
    instance.mAuthRxBus = mAuthRxBus;
  }

  public static void injectMDataManager(AuthorizationManager instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
