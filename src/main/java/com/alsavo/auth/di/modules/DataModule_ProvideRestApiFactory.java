/*
 * Adapts DataModule.provideRestApi to Dagger's Factory interface, feeding it the AuthorizationApi
 * obtained from an injected Provider.
 */
package com.alsavo.auth.di.modules;

import com.alsavo.auth.data.model.AuthorizationApi;
import com.alsavo.auth.data.remote.RestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideRestApiFactory implements Factory<RestApi> {
  private final DataModule module;

  private final Provider<AuthorizationApi> apiProvider;

  public DataModule_ProvideRestApiFactory(DataModule module, Provider<AuthorizationApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public RestApi get() {
    // The AuthorizationApi provider is queried on each call, and the module wraps the result in a
    // new RestApi; nothing is cached in this class.
    return provideRestApi(module, apiProvider.get());
  }

  public static DataModule_ProvideRestApiFactory create(DataModule module,
      Provider<AuthorizationApi> apiProvider) {
    return new DataModule_ProvideRestApiFactory(module, apiProvider);
  }

  public static RestApi provideRestApi(DataModule instance, AuthorizationApi api) {
    // A null RestApi from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRestApi(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
