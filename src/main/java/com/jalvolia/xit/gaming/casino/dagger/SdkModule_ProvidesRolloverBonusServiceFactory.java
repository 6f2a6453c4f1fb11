/*
 * Supplies RolloverBonusService instances from a DkNetworking client and the API BaseDomain
 * through SdkModule.providesRolloverBonusService. Its result has the RolloverBonusService type
 * that the rollover bonus repository factory asks its provider for. get resolves both dependencies
 * on every call, and the static helper rejects a null result from the module with a
 * NullPointerException.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.casino.networking.api.service.RolloverBonusService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesRolloverBonusServiceFactory implements Factory<RolloverBonusService> {
  private final SdkModule module;

  private final Provider<DkNetworking> clientProvider;

  private final Provider<BaseDomain> apiBaseDomainProvider;

  public SdkModule_ProvidesRolloverBonusServiceFactory(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> apiBaseDomainProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.apiBaseDomainProvider = apiBaseDomainProvider;
  }

  @Override
  public RolloverBonusService get() {
    // The client is resolved before the base domain. An exception from either provider stops the
    // call before the module method runs.
    return providesRolloverBonusService(module, clientProvider.get(), apiBaseDomainProvider.get());
  }

  public static SdkModule_ProvidesRolloverBonusServiceFactory create(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> apiBaseDomainProvider) {
    return new SdkModule_ProvidesRolloverBonusServiceFactory(module, clientProvider, apiBaseDomainProvider);
  }

  public static RolloverBonusService providesRolloverBonusService(SdkModule instance,
      DkNetworking client, BaseDomain apiBaseDomain) {
    return Preconditions.checkNotNullFromProvides(instance.providesRolloverBonusService(client, apiBaseDomain));
  }
}
