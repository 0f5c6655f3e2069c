/*
 * Assembles the DataManager from four dependencies: the remote AuctionApi, the PrefHelper, the
 * AuthorizationManager and the AuctionDatabase, each taken from its own provider and passed to
 * DataModule. This is the point where the network, preference, authorization and local storage
 * branches of the graph join. The providers are resolved on every get call, and a null result from
 * the module is rejected.
 */
package com.alsavo.auction.di.module;

import com.alsavo.auction.data.DataManager;
import com.alsavo.auction.data.local.PrefHelper;
import com.alsavo.auction.data.local.database.AuctionDatabase;
import com.alsavo.auction.data.remote.AuctionApi;
import com.alsavo.auth.AuthorizationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final DataModule module;

  /**
   * Each of the four providers is stored unresolved. None is touched until get runs, which lets
   * the graph be built in any order.
   */
  private final Provider<AuctionApi> restApiProvider;

  private final Provider<PrefHelper> preferencesHelperProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<AuctionDatabase> dbProvider;

  public DataModule_ProvideDataManagerFactory(DataModule module,
      Provider<AuctionApi> restApiProvider, Provider<PrefHelper> preferencesHelperProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<AuctionDatabase> dbProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public DataManager get() {
    // Java evaluates arguments left to right, so resolution runs in this order: the API, then
    // preferences, then the authorization manager, then the database. If any provider throws, the
    // ones after it are never resolved and the module is not called. For example, a failure in
    // dbProvider happens after the other three objects have already been obtained.
    return provideDataManager(module, restApiProvider.get(), preferencesHelperProvider.get(), authorizationManagerProvider.get(), dbProvider.get());
  }

  public static DataModule_ProvideDataManagerFactory create(DataModule module,
      Provider<AuctionApi> restApiProvider, Provider<PrefHelper> preferencesHelperProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<AuctionDatabase> dbProvider) {
    return new DataModule_ProvideDataManagerFactory(module, restApiProvider, preferencesHelperProvider, authorizationManagerProvider, dbProvider);
  }

  /**
   * The parameter order must match the module method exactly. Swapping arguments of different
   * types would not compile, but every one of the four must be non-null only if the module
   * requires it, since this method checks just the result.
   */
  public static DataManager provideDataManager(DataModule instance, AuctionApi restApi,
      PrefHelper preferencesHelper, AuthorizationManager authorizationManager,
      AuctionDatabase db) {
    // A null DataManager from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDataManager(restApi, preferencesHelper, authorizationManager, db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
