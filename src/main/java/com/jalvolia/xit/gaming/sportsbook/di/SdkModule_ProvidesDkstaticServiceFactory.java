/*
 * Produces a DkstaticService by passing a DkNetworking client and a BaseDomain, each taken from a
 * provider, to SdkModule.INSTANCE, with a new module call on every get.
 */
package com.jalvolia.xit.gaming.sportsbook.di;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesDkstaticServiceFactory implements Factory<DkstaticService> {
  private final Provider<DkNetworking> clientProvider;

  /**
   * The parameter is typed only as BaseDomain, so the value it receives is decided by how the
   * graph is wired.
   */
  private final Provider<BaseDomain> baseDomainProvider;

  public SdkModule_ProvidesDkstaticServiceFactory(Provider<DkNetworking> clientProvider,
      Provider<BaseDomain> baseDomainProvider) {
    this.clientProvider = clientProvider;
    this.baseDomainProvider = baseDomainProvider;
  }

  @Override
  public DkstaticService get() {
    return providesDkstaticService(clientProvider.get(), baseDomainProvider.get());
  }

  public static SdkModule_ProvidesDkstaticServiceFactory create(
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> baseDomainProvider) {
    return new SdkModule_ProvidesDkstaticServiceFactory(clientProvider, baseDomainProvider);
  }

  public static DkstaticService providesDkstaticService(DkNetworking client, BaseDomain baseDomain) {
    // A null from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providesDkstaticService(client, baseDomain));
  }
}
