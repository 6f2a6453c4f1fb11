/*
 * Supplies LoyaltyStatusService instances by resolving a DkNetworking client and the API
 * BaseDomain and passing them to SdkModule.providesLoyaltyStatusService. It has the same shape as
 * the global casino credits and rollover bonus service factories. It takes the same two
 * dependencies, fetches them on every get call, and applies a non-null check to the module's
 * result.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.casino.networking.api.service.LoyaltyStatusService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesLoyaltyStatusServiceFactory implements Factory<LoyaltyStatusService> {
  private final SdkModule module;

  private final Provider<DkNetworking> clientProvider;

  /**
   * This field is typed only as BaseDomain, so the compiler cannot tell it apart from the other
   * BaseDomain providers. Passing the wrong one to create would still compile and would give the
   * service another domain.
   */
  private final Provider<BaseDomain> apiBaseDomainProvider;

  public SdkModule_ProvidesLoyaltyStatusServiceFactory(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> apiBaseDomainProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.apiBaseDomainProvider = apiBaseDomainProvider;
  }

  @Override
  public LoyaltyStatusService get() {
    return providesLoyaltyStatusService(module, clientProvider.get(), apiBaseDomainProvider.get());
  }

  public static SdkModule_ProvidesLoyaltyStatusServiceFactory create(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> apiBaseDomainProvider) {
    return new SdkModule_ProvidesLoyaltyStatusServiceFactory(module, clientProvider, apiBaseDomainProvider);
  }

  public static LoyaltyStatusService providesLoyaltyStatusService(SdkModule instance,
      DkNetworking client, BaseDomain apiBaseDomain) {
    return Preconditions.checkNotNullFromProvides(instance.providesLoyaltyStatusService(client, apiBaseDomain));
  }
}
