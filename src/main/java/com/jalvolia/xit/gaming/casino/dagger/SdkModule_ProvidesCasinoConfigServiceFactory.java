/*
 * Builds a CasinoConfigService from a DkNetworking client and a BaseDomain through
 * SdkModule.providesCasinoConfigService. Each get() draws a client and then a domain from the
 * stored providers and passes both to the module. A null service from the module fails the
 * checkNotNullFromProvides check.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.casino.networking.api.service.CasinoConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class SdkModule_ProvidesCasinoConfigServiceFactory implements Factory<CasinoConfigService> {
  private final SdkModule module;

  private final Provider<DkNetworking> clientProvider;

  /**
   * This parameter is named for the API base domain. Two module methods in this package yield
   * BaseDomain, so which domain actually arrives here is decided wherever this factory is created.
   */
  private final Provider<BaseDomain> apiBaseDomainProvider;

  public SdkModule_ProvidesCasinoConfigServiceFactory(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> apiBaseDomainProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.apiBaseDomainProvider = apiBaseDomainProvider;
  }

  @Override
  public CasinoConfigService get() {
    return providesCasinoConfigService(module, clientProvider.get(), apiBaseDomainProvider.get());
  }

  public static SdkModule_ProvidesCasinoConfigServiceFactory create(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> apiBaseDomainProvider) {
    return new SdkModule_ProvidesCasinoConfigServiceFactory(module, clientProvider, apiBaseDomainProvider);
  }

  public static CasinoConfigService providesCasinoConfigService(SdkModule instance,
      DkNetworking client, BaseDomain apiBaseDomain) {
    return Preconditions.checkNotNullFromProvides(instance.providesCasinoConfigService(client, apiBaseDomain));
  }
}
