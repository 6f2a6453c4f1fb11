/*
 * Assembles the DkNetworking client by resolving thirteen providers (a Gson instance, eleven
 * BaseDomain values and a TrackingCoordinator) and passing the results to
 * SdkModule.providesNetworking in one fixed order. The constructor and create only store the
 * providers; nothing is resolved until get(). Eleven of the dependencies share the BaseDomain
 * type, so the compiler cannot catch two of them being swapped. Correctness rests on each position
 * lining up across create, the constructor, the fields, get() and providesNetworking with the
 * matching parameter of the module method.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.tracking.TrackingCoordinator;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesNetworkingFactory implements Factory<DkNetworking> {
  private final SdkModule module;

  /**
   * The only Gson dependency; it is resolved first in get(), ahead of all the domains.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * First of eleven BaseDomain providers that are told apart only by field name and position; when
   * one is added or removed, update the constructor, create, get() and providesNetworking in the
   * same order.
   */
  private final Provider<BaseDomain> baseDomainProvider;

  private final Provider<BaseDomain> apiBaseDomainProvider;

  private final Provider<BaseDomain> scoutBaseDomainProvider;

  private final Provider<BaseDomain> blitzBaseDomainProvider;

  private final Provider<BaseDomain> dugoutBaseDomainProvider;

  private final Provider<BaseDomain> wagerBaseDomainProvider;

  private final Provider<BaseDomain> schraderBaseDomainProvider;

  private final Provider<BaseDomain> fanaticBaseDomainProvider;

  private final Provider<BaseDomain> prePacksBaseDomainProvider;

  private final Provider<BaseDomain> sportsContentDomainProvider;

  private final Provider<BaseDomain> blurbsBaseDomainProvider;

  /**
   * The last argument in every call chain here, after the eleven domains.
   */
  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  public SdkModule_ProvidesNetworkingFactory(SdkModule module, Provider<Gson> gsonProvider,
      Provider<BaseDomain> baseDomainProvider, Provider<BaseDomain> apiBaseDomainProvider,
      Provider<BaseDomain> scoutBaseDomainProvider, Provider<BaseDomain> blitzBaseDomainProvider,
      Provider<BaseDomain> dugoutBaseDomainProvider, Provider<BaseDomain> wagerBaseDomainProvider,
      Provider<BaseDomain> schraderBaseDomainProvider,
      Provider<BaseDomain> fanaticBaseDomainProvider,
      Provider<BaseDomain> prePacksBaseDomainProvider,
      Provider<BaseDomain> sportsContentDomainProvider,
      Provider<BaseDomain> blurbsBaseDomainProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.baseDomainProvider = baseDomainProvider;
    this.apiBaseDomainProvider = apiBaseDomainProvider;
    this.scoutBaseDomainProvider = scoutBaseDomainProvider;
    this.blitzBaseDomainProvider = blitzBaseDomainProvider;
    this.dugoutBaseDomainProvider = dugoutBaseDomainProvider;
    this.wagerBaseDomainProvider = wagerBaseDomainProvider;
    this.schraderBaseDomainProvider = schraderBaseDomainProvider;
    this.fanaticBaseDomainProvider = fanaticBaseDomainProvider;
    this.prePacksBaseDomainProvider = prePacksBaseDomainProvider;
    this.sportsContentDomainProvider = sportsContentDomainProvider;
    this.blurbsBaseDomainProvider = blurbsBaseDomainProvider;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
  }

  @Override
  public DkNetworking get() {
    // Resolves all thirteen providers left to right on every call, Gson first and tracking
    // coordinator last; if any provider throws, the later ones are not asked and no DkNetworking
    // is built.
    return providesNetworking(module, gsonProvider.get(), baseDomainProvider.get(), apiBaseDomainProvider.get(), scoutBaseDomainProvider.get(), blitzBaseDomainProvider.get(), dugoutBaseDomainProvider.get(), wagerBaseDomainProvider.get(), schraderBaseDomainProvider.get(), fanaticBaseDomainProvider.get(), prePacksBaseDomainProvider.get(), sportsContentDomainProvider.get(), blurbsBaseDomainProvider.get(), trackingCoordinatorProvider.get());
  }

  /**
   * Passing, for example, the scout provider in the api slot still compiles, because both are
   * Provider<BaseDomain>, and it silently hands the scout value to the module's api parameter;
   * check argument order against the parameter list.
   */
  public static SdkModule_ProvidesNetworkingFactory create(SdkModule module,
      Provider<Gson> gsonProvider, Provider<BaseDomain> baseDomainProvider,
      Provider<BaseDomain> apiBaseDomainProvider, Provider<BaseDomain> scoutBaseDomainProvider,
      Provider<BaseDomain> blitzBaseDomainProvider, Provider<BaseDomain> dugoutBaseDomainProvider,
      Provider<BaseDomain> wagerBaseDomainProvider, Provider<BaseDomain> schraderBaseDomainProvider,
      Provider<BaseDomain> fanaticBaseDomainProvider,
      Provider<BaseDomain> prePacksBaseDomainProvider,
      Provider<BaseDomain> sportsContentDomainProvider,
      Provider<BaseDomain> blurbsBaseDomainProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider) {
    return new SdkModule_ProvidesNetworkingFactory(module, gsonProvider, baseDomainProvider, apiBaseDomainProvider, scoutBaseDomainProvider, blitzBaseDomainProvider, dugoutBaseDomainProvider, wagerBaseDomainProvider, schraderBaseDomainProvider, fanaticBaseDomainProvider, prePacksBaseDomainProvider, sportsContentDomainProvider, blurbsBaseDomainProvider, trackingCoordinatorProvider);
  }

  public static DkNetworking providesNetworking(SdkModule instance, Gson gson,
      BaseDomain baseDomain, BaseDomain apiBaseDomain, BaseDomain scoutBaseDomain,
      BaseDomain blitzBaseDomain, BaseDomain dugoutBaseDomain, BaseDomain wagerBaseDomain,
      BaseDomain schraderBaseDomain, BaseDomain fanaticBaseDomain, BaseDomain prePacksBaseDomain,
      BaseDomain sportsContentDomain, BaseDomain blurbsBaseDomain,
      TrackingCoordinator trackingCoordinator) {
    // Forwards the thirteen values in parameter order; a null return from the module triggers a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworking(gson, baseDomain, apiBaseDomain, scoutBaseDomain, blitzBaseDomain, dugoutBaseDomain, wagerBaseDomain, schraderBaseDomain, fanaticBaseDomain, prePacksBaseDomain, sportsContentDomain, blurbsBaseDomain, trackingCoordinator));
  }
}
