/*
 * Supplies a ScoutService built by SdkModule.providesScoutService from a DkNetworking client and
 * the BaseDomain delivered by scoutBaseDomainProvider. Both providers are stored at construction
 * and resolved only inside get().
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesScoutServiceFactory implements Factory<ScoutService> {
  private final SdkModule module;

  private final Provider<DkNetworking> clientProvider;

  /**
   * Whatever BaseDomain this provider yields is passed unchanged as the scoutBaseDomain argument
   * of the module method.
   */
  private final Provider<BaseDomain> scoutBaseDomainProvider;

  public SdkModule_ProvidesScoutServiceFactory(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> scoutBaseDomainProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.scoutBaseDomainProvider = scoutBaseDomainProvider;
  }

  @Override
  public ScoutService get() {
    // The two providers are resolved in parameter order on every call, and the result is not
    // cached.
    return providesScoutService(module, clientProvider.get(), scoutBaseDomainProvider.get());
  }

  public static SdkModule_ProvidesScoutServiceFactory create(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> scoutBaseDomainProvider) {
    return new SdkModule_ProvidesScoutServiceFactory(module, clientProvider, scoutBaseDomainProvider);
  }

  public static ScoutService providesScoutService(SdkModule instance, DkNetworking client,
      BaseDomain scoutBaseDomain) {
    // A null ScoutService from the module is turned into a NullPointerException by the
    // precondition check.
    return Preconditions.checkNotNullFromProvides(instance.providesScoutService(client, scoutBaseDomain));
  }
}
