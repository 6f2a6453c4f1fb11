/*
 * Supplies a SearchViewEnvironmentFactory to the dependency graph by asking the held SdkModule to
 * build one from a TrackingCoordinator and a DeeplinkDispatcher. get() pulls both dependencies
 * from their providers on every call and hands them to the static helper, which rejects a null
 * result.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.SearchViewEnvironmentFactory;
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesSearchViewEnvironmentFactoryFactory implements Factory<SearchViewEnvironmentFactory> {
  private final SdkModule module;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<DeeplinkDispatcher> deeplinkDispatcherProvider;

  public SdkModule_ProvidesSearchViewEnvironmentFactoryFactory(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider) {
    this.module = module;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.deeplinkDispatcherProvider = deeplinkDispatcherProvider;
  }

  @Override
  public SearchViewEnvironmentFactory get() {
    // Java evaluates arguments left to right, so the tracking coordinator is fetched before the
    // deeplink dispatcher. Nothing here caches, so each call asks the module again.
    return providesSearchViewEnvironmentFactory(module, trackingCoordinatorProvider.get(), deeplinkDispatcherProvider.get());
  }

  public static SdkModule_ProvidesSearchViewEnvironmentFactoryFactory create(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider) {
    return new SdkModule_ProvidesSearchViewEnvironmentFactoryFactory(module, trackingCoordinatorProvider, deeplinkDispatcherProvider);
  }

  public static SearchViewEnvironmentFactory providesSearchViewEnvironmentFactory(SdkModule instance,
      TrackingCoordinator trackingCoordinator, DeeplinkDispatcher deeplinkDispatcher) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null from this path.
    return Preconditions.checkNotNullFromProvides(instance.providesSearchViewEnvironmentFactory(trackingCoordinator, deeplinkDispatcher));
  }
}
