/*
 * Supplies a GamesCarouselService that SdkModule builds from a DkNetworking client and an API
 * BaseDomain. get() resolves the client, then the domain, and routes both through the static
 * method. That method's null check turns a null module result into NullPointerException.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.casino.networking.api.service.GamesCarouselService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesGamesCarouselServiceFactory implements Factory<GamesCarouselService> {
  private final SdkModule module;

  private final Provider<DkNetworking> clientProvider;

  private final Provider<BaseDomain> apiBaseDomainProvider;

  public SdkModule_ProvidesGamesCarouselServiceFactory(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> apiBaseDomainProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.apiBaseDomainProvider = apiBaseDomainProvider;
  }

  @Override
  public GamesCarouselService get() {
    // Re-resolves both Providers on every call; whether the client or domain is shared with other
    // services depends on how those Providers are bound.
    return providesGamesCarouselService(module, clientProvider.get(), apiBaseDomainProvider.get());
  }

  /**
   * Equivalent to the constructor; no argument is checked until get() uses it.
   */
  public static SdkModule_ProvidesGamesCarouselServiceFactory create(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> apiBaseDomainProvider) {
    return new SdkModule_ProvidesGamesCarouselServiceFactory(module, clientProvider, apiBaseDomainProvider);
  }

  public static GamesCarouselService providesGamesCarouselService(SdkModule instance,
      DkNetworking client, BaseDomain apiBaseDomain) {
    return Preconditions.checkNotNullFromProvides(instance.providesGamesCarouselService(client, apiBaseDomain));
  }
}
