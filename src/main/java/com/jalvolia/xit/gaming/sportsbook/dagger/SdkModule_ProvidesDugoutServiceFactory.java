/*
 * Builds a DugoutService from SdkModule, a DkNetworking client and a BaseDomain. get() resolves
 * both dependencies from their providers and passes them to the static providesDugoutService,
 * which delegates to the module and rejects a null result.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DugoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesDugoutServiceFactory implements Factory<DugoutService> {
  private final SdkModule module;

  private final Provider<DkNetworking> clientProvider;

  /**
   * Any Provider<BaseDomain> fits this field. The field name does not enforce which domain
   * arrives; the caller of create() does.
   */
  private final Provider<BaseDomain> dugoutBaseDomainProvider;

  public SdkModule_ProvidesDugoutServiceFactory(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> dugoutBaseDomainProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.dugoutBaseDomainProvider = dugoutBaseDomainProvider;
  }

  @Override
  public DugoutService get() {
    // Both providers are queried anew on each call, client first, then base domain.
    return providesDugoutService(module, clientProvider.get(), dugoutBaseDomainProvider.get());
  }

  public static SdkModule_ProvidesDugoutServiceFactory create(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> dugoutBaseDomainProvider) {
    return new SdkModule_ProvidesDugoutServiceFactory(module, clientProvider, dugoutBaseDomainProvider);
  }

  public static DugoutService providesDugoutService(SdkModule instance, DkNetworking client,
      BaseDomain baseDomain) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDugoutService(client, baseDomain));
  }
}
