/*
 * Supplies GlobalCasinoCreditsService instances by resolving a DkNetworking client and the API
 * BaseDomain and passing them to SdkModule.providesGlobalCasinoCreditsService. get pulls both
 * dependencies on every call and hands them to the static helper. That helper throws a
 * NullPointerException if the module returns null.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.casino.networking.api.service.GlobalCasinoCreditsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesGlobalCasinoCreditsServiceFactory implements Factory<GlobalCasinoCreditsService> {
  private final SdkModule module;

  private final Provider<DkNetworking> clientProvider;

  private final Provider<BaseDomain> apiBaseDomainProvider;

  public SdkModule_ProvidesGlobalCasinoCreditsServiceFactory(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> apiBaseDomainProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.apiBaseDomainProvider = apiBaseDomainProvider;
  }

  @Override
  public GlobalCasinoCreditsService get() {
    // The client is fetched before the base domain. If either provider throws, the module method
    // is never reached.
    return providesGlobalCasinoCreditsService(module, clientProvider.get(), apiBaseDomainProvider.get());
  }

  public static SdkModule_ProvidesGlobalCasinoCreditsServiceFactory create(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> apiBaseDomainProvider) {
    return new SdkModule_ProvidesGlobalCasinoCreditsServiceFactory(module, clientProvider, apiBaseDomainProvider);
  }

  public static GlobalCasinoCreditsService providesGlobalCasinoCreditsService(SdkModule instance,
      DkNetworking client, BaseDomain apiBaseDomain) {
    // A non-null result passes through the check unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesGlobalCasinoCreditsService(client, apiBaseDomain));
  }
}
