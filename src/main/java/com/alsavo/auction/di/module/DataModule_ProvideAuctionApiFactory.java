/*
 * Builds the AuctionApi from a Retrofit instance that another provider supplies, with DataModule
 * doing the actual construction. On each get, Retrofit is resolved first and then passed to the
 * module, so a failure while building Retrofit stops the call before the module runs.
 */
package com.alsavo.auction.di.module;

import com.alsavo.auction.data.remote.AuctionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideAuctionApiFactory implements Factory<AuctionApi> {
  private final DataModule module;

  /**
   * This is resolved lazily, on every get rather than at construction, so the graph can be wired
   * before Retrofit exists.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideAuctionApiFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuctionApi get() {
    return provideAuctionApi(module, retrofitProvider.get());
  }

  public static DataModule_ProvideAuctionApiFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideAuctionApiFactory(module, retrofitProvider);
  }

  /**
   * This static form accepts an already resolved Retrofit and skips the provider. A null from the
   * module raises a NullPointerException.
   */
  public static AuctionApi provideAuctionApi(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideAuctionApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
