/*
 * Creates an EnterpriseJwtManager by passing an AuthProvider, a WagerService and an
 * EnterpriseJwtProvider to SdkModule.INSTANCE. The JWT provider can be backed by the
 * dependency-free factory in this package, and the wager service by the factory that needs a
 * networking client and a base domain. Building a manager can therefore pull in that networking
 * chain, and each get resolves all three inputs and calls the module again.
 */
package com.jalvolia.xit.gaming.sportsbook.di;

import com.jalvolia.xit.gaming.core.init.AuthProvider;
import com.jalvolia.xit.gaming.sportsbook.init.EnterpriseJwtProvider;
import com.jalvolia.xit.gaming.sportsbook.networking.api.enterprisejwt.EnterpriseJwtManager;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.WagerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesEnterpriseJwtManagerFactory implements Factory<EnterpriseJwtManager> {
  private final Provider<AuthProvider> authProvider;

  private final Provider<WagerService> wagerServiceProvider;

  private final Provider<EnterpriseJwtProvider> externalEnterpriseJwtProvider;

  public SdkModule_ProvidesEnterpriseJwtManagerFactory(Provider<AuthProvider> authProvider,
      Provider<WagerService> wagerServiceProvider,
      Provider<EnterpriseJwtProvider> externalEnterpriseJwtProvider) {
    this.authProvider = authProvider;
    this.wagerServiceProvider = wagerServiceProvider;
    this.externalEnterpriseJwtProvider = externalEnterpriseJwtProvider;
  }

  @Override
  public EnterpriseJwtManager get() {
    // Resolution order is auth, then wager service, then JWT provider, and resolving the wager
    // service may in turn resolve its own providers.
    return providesEnterpriseJwtManager(authProvider.get(), wagerServiceProvider.get(), externalEnterpriseJwtProvider.get());
  }

  public static SdkModule_ProvidesEnterpriseJwtManagerFactory create(
      Provider<AuthProvider> authProvider, Provider<WagerService> wagerServiceProvider,
      Provider<EnterpriseJwtProvider> externalEnterpriseJwtProvider) {
    return new SdkModule_ProvidesEnterpriseJwtManagerFactory(authProvider, wagerServiceProvider, externalEnterpriseJwtProvider);
  }

  public static EnterpriseJwtManager providesEnterpriseJwtManager(AuthProvider authProvider,
      WagerService wagerService, EnterpriseJwtProvider externalEnterpriseJwtProvider) {
    // Rejects a null manager from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providesEnterpriseJwtManager(authProvider, wagerService, externalEnterpriseJwtProvider));
  }
}
