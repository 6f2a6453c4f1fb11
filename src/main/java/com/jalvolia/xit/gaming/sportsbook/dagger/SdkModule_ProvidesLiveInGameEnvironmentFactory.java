/*
 * Produces a LiveInGameEnvironment from a tracking coordinator, a deeplink dispatcher and a
 * FeatureFlagProvider, each pulled from its provider and handed to
 * SdkModule.providesLiveInGameEnvironment. Unlike the favorites and league page classes, it yields
 * the environment itself rather than a factory for one. Construction stores references only. Every
 * get() resolves the three providers anew and calls the module anew, so two calls can return
 * distinct environments unless the module hands back a shared one. A null from the module raises a
 * NullPointerException.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider;
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.liveingame.LiveInGameEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesLiveInGameEnvironmentFactory implements Factory<LiveInGameEnvironment> {
  private final SdkModule module;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<DeeplinkDispatcher> deeplinkDispatcherProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  public SdkModule_ProvidesLiveInGameEnvironmentFactory(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    this.module = module;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.deeplinkDispatcherProvider = deeplinkDispatcherProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public LiveInGameEnvironment get() {
    // The providers are asked in argument order, tracking coordinator first; a failure in one
    // stops the later ones from being asked.
    return providesLiveInGameEnvironment(module, trackingCoordinatorProvider.get(), deeplinkDispatcherProvider.get(), featureFlagProvider.get());
  }

  public static SdkModule_ProvidesLiveInGameEnvironmentFactory create(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    return new SdkModule_ProvidesLiveInGameEnvironmentFactory(module, trackingCoordinatorProvider, deeplinkDispatcherProvider, featureFlagProvider);
  }

  public static LiveInGameEnvironment providesLiveInGameEnvironment(SdkModule instance,
      TrackingCoordinator trackingCoordinator, DeeplinkDispatcher deeplinkDispatcher,
      FeatureFlagProvider featureFlagProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesLiveInGameEnvironment(trackingCoordinator, deeplinkDispatcher, featureFlagProvider));
  }
}
