/*
 * Builds the OkHttpClient by obtaining a Cache from its provider and passing it to RetrofitModule,
 * then refusing null. Each get call re-resolves the Cache provider, and therefore the Context
 * behind it, before the module configures the client.
 */
package com.alsavo.auction.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  /**
   * This is read only in get, so the Cache, and with it any Context lookup, is deferred until a
   * client is needed.
   */
  private final Provider<Cache> cacheProvider;

  public RetrofitModule_ProvideOkHttpClientFactory(RetrofitModule module,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, cacheProvider.get());
  }

  public static RetrofitModule_ProvideOkHttpClientFactory create(RetrofitModule module,
      Provider<Cache> cacheProvider) {
    return new RetrofitModule_ProvideOkHttpClientFactory(module, cacheProvider);
  }

  /**
   * A null client from the module throws a NullPointerException with this message. The cache
   * argument itself is not checked here.
   */
  public static OkHttpClient provideOkHttpClient(RetrofitModule instance, Cache cache) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
