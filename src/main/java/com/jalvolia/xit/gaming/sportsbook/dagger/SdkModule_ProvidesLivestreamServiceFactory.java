/*
 * Supplies a LivestreamService built by SdkModule.providesLivestreamService from a DkNetworking
 * client and a BaseDomain, both resolved from providers. References are stored at construction.
 * Every get() asks both providers, client first, and calls the module again, and a null result is
 * rejected with a NullPointerException.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LivestreamService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesLivestreamServiceFactory implements Factory<LivestreamService> {
  private final SdkModule module;

  private final Provider<DkNetworking> clientProvider;

  private final Provider<BaseDomain> baseDomainProvider;

  public SdkModule_ProvidesLivestreamServiceFactory(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> baseDomainProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.baseDomainProvider = baseDomainProvider;
  }

  @Override
  public LivestreamService get() {
    return providesLivestreamService(module, clientProvider.get(), baseDomainProvider.get());
  }

  public static SdkModule_ProvidesLivestreamServiceFactory create(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> baseDomainProvider) {
    return new SdkModule_ProvidesLivestreamServiceFactory(module, clientProvider, baseDomainProvider);
  }

  /**
   * Usable without providers when the client and domain are already in hand; the non-null check
   * still applies.
   */
  public static LivestreamService providesLivestreamService(SdkModule instance,
      DkNetworking client, BaseDomain baseDomain) {
    return Preconditions.checkNotNullFromProvides(instance.providesLivestreamService(client, baseDomain));
  }
}
