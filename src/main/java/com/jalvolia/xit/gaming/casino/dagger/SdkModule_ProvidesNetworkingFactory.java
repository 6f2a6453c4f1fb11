/*
 * Builds the DkNetworking client from a Gson instance, three BaseDomain values and a
 * TrackingCoordinator. All five are resolved from providers and passed to
 * SdkModule.providesNetworking. The constructor or create fixes the module and the five providers.
 * get resolves them on each call and forwards to the static helper, which requires a non-null
 * result. DkNetworking is also the client type that the service factories in this package take
 * from their providers.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.tracking.TrackingCoordinator;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesNetworkingFactory implements Factory<DkNetworking> {
  private final SdkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<BaseDomain> apiBaseDomainProvider;

  /**
   * The three BaseDomain providers share one type, so only their position separates the API,
   * promotions opt-in and casino domains. Swapping two of them in the constructor or create still
   * compiles, but it would give the module the wrong domain for each role.
   */
  private final Provider<BaseDomain> promotionsOptInBaseDomainProvider;

  private final Provider<BaseDomain> casinoBaseDomainProvider;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  public SdkModule_ProvidesNetworkingFactory(SdkModule module, Provider<Gson> gsonProvider,
      Provider<BaseDomain> apiBaseDomainProvider,
      Provider<BaseDomain> promotionsOptInBaseDomainProvider,
      Provider<BaseDomain> casinoBaseDomainProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.apiBaseDomainProvider = apiBaseDomainProvider;
    this.promotionsOptInBaseDomainProvider = promotionsOptInBaseDomainProvider;
    this.casinoBaseDomainProvider = casinoBaseDomainProvider;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
  }

  @Override
  public DkNetworking get() {
    // The provider calls follow the parameter list, so Gson is resolved first and the tracking
    // coordinator last.
    return providesNetworking(module, gsonProvider.get(), apiBaseDomainProvider.get(), promotionsOptInBaseDomainProvider.get(), casinoBaseDomainProvider.get(), trackingCoordinatorProvider.get());
  }

  public static SdkModule_ProvidesNetworkingFactory create(SdkModule module,
      Provider<Gson> gsonProvider, Provider<BaseDomain> apiBaseDomainProvider,
      Provider<BaseDomain> promotionsOptInBaseDomainProvider,
      Provider<BaseDomain> casinoBaseDomainProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider) {
    return new SdkModule_ProvidesNetworkingFactory(module, gsonProvider, apiBaseDomainProvider, promotionsOptInBaseDomainProvider, casinoBaseDomainProvider, trackingCoordinatorProvider);
  }

  public static DkNetworking providesNetworking(SdkModule instance, Gson gson,
      BaseDomain apiBaseDomain, BaseDomain promotionsOptInBaseDomain, BaseDomain casinoBaseDomain,
      TrackingCoordinator trackingCoordinator) {
    return Preconditions.checkNotNullFromProvides(instance.providesNetworking(gson, apiBaseDomain, promotionsOptInBaseDomain, casinoBaseDomain, trackingCoordinator));
  }
}
