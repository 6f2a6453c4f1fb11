/*
 * Creates a LiveBetOffersService by passing a DkNetworking client and a BaseDomain to
 * SdkModule.INSTANCE, resolving both providers on each get. The service is the first input of the
 * live bet offers repository factory.
 */
package com.jalvolia.xit.gaming.sportsbook.di;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesLiveBetOffersServiceFactory implements Factory<LiveBetOffersService> {
  private final Provider<DkNetworking> clientProvider;

  /**
   * Typed only as BaseDomain, like the static-service factory's input, so this class cannot tell
   * which domain it gets; the graph decides.
   */
  private final Provider<BaseDomain> sbBaseDomainProvider;

  public SdkModule_ProvidesLiveBetOffersServiceFactory(Provider<DkNetworking> clientProvider,
      Provider<BaseDomain> sbBaseDomainProvider) {
    this.clientProvider = clientProvider;
    this.sbBaseDomainProvider = sbBaseDomainProvider;
  }

  @Override
  public LiveBetOffersService get() {
    return providesLiveBetOffersService(clientProvider.get(), sbBaseDomainProvider.get());
  }

  public static SdkModule_ProvidesLiveBetOffersServiceFactory create(
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> sbBaseDomainProvider) {
    return new SdkModule_ProvidesLiveBetOffersServiceFactory(clientProvider, sbBaseDomainProvider);
  }

  public static LiveBetOffersService providesLiveBetOffersService(DkNetworking client,
      BaseDomain sbBaseDomain) {
    // Rejects a null service from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providesLiveBetOffersService(client, sbBaseDomain));
  }
}
