/*
 * Fills the four injected fields of a FavoritesWidgetAllSportsView: a tracking coordinator, a
 * frame-rate tracker factory, a favorites environment factory and a favorites provider. The
 * injector keeps one Provider per field and calls them only inside injectMembers, in a fixed
 * order, passing each result to a static setter that assigns the field directly. Each setter can
 * also be called alone to set a single field.
 */
package com.jalvolia.xit.gaming.sportsbook.compat;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesEnvironmentFactory;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesWidgetAllSportsView_MembersInjector implements MembersInjector<FavoritesWidgetAllSportsView> {
  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider;

  private final Provider<FavoritesEnvironmentFactory> favoritesEnvironmentFactoryProvider;

  private final Provider<FavoritesProvider> favoritesProvider;

  /**
   * Stores the providers without resolving them, so creating the injector builds none of the
   * dependencies.
   */
  public FavoritesWidgetAllSportsView_MembersInjector(
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider,
      Provider<FavoritesEnvironmentFactory> favoritesEnvironmentFactoryProvider,
      Provider<FavoritesProvider> favoritesProvider) {
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.frameRateTrackerFactoryProvider = frameRateTrackerFactoryProvider;
    this.favoritesEnvironmentFactoryProvider = favoritesEnvironmentFactoryProvider;
    this.favoritesProvider = favoritesProvider;
  }

  /**
   * Static factory equivalent to the constructor; null providers are not rejected here and would
   * only fail once injectMembers calls them.
   */
  public static MembersInjector<FavoritesWidgetAllSportsView> create(
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider,
      Provider<FavoritesEnvironmentFactory> favoritesEnvironmentFactoryProvider,
      Provider<FavoritesProvider> favoritesProvider) {
    return new FavoritesWidgetAllSportsView_MembersInjector(trackingCoordinatorProvider, frameRateTrackerFactoryProvider, favoritesEnvironmentFactoryProvider, favoritesProvider);
  }

  @Override
  public void injectMembers(FavoritesWidgetAllSportsView instance) {
    // Resolution happens per field right before assignment; an exception from any get() leaves
    // earlier fields set and later ones untouched.
    injectTrackingCoordinator(instance, trackingCoordinatorProvider.get());
    injectFrameRateTrackerFactory(instance, frameRateTrackerFactoryProvider.get());
    injectFavoritesEnvironmentFactory(instance, favoritesEnvironmentFactoryProvider.get());
    injectFavoritesProvider(instance, favoritesProvider.get());
  }

  public static void injectTrackingCoordinator(FavoritesWidgetAllSportsView instance,
      TrackingCoordinator trackingCoordinator) {
    // Direct assignment with no null check, which requires the view's field to be visible from
    // this package.
    instance.trackingCoordinator = trackingCoordinator;
  }

  public static void injectFrameRateTrackerFactory(FavoritesWidgetAllSportsView instance,
      FrameRateTrackerFactory frameRateTrackerFactory) {
    instance.frameRateTrackerFactory = frameRateTrackerFactory;
  }

  public static void injectFavoritesEnvironmentFactory(FavoritesWidgetAllSportsView instance,
      FavoritesEnvironmentFactory favoritesEnvironmentFactory) {
    instance.favoritesEnvironmentFactory = favoritesEnvironmentFactory;
  }

  public static void injectFavoritesProvider(FavoritesWidgetAllSportsView instance,
      FavoritesProvider favoritesProvider) {
    // Running injectMembers again asks each provider anew and overwrites all four fields.
    instance.favoritesProvider = favoritesProvider;
  }
}
