/*
 * Builds a FavoritesEnvironmentFactory. It takes a tracking coordinator, a deeplink dispatcher, a
 * scout service, a fanatic service and a FavoritesProvider from their providers and hands them to
 * SdkModule.providesFavoritesEnvironmentFactory. Both the constructor and create only store the
 * module and the providers, so nothing is resolved until get() runs. Each get() call asks all five
 * providers again and calls the module method again. A null from the module is turned into a
 * NullPointerException by Preconditions.checkNotNullFromProvides.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.FanaticService;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesEnvironmentFactory;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesFavoritesEnvironmentFactoryFactory implements Factory<FavoritesEnvironmentFactory> {
  /**
   * The module whose providesFavoritesEnvironmentFactory method does the actual construction; it
   * is kept for the object's lifetime and used on every get().
   */
  private final SdkModule module;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<DeeplinkDispatcher> deeplinkDispatcherProvider;

  private final Provider<ScoutService> scoutServiceProvider;

  private final Provider<FanaticService> fanaticServiceProvider;

  private final Provider<FavoritesProvider> favoritesProvider;

  /**
   * Only stores its arguments, so providers that cannot yet be asked for values can be passed in;
   * nothing is checked for null here.
   */
  public SdkModule_ProvidesFavoritesEnvironmentFactoryFactory(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider,
      Provider<ScoutService> scoutServiceProvider,
      Provider<FanaticService> fanaticServiceProvider,
      Provider<FavoritesProvider> favoritesProvider) {
    this.module = module;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.deeplinkDispatcherProvider = deeplinkDispatcherProvider;
    this.scoutServiceProvider = scoutServiceProvider;
    this.fanaticServiceProvider = fanaticServiceProvider;
    this.favoritesProvider = favoritesProvider;
  }

  @Override
  public FavoritesEnvironmentFactory get() {
    // Java evaluates the arguments left to right, so the tracking coordinator is resolved first
    // and the favorites provider last. If one provider throws, the later ones are not asked and
    // the module method is not called.
    return providesFavoritesEnvironmentFactory(module, trackingCoordinatorProvider.get(), deeplinkDispatcherProvider.get(), scoutServiceProvider.get(), fanaticServiceProvider.get(), favoritesProvider.get());
  }

  public static SdkModule_ProvidesFavoritesEnvironmentFactoryFactory create(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider,
      Provider<ScoutService> scoutServiceProvider,
      Provider<FanaticService> fanaticServiceProvider,
      Provider<FavoritesProvider> favoritesProvider) {
    return new SdkModule_ProvidesFavoritesEnvironmentFactoryFactory(module, trackingCoordinatorProvider, deeplinkDispatcherProvider, scoutServiceProvider, fanaticServiceProvider, favoritesProvider);
  }

  /**
   * Lets a caller that already holds the five instances skip the providers. The module's result
   * must still be non-null, or checkNotNullFromProvides throws.
   */
  public static FavoritesEnvironmentFactory providesFavoritesEnvironmentFactory(
      SdkModule instance, TrackingCoordinator trackingCoordinator,
      DeeplinkDispatcher deeplinkDispatcher, ScoutService scoutService,
      FanaticService fanaticService, FavoritesProvider favoritesProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesFavoritesEnvironmentFactory(trackingCoordinator, deeplinkDispatcher, scoutService, fanaticService, favoritesProvider));
  }
}
