/*
 * Builds a FanaticService from SdkModule, a DkNetworking client and a BaseDomain. get() resolves
 * both dependencies from their providers and hands them to the static providesFanaticService,
 * which calls the module and checks for null.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.FanaticService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesFanaticServiceFactory implements Factory<FanaticService> {
  private final SdkModule module;

  private final Provider<DkNetworking> clientProvider;

  /**
   * Typed only as Provider<BaseDomain>. Whether it really carries the Fanatic domain depends on
   * what the caller of create() passes in.
   */
  private final Provider<BaseDomain> fanaticBaseDomainProvider;

  public SdkModule_ProvidesFanaticServiceFactory(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> fanaticBaseDomainProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.fanaticBaseDomainProvider = fanaticBaseDomainProvider;
  }

  @Override
  public FanaticService get() {
    // The client is resolved first, then the domain, freshly on every get() call with no caching
    // in this class.
    return providesFanaticService(module, clientProvider.get(), fanaticBaseDomainProvider.get());
  }

  public static SdkModule_ProvidesFanaticServiceFactory create(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> fanaticBaseDomainProvider) {
    return new SdkModule_ProvidesFanaticServiceFactory(module, clientProvider, fanaticBaseDomainProvider);
  }

  public static FanaticService providesFanaticService(SdkModule instance, DkNetworking client,
      BaseDomain fanaticBaseDomain) {
    // A null returned by the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesFanaticService(client, fanaticBaseDomain));
  }
}
