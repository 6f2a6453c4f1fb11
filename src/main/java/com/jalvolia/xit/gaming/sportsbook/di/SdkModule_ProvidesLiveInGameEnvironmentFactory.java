/*
 * Assembles a LiveInGameEnvironment by handing a TrackingCoordinator, a DeeplinkDispatcher and a
 * FeatureFlagProvider to SdkModule.INSTANCE. The flag input can be backed by the feature flag
 * factory in this package, which reads from the same module. Every get resolves all three
 * providers in that order, calls the module method again and null-checks the result.
 */
package com.jalvolia.xit.gaming.sportsbook.di;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider;
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.liveingame.LiveInGameEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesLiveInGameEnvironmentFactory implements Factory<LiveInGameEnvironment> {
  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<DeeplinkDispatcher> deeplinkDispatcherProvider;

  /**
   * A provider is held, not the flag source itself, so the source is looked up only when an
   * environment is built.
   */
  private final Provider<FeatureFlagProvider> featureFlagProvider;

  public SdkModule_ProvidesLiveInGameEnvironmentFactory(
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.deeplinkDispatcherProvider = deeplinkDispatcherProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public LiveInGameEnvironment get() {
    return providesLiveInGameEnvironment(trackingCoordinatorProvider.get(), deeplinkDispatcherProvider.get(), featureFlagProvider.get());
  }

  public static SdkModule_ProvidesLiveInGameEnvironmentFactory create(
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    return new SdkModule_ProvidesLiveInGameEnvironmentFactory(trackingCoordinatorProvider, deeplinkDispatcherProvider, featureFlagProvider);
  }

  public static LiveInGameEnvironment providesLiveInGameEnvironment(
      TrackingCoordinator trackingCoordinator, DeeplinkDispatcher deeplinkDispatcher,
      FeatureFlagProvider featureFlagProvider) {
    // A NullPointerException is thrown if the module returns null, so get never hands out a null
    // environment.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providesLiveInGameEnvironment(trackingCoordinator, deeplinkDispatcher, featureFlagProvider));
  }
}
