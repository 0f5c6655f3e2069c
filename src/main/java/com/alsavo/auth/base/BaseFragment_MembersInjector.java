/*
 * Dagger members injector that fills BaseFragment's mContext, mNavigator and mPreferencesHelper
 * fields. create and the constructor only store the three providers. injectMembers then calls
 * get() on each, in the order context, navigator, preferences helper, and passes each value to its
 * static setter. Each setter writes one field directly and can be called alone.
 */
package com.alsavo.auth.base;

import android.content.Context;

import com.alsavo.auth.data.local.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  public BaseFragment_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider) {
    this.mContextProvider = mContextProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<Context> mContextProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider) {
    return new BaseFragment_MembersInjector(
        mContextProvider, mNavigatorProvider, mPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The three fields are set in sequence. If a provider throws, the fields set before it keep
    // their values and the later ones stay unset.
    injectMContext(instance, mContextProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
    injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
  }

  public static void injectMContext(BaseFragment instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMNavigator(BaseFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }

  /**
   * Writes the field without checks, so a null argument leaves the fragment with a null helper.
   */
  public static void injectMPreferencesHelper(
      BaseFragment instance, PreferencesHelper mPreferencesHelper) {
    instance.mPreferencesHelper = mPreferencesHelper;
  }
}
