/*
 * Adapts RetrofitModule.provideOkClient to Dagger's Factory interface, holding six providers
 * (Context, logging interceptor, Cache, two Interceptors, PreferencesHelper) and resolving all of
 * them each time an OkHttpClient is requested. The resolved values go straight to the module in a
 * fixed order, and the result is null-checked.
 */
package com.alsavo.auth.di.modules;

import android.content.Context;

import com.alsavo.auth.data.local.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideOkClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * Two fields share the type Provider<Interceptor>, so the compiler cannot catch a swap between
   * cacheInterceptorProvider and offlineCacheInterceptorProvider; their order in the constructor
   * and in create() must match provideOkClient's parameters.
   */
  private final Provider<Interceptor> cacheInterceptorProvider;

  private final Provider<Interceptor> offlineCacheInterceptorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public RetrofitModule_ProvideOkClientFactory(RetrofitModule module,
      Provider<Context> contextProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Cache> cacheProvider, Provider<Interceptor> cacheInterceptorProvider,
      Provider<Interceptor> offlineCacheInterceptorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.cacheProvider = cacheProvider;
    this.cacheInterceptorProvider = cacheInterceptorProvider;
    this.offlineCacheInterceptorProvider = offlineCacheInterceptorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public OkHttpClient get() {
    // All six providers are called on every get(), in parameter order, before the module runs; if
    // any of them throws, no client is built, and nothing is cached here.
    return provideOkClient(module, contextProvider.get(), httpLoggingInterceptorProvider.get(), cacheProvider.get(), cacheInterceptorProvider.get(), offlineCacheInterceptorProvider.get(), preferencesHelperProvider.get());
  }

  public static RetrofitModule_ProvideOkClientFactory create(RetrofitModule module,
      Provider<Context> contextProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Cache> cacheProvider, Provider<Interceptor> cacheInterceptorProvider,
      Provider<Interceptor> offlineCacheInterceptorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new RetrofitModule_ProvideOkClientFactory(module, contextProvider, httpLoggingInterceptorProvider, cacheProvider, cacheInterceptorProvider, offlineCacheInterceptorProvider, preferencesHelperProvider);
  }

  /**
   * Static entry point for callers that already hold every dependency; cacheInterceptor and
   * offlineCacheInterceptor are both plain Interceptors, so passing them reversed still compiles
   * and silently swaps their roles in the module.
   */
  public static OkHttpClient provideOkClient(RetrofitModule instance, Context context,
      HttpLoggingInterceptor httpLoggingInterceptor, Cache cache,
      Interceptor cacheInterceptor, Interceptor offlineCacheInterceptor,
      PreferencesHelper preferencesHelper) {
    return Preconditions.checkNotNull(instance.provideOkClient(context, httpLoggingInterceptor, cache, cacheInterceptor, offlineCacheInterceptor, preferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
