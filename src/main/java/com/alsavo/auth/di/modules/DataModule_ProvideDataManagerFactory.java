/*
 * Adapts DataModule.provideDataManager to Dagger's Factory interface; it holds providers for
 * RestApi and PreferencesHelper and resolves both each time a DataManager is requested.
 */
package com.alsavo.auth.di.modules;

import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.data.local.PreferencesHelper;
import com.alsavo.auth.data.remote.RestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final DataModule module;

  private final Provider<RestApi> restApiProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public DataModule_ProvideDataManagerFactory(DataModule module,
      Provider<RestApi> restApiProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DataManager get() {
    // Both providers are asked on every call, RestApi first and PreferencesHelper second, and the
    // module builds a new DataManager from them; this class keeps no instance between calls.
    return provideDataManager(module, restApiProvider.get(), preferencesHelperProvider.get());
  }

  public static DataModule_ProvideDataManagerFactory create(DataModule module,
      Provider<RestApi> restApiProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new DataModule_ProvideDataManagerFactory(module, restApiProvider, preferencesHelperProvider);
  }

  /**
   * Static entry point that skips the providers when the caller already holds both dependencies;
   * the result is still null-checked.
   */
  public static DataManager provideDataManager(DataModule instance, RestApi restApi,
      PreferencesHelper preferencesHelper) {
    return Preconditions.checkNotNull(instance.provideDataManager(restApi, preferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
