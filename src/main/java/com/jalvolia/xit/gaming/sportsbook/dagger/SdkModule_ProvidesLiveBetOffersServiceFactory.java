/*
 * Supplies a LiveBetOffersService by resolving a DkNetworking client and a BaseDomain and passing
 * them to SdkModule.providesLiveBetOffersService. Resolution is deferred to get(), which asks both
 * providers and calls the module on every call. A null result becomes a NullPointerException.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesLiveBetOffersServiceFactory implements Factory<LiveBetOffersService> {
  private final SdkModule module;

  private final Provider<DkNetworking> clientProvider;

  private final Provider<BaseDomain> baseDomainProvider;

  public SdkModule_ProvidesLiveBetOffersServiceFactory(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> baseDomainProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.baseDomainProvider = baseDomainProvider;
  }

  @Override
  public LiveBetOffersService get() {
    // The client is resolved before the base domain; if the client provider throws, the domain
    // provider is never asked.
    return providesLiveBetOffersService(module, clientProvider.get(), baseDomainProvider.get());
  }

  public static SdkModule_ProvidesLiveBetOffersServiceFactory create(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> baseDomainProvider) {
    return new SdkModule_ProvidesLiveBetOffersServiceFactory(module, clientProvider, baseDomainProvider);
  }

  /**
   * The static route for callers that already hold a client and a domain; the same non-null rule
   * applies.
   */
  public static LiveBetOffersService providesLiveBetOffersService(SdkModule instance,
      DkNetworking client, BaseDomain baseDomain) {
    return Preconditions.checkNotNullFromProvides(instance.providesLiveBetOffersService(client, baseDomain));
  }
}
