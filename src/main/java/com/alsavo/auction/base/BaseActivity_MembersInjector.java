/*
 * Sets the authorizationManager field of a BaseActivity. The Provider is stored when the injector
 * is built and queried each time injectMembers runs. The static setter writes the field directly,
 * so callers can also use it without a Provider.
 */
package com.alsavo.auction.base;

import com.alsavo.auth.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public BaseActivity_MembersInjector(Provider<AuthorizationManager> authorizationManagerProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new BaseActivity_MembersInjector(authorizationManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // One Provider.get per injection; the injector keeps no cached value.
    injectAuthorizationManager(instance, authorizationManagerProvider.get());
  }

  public static void injectAuthorizationManager(
      BaseActivity instance, AuthorizationManager authorizationManager) {
    instance.authorizationManager = authorizationManager;
  }
}
