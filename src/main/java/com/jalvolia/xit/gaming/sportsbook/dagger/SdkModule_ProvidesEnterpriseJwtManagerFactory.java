/*
 * Builds an EnterpriseJwtManager from SdkModule, an AuthProvider and a WagerService. The
 * constructor or create() stores the module and both providers. get() resolves the two
 * dependencies and passes them to the static providesEnterpriseJwtManager, which calls the module
 * and throws if it returns null.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.core.init.AuthProvider;
import com.jalvolia.xit.gaming.sportsbook.networking.api.enterprisejwt.EnterpriseJwtManager;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.WagerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesEnterpriseJwtManagerFactory implements Factory<EnterpriseJwtManager> {
  private final SdkModule module;

  private final Provider<AuthProvider> authProvider;

  /**
   * WagerService comes through its own provider, so constructing this factory does not build a
   * WagerService. One is built only when get() runs.
   */
  private final Provider<WagerService> wagerServiceProvider;

  public SdkModule_ProvidesEnterpriseJwtManagerFactory(SdkModule module,
      Provider<AuthProvider> authProvider, Provider<WagerService> wagerServiceProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.wagerServiceProvider = wagerServiceProvider;
  }

  @Override
  public EnterpriseJwtManager get() {
    // The AuthProvider is resolved before the WagerService, and both are resolved again on each
    // get().
    return providesEnterpriseJwtManager(module, authProvider.get(), wagerServiceProvider.get());
  }

  public static SdkModule_ProvidesEnterpriseJwtManagerFactory create(SdkModule module,
      Provider<AuthProvider> authProvider, Provider<WagerService> wagerServiceProvider) {
    return new SdkModule_ProvidesEnterpriseJwtManagerFactory(module, authProvider, wagerServiceProvider);
  }

  public static EnterpriseJwtManager providesEnterpriseJwtManager(SdkModule instance,
      AuthProvider authProvider, WagerService wagerService) {
    // A null result from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesEnterpriseJwtManager(authProvider, wagerService));
  }
}
