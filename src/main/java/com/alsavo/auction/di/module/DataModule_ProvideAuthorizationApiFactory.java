/*
 * Produces the AuthorizationApi by passing a Retrofit instance from its provider into DataModule
 * and rejecting null. The control path runs get, then retrofitProvider.get, then the module, then
 * the null check. Every call repeats this chain, so any reuse of the API object depends on what
 * the module or the Retrofit provider returns.
 */
package com.alsavo.auction.di.module;

import com.alsavo.auth.data.model.AuthorizationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideAuthorizationApiFactory implements Factory<AuthorizationApi> {
  private final DataModule module;

  /**
   * This is read only inside get, never in the constructor, which leaves resolution until an
   * AuthorizationApi is actually requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideAuthorizationApiFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthorizationApi get() {
    return provideAuthorizationApi(module, retrofitProvider.get());
  }

  public static DataModule_ProvideAuthorizationApiFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideAuthorizationApiFactory(module, retrofitProvider);
  }

  public static AuthorizationApi provideAuthorizationApi(DataModule instance, Retrofit retrofit) {
    // Any null returned by the module throws a NullPointerException here with the fixed message.
    return Preconditions.checkNotNull(instance.provideAuthorizationApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
