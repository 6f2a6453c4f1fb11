/*
 * Supplies a DailyRewardsService that SdkModule builds from a DkNetworking client and an API
 * BaseDomain. get() resolves the client Provider first and the domain Provider second. It then
 * passes both through the static method, which checks the module's result for null.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.casino.networking.api.service.DailyRewardsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesDailyRewardsServiceFactory implements Factory<DailyRewardsService> {
  private final SdkModule module;

  private final Provider<DkNetworking> clientProvider;

  private final Provider<BaseDomain> apiBaseDomainProvider;

  public SdkModule_ProvidesDailyRewardsServiceFactory(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> apiBaseDomainProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.apiBaseDomainProvider = apiBaseDomainProvider;
  }

  @Override
  public DailyRewardsService get() {
    // Both Providers are resolved on every call; nothing is cached in this class.
    return providesDailyRewardsService(module, clientProvider.get(), apiBaseDomainProvider.get());
  }

  public static SdkModule_ProvidesDailyRewardsServiceFactory create(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> apiBaseDomainProvider) {
    return new SdkModule_ProvidesDailyRewardsServiceFactory(module, clientProvider, apiBaseDomainProvider);
  }

  /**
   * Can be called without a factory instance when the client and domain are already resolved.
   */
  public static DailyRewardsService providesDailyRewardsService(SdkModule instance,
      DkNetworking client, BaseDomain apiBaseDomain) {
    return Preconditions.checkNotNullFromProvides(instance.providesDailyRewardsService(client, apiBaseDomain));
  }
}
