/*
 * Adapts RetrofitModule.provideCacheInterceptor to Dagger's Factory interface; it needs no
 * dependency beyond the module itself.
 */
package com.alsavo.auth.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class RetrofitModule_ProvideCacheInterceptorFactory implements Factory<Interceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideCacheInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Each get() asks the module for an interceptor again; whether that is a new object depends on
    // the module method, since this class caches nothing.
    return provideCacheInterceptor(module);
  }

  public static RetrofitModule_ProvideCacheInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideCacheInterceptorFactory(module);
  }

  public static Interceptor provideCacheInterceptor(RetrofitModule instance) {
    return Preconditions.checkNotNull(instance.provideCacheInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
