/*
 * Supplies the AuctionDatabase by handing a Context from its provider to DataModule and rejecting
 * null. The Context is looked up on each get call, and the module then decides how to open or
 * reuse the database.
 */
package com.alsavo.auction.di.module;

import android.content.Context;

import com.alsavo.auction.data.local.database.AuctionDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDataBaseFactory implements Factory<AuctionDatabase> {
  private final DataModule module;

  /**
   * This feeds the module's database builder. Passing a provider instead of a Context keeps lookup
   * deferred until first use.
   */
  private final Provider<Context> contextProvider;

  public DataModule_ProvideDataBaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuctionDatabase get() {
    // The Context is resolved before the module call, so a failure in the Context provider means
    // provideDataBase never runs.
    return provideDataBase(module, contextProvider.get());
  }

  public static DataModule_ProvideDataBaseFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideDataBaseFactory(module, contextProvider);
  }

  /**
   * Callers that already hold a Context can use this directly. A null database throws a
   * NullPointerException.
   */
  public static AuctionDatabase provideDataBase(DataModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDataBase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
