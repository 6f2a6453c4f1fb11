/*
 * Builds a DkstaticService from SdkModule using a DkNetworking client and a BaseDomain. get()
 * resolves both from their providers and hands them to the static providesDkstaticService, which
 * calls the module and rejects null.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesDkstaticServiceFactory implements Factory<DkstaticService> {
  private final SdkModule module;

  private final Provider<DkNetworking> clientProvider;

  /**
   * The BaseDomain provider is generic, so the component calling create() determines which domain
   * this service is given.
   */
  private final Provider<BaseDomain> baseDomainProvider;

  public SdkModule_ProvidesDkstaticServiceFactory(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> baseDomainProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.baseDomainProvider = baseDomainProvider;
  }

  @Override
  public DkstaticService get() {
    // Dependencies are fetched on every get() call, client first, then domain. Nothing is stored
    // between calls.
    return providesDkstaticService(module, clientProvider.get(), baseDomainProvider.get());
  }

  public static SdkModule_ProvidesDkstaticServiceFactory create(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> baseDomainProvider) {
    return new SdkModule_ProvidesDkstaticServiceFactory(module, clientProvider, baseDomainProvider);
  }

  public static DkstaticService providesDkstaticService(SdkModule instance, DkNetworking client,
      BaseDomain baseDomain) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDkstaticService(client, baseDomain));
  }
}
