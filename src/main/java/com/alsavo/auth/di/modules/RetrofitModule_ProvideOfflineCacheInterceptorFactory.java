/*
 * Adapts RetrofitModule.provideOfflineCacheInterceptor to Dagger's Factory interface, giving the
 * module a Context drawn from an injected Provider.
 */
package com.alsavo.auth.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class RetrofitModule_ProvideOfflineCacheInterceptorFactory implements Factory<Interceptor> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  public RetrofitModule_ProvideOfflineCacheInterceptorFactory(RetrofitModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    // The Context is resolved on each call before the module runs; the result is typed only as
    // Interceptor, the same type the cache interceptor factory returns, so the two are told apart
    // by which factory produces them, not by type.
    return provideOfflineCacheInterceptor(module, contextProvider.get());
  }

  public static RetrofitModule_ProvideOfflineCacheInterceptorFactory create(RetrofitModule module,
      Provider<Context> contextProvider) {
    return new RetrofitModule_ProvideOfflineCacheInterceptorFactory(module, contextProvider);
  }

  public static Interceptor provideOfflineCacheInterceptor(RetrofitModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideOfflineCacheInterceptor(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
