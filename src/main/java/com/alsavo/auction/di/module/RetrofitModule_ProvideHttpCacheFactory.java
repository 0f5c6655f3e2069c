/*
 * Supplies the okhttp Cache by passing a Context to RetrofitModule and rejecting null. Its output
 * feeds the OkHttpClient factory, forming the chain Context, then Cache, then OkHttpClient. Each
 * get call resolves the Context and asks the module again.
 */
package com.alsavo.auction.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class RetrofitModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final RetrofitModule module;

  /**
   * The Context is pulled only when a Cache is requested, which keeps construction free of any
   * Context lookup.
   */
  private final Provider<Context> contextProvider;

  public RetrofitModule_ProvideHttpCacheFactory(RetrofitModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideHttpCache(module, contextProvider.get());
  }

  public static RetrofitModule_ProvideHttpCacheFactory create(RetrofitModule module,
      Provider<Context> contextProvider) {
    return new RetrofitModule_ProvideHttpCacheFactory(module, contextProvider);
  }

  /**
   * Callers holding a resolved Context can use this directly. A null Cache from the module throws
   * a NullPointerException.
   */
  public static Cache provideHttpCache(RetrofitModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideHttpCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
