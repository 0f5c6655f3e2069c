/*
 * Fills a UserProfileFragmentPresenter's dependency fields from six Dagger providers.
 * injectMembers first passes the values from the first three providers to
 * BasePresenter_MembersInjector's static setters. It then passes the values from the last three
 * providers to this class's own static setters. Each provider's get() is called once per
 * injection.
 */
package com.alsavo.auth.presenters_trash;

import android.content.Context;

import com.alsavo.auth.base.BasePresenter_MembersInjector;
import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.utils.AuthRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The providers are kept unresolved, so a Context, AuthRxBus or DataManager is only obtained when
 * injectMembers runs.
 */
public final class UserProfileFragmentPresenter_MembersInjector
    implements MembersInjector<UserProfileFragmentPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<AuthRxBus> mAuthRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<AuthRxBus> authRxBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  public UserProfileFragmentPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<AuthRxBus> mAuthRxBusProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<AuthRxBus> authRxBusProvider,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRxBusProvider = mAuthRxBusProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.authRxBusProvider = authRxBusProvider;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Does the same as the constructor and adds no checks, so a null provider only fails when
   * injectMembers calls its get().
   */
  public static MembersInjector<UserProfileFragmentPresenter> create(
      Provider<Context> mContextProvider,
      Provider<AuthRxBus> mAuthRxBusProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<AuthRxBus> authRxBusProvider,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new UserProfileFragmentPresenter_MembersInjector(mContextProvider, mAuthRxBusProvider, mDataManagerProvider, authRxBusProvider, contextProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(UserProfileFragmentPresenter instance) {
    // Base-class setters run before this class's setters; if both ever write the same field, the
    // later value from this class's providers stays.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectMAuthRxBus(instance, mAuthRxBusProvider.get());
    BasePresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    injectMAuthRxBus(instance, authRxBusProvider.get());
    injectMContext(instance, contextProvider.get());
    injectMDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so whatever the provider returned, including
   * null, is stored as is.
   */
  public static void injectMAuthRxBus(UserProfileFragmentPresenter instance, AuthRxBus mAuthRxBus) {
    instance.mAuthRxBus = mAuthRxBus;
  }

  public static void injectMContext(UserProfileFragmentPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMDataManager(UserProfileFragmentPresenter instance,
      DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
