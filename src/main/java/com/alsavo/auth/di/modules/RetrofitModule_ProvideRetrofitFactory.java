/*
 * Adapts RetrofitModule.provideRetrofit to Dagger's Factory interface, combining a
 * Converter.Factory and an OkHttpClient, each drawn from its own Provider. The Retrofit produced
 * is the type that DataModule.provideAuthorizationApi consumes.
 */
package com.alsavo.auth.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<OkHttpClient> okClientProvider;

  public RetrofitModule_ProvideRetrofitFactory(RetrofitModule module,
      Provider<Converter.Factory> converterFactoryProvider, Provider<OkHttpClient> okClientProvider) {
    this.module = module;
    this.converterFactoryProvider = converterFactoryProvider;
    this.okClientProvider = okClientProvider;
  }

  @Override
  public Retrofit get() {
    // The converter factory is resolved first, then the client, on every call; this class caches
    // neither, so any reuse of the client must come from the provider passed in.
    return provideRetrofit(module, converterFactoryProvider.get(), okClientProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitFactory create(RetrofitModule module,
      Provider<Converter.Factory> converterFactoryProvider, Provider<OkHttpClient> okClientProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(module, converterFactoryProvider, okClientProvider);
  }

  public static Retrofit provideRetrofit(RetrofitModule instance, Converter.Factory converterFactory,
      OkHttpClient okClient) {
    // Throws with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRetrofit(converterFactory, okClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
