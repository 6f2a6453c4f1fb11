/*
 * Supplies a PromotionsEnvironment by resolving a TrackingCoordinator and a DeeplinkDispatcher and
 * passing them to SdkModule.providesPromotionsEnvironment. The constructor and create only keep
 * the module and the two providers, so neither dependency has to exist when this factory is built.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.promotions.PromotionsEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesPromotionsEnvironmentFactory implements Factory<PromotionsEnvironment> {
  private final SdkModule module;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<DeeplinkDispatcher> deeplinkDispatcherProvider;

  public SdkModule_ProvidesPromotionsEnvironmentFactory(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider) {
    this.module = module;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.deeplinkDispatcherProvider = deeplinkDispatcherProvider;
  }

  @Override
  public PromotionsEnvironment get() {
    // The tracking coordinator is resolved before the deeplink dispatcher on every call; if its
    // provider throws, the dispatcher is never requested and no environment is built.
    return providesPromotionsEnvironment(module, trackingCoordinatorProvider.get(), deeplinkDispatcherProvider.get());
  }

  public static SdkModule_ProvidesPromotionsEnvironmentFactory create(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider) {
    // Equivalent to calling the constructor; the two provider types differ, so a swapped order
    // does not compile.
    return new SdkModule_ProvidesPromotionsEnvironmentFactory(module, trackingCoordinatorProvider, deeplinkDispatcherProvider);
  }

  public static PromotionsEnvironment providesPromotionsEnvironment(SdkModule instance,
      TrackingCoordinator trackingCoordinator, DeeplinkDispatcher deeplinkDispatcher) {
    // Static route for callers holding both instances; a null result from the module raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPromotionsEnvironment(trackingCoordinator, deeplinkDispatcher));
  }
}
