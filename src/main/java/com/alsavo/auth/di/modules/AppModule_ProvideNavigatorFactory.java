/*
 * Adapts AppModule.provideNavigator to Dagger's Factory interface, so that get() or the static
 * helper yields the module's Navigator after a null check.
 */
package com.alsavo.auth.di.modules;

import com.alsavo.auth.base.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final AppModule module;

  public AppModule_ProvideNavigatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    // Nothing is cached here: each get() calls the module, which builds a new Navigator.
    return provideNavigator(module);
  }

  public static AppModule_ProvideNavigatorFactory create(AppModule module) {
    return new AppModule_ProvideNavigatorFactory(module);
  }

  public static Navigator provideNavigator(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
