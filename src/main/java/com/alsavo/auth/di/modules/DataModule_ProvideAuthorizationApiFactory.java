/*
 * Adapts DataModule.provideAuthorizationApi to Dagger's Factory interface, taking the Retrofit it
 * needs from an injected Provider instead of holding one directly.
 */
package com.alsavo.auth.di.modules;

import com.alsavo.auth.data.model.AuthorizationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideAuthorizationApiFactory implements Factory<AuthorizationApi> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideAuthorizationApiFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthorizationApi get() {
    // The Retrofit is fetched from its provider on every get(), before the module method runs, so
    // a failure while obtaining it surfaces here first.
    return provideAuthorizationApi(module, retrofitProvider.get());
  }

  public static DataModule_ProvideAuthorizationApiFactory create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideAuthorizationApiFactory(module, retrofitProvider);
  }

  public static AuthorizationApi provideAuthorizationApi(DataModule instance, Retrofit retrofit) {
    // A null from the module makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(instance.provideAuthorizationApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
