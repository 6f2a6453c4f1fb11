/*
 * Produces a FrameRateTrackerFactory by taking a TrackingCoordinator from its provider and passing
 * it to SdkModule.providesFrameRateTrackerFactory. Nothing is resolved at construction. Every
 * get() asks the provider again and calls the module method again, and a null from the module
 * raises a NullPointerException via checkNotNullFromProvides.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesFrameRateTrackerFactoryFactory implements Factory<FrameRateTrackerFactory> {
  private final SdkModule module;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  public SdkModule_ProvidesFrameRateTrackerFactoryFactory(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider) {
    this.module = module;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
  }

  @Override
  public FrameRateTrackerFactory get() {
    return providesFrameRateTrackerFactory(module, trackingCoordinatorProvider.get());
  }

  public static SdkModule_ProvidesFrameRateTrackerFactoryFactory create(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider) {
    return new SdkModule_ProvidesFrameRateTrackerFactoryFactory(module, trackingCoordinatorProvider);
  }

  /**
   * The static path for callers that already hold a coordinator; it applies the same non-null
   * check as get().
   */
  public static FrameRateTrackerFactory providesFrameRateTrackerFactory(SdkModule instance,
      TrackingCoordinator trackingCoordinator) {
    return Preconditions.checkNotNullFromProvides(instance.providesFrameRateTrackerFactory(trackingCoordinator));
  }
}
