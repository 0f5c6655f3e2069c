/*
 * Provides the PrefHelper by passing a Context from its provider to DataModule and refusing a null
 * result. The helper depends on nothing except that Context, and each get call resolves the
 * Context again before invoking the module.
 */
package com.alsavo.auction.di.module;

import android.content.Context;

import com.alsavo.auction.data.local.PrefHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidePreferencesHelperFactory implements Factory<PrefHelper> {
  private final DataModule module;

  /**
   * This is resolved lazily inside get, so constructing the factory does not require a Context to
   * exist yet.
   */
  private final Provider<Context> contextProvider;

  public DataModule_ProvidePreferencesHelperFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefHelper get() {
    return providePreferencesHelper(module, contextProvider.get());
  }

  public static DataModule_ProvidePreferencesHelperFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvidePreferencesHelperFactory(module, contextProvider);
  }

  /**
   * This entry point skips the provider for callers that already have a Context. A null helper
   * from the module throws a NullPointerException with the fixed message.
   */
  public static PrefHelper providePreferencesHelper(DataModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePreferencesHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
