/*
 * Fills three fields of a BasePresenter: a DataManager, a Context and an AuthorizationManager.
 * Each comes from its own Provider, captured by the constructor or by create. injectMembers takes
 * one value from each Provider and passes it to a static setter that writes the presenter's field
 * directly. The setters can also be called on their own to set a single field.
 */
package com.alsavo.auction.base;

import android.content.Context;

import com.alsavo.auction.data.DataManager;
import com.alsavo.auth.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<I extends BaseMvpView> implements MembersInjector<BasePresenter<I>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> baseContextProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public BasePresenter_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.baseContextProvider = baseContextProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  public static <I extends BaseMvpView> MembersInjector<BasePresenter<I>> create(
      Provider<DataManager> dataManagerProvider, Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new BasePresenter_MembersInjector<I>(dataManagerProvider, baseContextProvider, authorizationManagerProvider);
  }

  @Override
  public void injectMembers(BasePresenter<I> instance) {
    // Fields are written in a fixed order: data manager, then context, then authorization manager.
    // Each Provider is asked once per call, so a Provider that builds a new object on every get
    // gives each injected presenter a separate instance.
    injectDataManager(instance, dataManagerProvider.get());
    injectBaseContext(instance, baseContextProvider.get());
    injectAuthorizationManager(instance, authorizationManagerProvider.get());
  }

  public static <I extends BaseMvpView> void injectDataManager(BasePresenter<I> instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static <I extends BaseMvpView> void injectBaseContext(BasePresenter<I> instance,
      Context baseContext) {
    instance.baseContext = baseContext;
  }

  public static <I extends BaseMvpView> void injectAuthorizationManager(BasePresenter<I> instance,
      AuthorizationManager authorizationManager) {
    instance.authorizationManager = authorizationManager;
  }
}
