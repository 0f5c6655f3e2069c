/*
 * Adapts AppModule.provideRxBus to Dagger's Factory interface; get() and the static helper both
 * return the module's AuthRxBus or throw on null.
 */
package com.alsavo.auth.di.modules;

import com.alsavo.auth.utils.AuthRxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRxBusFactory implements Factory<AuthRxBus> {
  private final AppModule module;

  public AppModule_ProvideRxBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AuthRxBus get() {
    return provideRxBus(module);
  }

  public static AppModule_ProvideRxBusFactory create(AppModule module) {
    return new AppModule_ProvideRxBusFactory(module);
  }

  public static AuthRxBus provideRxBus(AppModule instance) {
    // checkNotNull throws a NullPointerException carrying this message if the module ever returns
    // null.
    return Preconditions.checkNotNull(instance.provideRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
