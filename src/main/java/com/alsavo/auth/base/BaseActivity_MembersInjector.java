/*
 * Dagger members injector that sets BaseActivity's mContext and mNavigator fields. injectMembers
 * calls get() on each provider once per call, context first and then navigator, and hands each
 * value to the matching static setter. The static setters can also be used on their own to set one
 * field.
 */
package com.alsavo.auth.base;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Read on every injectMembers call, so whether two activities share one object depends on how
   * the provider is scoped.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public BaseActivity_MembersInjector(
      Provider<Context> mContextProvider, Provider<Navigator> mNavigatorProvider) {
    this.mContextProvider = mContextProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<Context> mContextProvider, Provider<Navigator> mNavigatorProvider) {
    return new BaseActivity_MembersInjector(mContextProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectMContext(instance, mContextProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMContext(BaseActivity instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMNavigator(BaseActivity instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
