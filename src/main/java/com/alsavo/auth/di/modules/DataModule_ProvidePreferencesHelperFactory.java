/*
 * Adapts DataModule.providePreferencesHelper to Dagger's Factory interface, resolving the Context
 * from an injected Provider each time and passing it to the module.
 */
package com.alsavo.auth.di.modules;

import android.content.Context;

import com.alsavo.auth.data.local.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidePreferencesHelperFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesHelper get() {
    // No instance is kept here; every get() fetches a Context, and the module constructs a fresh
    // PreferencesHelper from it.
    return providePreferencesHelper(module, contextProvider.get());
  }

  public static DataModule_ProvidePreferencesHelperFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvidePreferencesHelperFactory(module, contextProvider);
  }

  public static PreferencesHelper providePreferencesHelper(DataModule instance, Context context) {
    // Throws with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePreferencesHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
