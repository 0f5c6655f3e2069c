/*
 * Hands out the AuthorizationManager by delegating to AppModule and refusing null. There are no
 * upstream providers, so the module alone decides what it returns. Each get call invokes the
 * module method again, and whether the same manager comes back is up to the module.
 */
package com.alsavo.auction.di.module;

import com.alsavo.auth.AuthorizationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAuthorizationManager$auction_customerReleaseFactory implements Factory<AuthorizationManager> {
  private final AppModule module;

  public AppModule_ProvideAuthorizationManager$auction_customerReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AuthorizationManager get() {
    // Routes through the static method so that instance and static access share one null check.
    return provideAuthorizationManager$auction_customerRelease(module);
  }

  public static AppModule_ProvideAuthorizationManager$auction_customerReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvideAuthorizationManager$auction_customerReleaseFactory(module);
  }

  public static AuthorizationManager provideAuthorizationManager$auction_customerRelease(
      AppModule instance) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAuthorizationManager$auction_customerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
