/*
 * Dagger members injector for BasePresenter of any view type V extending MvpView. It fills
 * mContext, mAuthRxBus and mDataManager. injectMembers calls get() on each stored provider once,
 * in that order, and passes the value to the matching static setter. The setters are generic only
 * so they accept a presenter of any V; the injected objects themselves do not depend on V.
 */
package com.alsavo.auth.base;

import android.content.Context;

import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.utils.AuthRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

import moxy.MvpView;

public final class BasePresenter_MembersInjector<V extends MvpView>
    implements MembersInjector<BasePresenter<V>> {
  private final Provider<Context> mContextProvider;

  private final Provider<AuthRxBus> mAuthRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public BasePresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<AuthRxBus> mAuthRxBusProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRxBusProvider = mAuthRxBusProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Generic factory, so a single set of providers can build an injector typed for whichever
   * presenter view type the caller needs.
   */
  public static <V extends MvpView> MembersInjector<BasePresenter<V>> create(
      Provider<Context> mContextProvider,
      Provider<AuthRxBus> mAuthRxBusProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new BasePresenter_MembersInjector<V>(
        mContextProvider, mAuthRxBusProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    // A fresh get() is made per injected presenter, so each presenter receives whatever instance
    // its provider's scope yields at that moment.
    injectMContext(instance, mContextProvider.get());
    injectMAuthRxBus(instance, mAuthRxBusProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static <V extends MvpView> void injectMContext(BasePresenter<V> instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static <V extends MvpView> void injectMAuthRxBus(
      BasePresenter<V> instance, AuthRxBus mAuthRxBus) {
    instance.mAuthRxBus = mAuthRxBus;
  }

  public static <V extends MvpView> void injectMDataManager(
      BasePresenter<V> instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
