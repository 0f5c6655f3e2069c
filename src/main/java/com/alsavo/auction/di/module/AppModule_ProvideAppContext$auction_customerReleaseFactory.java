/*
 * Supplies the application Context to dependency injection by asking AppModule for it and
 * rejecting a null result. This class caches nothing, so each get call reaches the module again.
 */
package com.alsavo.auction.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppContext$auction_customerReleaseFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideAppContext$auction_customerReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Delegates to the static helper so that callers holding only a module reference can use the
    // same null check.
    return provideAppContext$auction_customerRelease(module);
  }

  public static AppModule_ProvideAppContext$auction_customerReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvideAppContext$auction_customerReleaseFactory(module);
  }

  public static Context provideAppContext$auction_customerRelease(AppModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // the failure shows up here rather than in a consumer.
    return Preconditions.checkNotNull(instance.provideAppContext$auction_customerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
