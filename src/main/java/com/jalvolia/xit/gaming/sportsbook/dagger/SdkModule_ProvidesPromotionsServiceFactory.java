/*
 * Supplies a PromotionsService by handing SdkModule.providesPromotionsService a DkNetworking
 * client and a BaseDomain. Each of the two is pulled from its own Provider only when get() runs.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.PromotionsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesPromotionsServiceFactory implements Factory<PromotionsService> {
  private final SdkModule module;

  private final Provider<DkNetworking> clientProvider;

  private final Provider<BaseDomain> apiBaseDomainProvider;

  public SdkModule_ProvidesPromotionsServiceFactory(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> apiBaseDomainProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.apiBaseDomainProvider = apiBaseDomainProvider;
  }

  @Override
  public PromotionsService get() {
    // Both providers are asked again on every get(), client first and then domain, so nothing is
    // cached here. Whether the same instances come back depends on how the supplied Provider
    // objects are scoped.
    return providesPromotionsService(module, clientProvider.get(), apiBaseDomainProvider.get());
  }

  public static SdkModule_ProvidesPromotionsServiceFactory create(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> apiBaseDomainProvider) {
    return new SdkModule_ProvidesPromotionsServiceFactory(module, clientProvider, apiBaseDomainProvider);
  }

  public static PromotionsService providesPromotionsService(SdkModule instance,
      DkNetworking client, BaseDomain baseDomain) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // caller never receives a null PromotionsService.
    return Preconditions.checkNotNullFromProvides(instance.providesPromotionsService(client, baseDomain));
  }
}
