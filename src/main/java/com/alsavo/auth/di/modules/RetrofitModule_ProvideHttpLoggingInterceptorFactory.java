/*
 * Dagger factory for RetrofitModule's logging interceptor; get forwards to the static
 * provideHttpLoggingInterceptor.
 */
package com.alsavo.auth.di.modules;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideHttpLoggingInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(module);
  }

  public static RetrofitModule_ProvideHttpLoggingInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  /**
   * Calls the module on every use, so keeping a single instance is up to the component; a null
   * result throws NullPointerException with the message below.
   */
  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(RetrofitModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
