/*
 * Adapts RetrofitModule.provideCache to Dagger's Factory interface; the Context it needs comes
 * from an injected Provider and is passed straight to the module method.
 */
package com.alsavo.auth.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class RetrofitModule_ProvideCacheFactory implements Factory<Cache> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  public RetrofitModule_ProvideCacheFactory(RetrofitModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // A Context is fetched on each get() and the module is called again; this class keeps no Cache
    // between calls, so any reuse must come from whoever holds this factory.
    return provideCache(module, contextProvider.get());
  }

  public static RetrofitModule_ProvideCacheFactory create(RetrofitModule module,
      Provider<Context> contextProvider) {
    return new RetrofitModule_ProvideCacheFactory(module, contextProvider);
  }

  public static Cache provideCache(RetrofitModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
