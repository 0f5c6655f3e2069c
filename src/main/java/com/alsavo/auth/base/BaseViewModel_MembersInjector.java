/*
 * Dagger members injector that fills BaseViewModel's mContext, mAuthRxBus and mDataManager fields.
 * The constructor and create store three providers. injectMembers calls get() on each, in the
 * order context, bus, data manager, and sets the results through the static setters, each of which
 * writes one field and can be used alone.
 */
package com.alsavo.auth.base;

import android.content.Context;

import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.utils.AuthRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<Context> mContextProvider;

  private final Provider<AuthRxBus> mAuthRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public BaseViewModel_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<AuthRxBus> mAuthRxBusProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRxBusProvider = mAuthRxBusProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<Context> mContextProvider,
      Provider<AuthRxBus> mAuthRxBusProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new BaseViewModel_MembersInjector(
        mContextProvider, mAuthRxBusProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // Providers are queried on every call, so injecting the same view model twice replaces all
    // three fields with whatever the providers return then.
    injectMContext(instance, mContextProvider.get());
    injectMAuthRxBus(instance, mAuthRxBusProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMContext(BaseViewModel instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMAuthRxBus(BaseViewModel instance, AuthRxBus mAuthRxBus) {
    instance.mAuthRxBus = mAuthRxBus;
  }

  public static void injectMDataManager(BaseViewModel instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
