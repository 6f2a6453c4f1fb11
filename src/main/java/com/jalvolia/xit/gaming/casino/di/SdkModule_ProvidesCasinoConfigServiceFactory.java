/*
 * Builds a CasinoConfigService from a DkNetworking client and a casino BaseDomain by resolving
 * both Providers inside get() and handing them to SdkModule.INSTANCE.providesCasinoConfigService.
 * Each create() call yields a separate factory bound to the Providers it was given.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.casino.networking.api.service.CasinoConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesCasinoConfigServiceFactory implements Factory<CasinoConfigService> {
  private final Provider<DkNetworking> clientProvider;

  private final Provider<BaseDomain> casinoBaseDomainProvider;

  public SdkModule_ProvidesCasinoConfigServiceFactory(Provider<DkNetworking> clientProvider,
      Provider<BaseDomain> casinoBaseDomainProvider) {
    this.clientProvider = clientProvider;
    this.casinoBaseDomainProvider = casinoBaseDomainProvider;
  }

  @Override
  public CasinoConfigService get() {
    // Arguments evaluate left to right, so the client is fetched before the base domain on every
    // call; nothing is cached between calls.
    return providesCasinoConfigService(clientProvider.get(), casinoBaseDomainProvider.get());
  }

  public static SdkModule_ProvidesCasinoConfigServiceFactory create(
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> casinoBaseDomainProvider) {
    return new SdkModule_ProvidesCasinoConfigServiceFactory(clientProvider, casinoBaseDomainProvider);
  }

  public static CasinoConfigService providesCasinoConfigService(DkNetworking client,
      BaseDomain casinoBaseDomain) {
    // A null service from the module raises an exception here rather than being returned.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providesCasinoConfigService(client, casinoBaseDomain));
  }
}
