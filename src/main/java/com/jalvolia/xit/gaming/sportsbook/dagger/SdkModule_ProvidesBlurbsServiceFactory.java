/*
 * Builds a BlurbsService from SdkModule, a DkNetworking client and a BaseDomain. get() pulls both
 * dependencies from their providers and passes them to the static providesBlurbsService, which
 * delegates to the module and checks the result for null.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.BlurbsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesBlurbsServiceFactory implements Factory<BlurbsService> {
  private final SdkModule module;

  private final Provider<DkNetworking> clientProvider;

  /**
   * Any Provider<BaseDomain> is accepted here. Which domain is wired in is decided by the caller
   * of create(), not by this class.
   */
  private final Provider<BaseDomain> baseDomainProvider;

  public SdkModule_ProvidesBlurbsServiceFactory(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> baseDomainProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.baseDomainProvider = baseDomainProvider;
  }

  @Override
  public BlurbsService get() {
    // The client is resolved first and the domain second, afresh on every call.
    return providesBlurbsService(module, clientProvider.get(), baseDomainProvider.get());
  }

  public static SdkModule_ProvidesBlurbsServiceFactory create(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> baseDomainProvider) {
    return new SdkModule_ProvidesBlurbsServiceFactory(module, clientProvider, baseDomainProvider);
  }

  public static BlurbsService providesBlurbsService(SdkModule instance, DkNetworking client,
      BaseDomain baseDomain) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesBlurbsService(client, baseDomain));
  }
}
