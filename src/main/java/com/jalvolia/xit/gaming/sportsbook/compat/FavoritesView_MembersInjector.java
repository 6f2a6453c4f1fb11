/*
 * Fills five injected fields of a FavoritesView: tracking coordinator, frame-rate tracker factory,
 * favorites environment factory, favorites provider and authentication provider. Each is held as a
 * Provider and resolved only inside injectMembers, in a fixed order, with every value handed to a
 * static setter that writes the view's field directly. The setters also work on their own, setting
 * one field without needing a Provider.
 */
package com.jalvolia.xit.gaming.sportsbook.compat;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.core.init.AuthProvider;
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesEnvironmentFactory;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesView_MembersInjector implements MembersInjector<FavoritesView> {
  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider;

  private final Provider<FavoritesEnvironmentFactory> favoritesEnvironmentFactoryProvider;

  private final Provider<FavoritesProvider> favoritesProvider;

  private final Provider<AuthProvider> authProvider;

  /**
   * Keeps the five providers without calling them, so no dependency is built until injectMembers
   * runs.
   */
  public FavoritesView_MembersInjector(Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider,
      Provider<FavoritesEnvironmentFactory> favoritesEnvironmentFactoryProvider,
      Provider<FavoritesProvider> favoritesProvider, Provider<AuthProvider> authProvider) {
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.frameRateTrackerFactoryProvider = frameRateTrackerFactoryProvider;
    this.favoritesEnvironmentFactoryProvider = favoritesEnvironmentFactoryProvider;
    this.favoritesProvider = favoritesProvider;
    this.authProvider = authProvider;
  }

  public static MembersInjector<FavoritesView> create(
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider,
      Provider<FavoritesEnvironmentFactory> favoritesEnvironmentFactoryProvider,
      Provider<FavoritesProvider> favoritesProvider, Provider<AuthProvider> authProvider) {
    return new FavoritesView_MembersInjector(trackingCoordinatorProvider, frameRateTrackerFactoryProvider, favoritesEnvironmentFactoryProvider, favoritesProvider, authProvider);
  }

  /**
   * Calling injectMembers a second time fetches from every provider again and overwrites all five
   * fields.
   */
  @Override
  public void injectMembers(FavoritesView instance) {
    // Providers are called in sequence; if one throws, earlier fields stay set and later ones are
    // left as they were.
    injectTrackingCoordinator(instance, trackingCoordinatorProvider.get());
    injectFrameRateTrackerFactory(instance, frameRateTrackerFactoryProvider.get());
    injectFavoritesEnvironmentFactory(instance, favoritesEnvironmentFactoryProvider.get());
    injectFavoritesProvider(instance, favoritesProvider.get());
    // Unlike the two favorites widget injectors, this one also supplies an AuthProvider.
    injectAuthProvider(instance, authProvider.get());
  }

  public static void injectTrackingCoordinator(FavoritesView instance,
      TrackingCoordinator trackingCoordinator) {
    // A plain field assignment with no null check, so trackingCoordinator must be reachable from
    // this package and a null argument is stored as is.
    instance.trackingCoordinator = trackingCoordinator;
  }

  public static void injectFrameRateTrackerFactory(FavoritesView instance,
      FrameRateTrackerFactory frameRateTrackerFactory) {
    instance.frameRateTrackerFactory = frameRateTrackerFactory;
  }

  public static void injectFavoritesEnvironmentFactory(FavoritesView instance,
      FavoritesEnvironmentFactory favoritesEnvironmentFactory) {
    instance.favoritesEnvironmentFactory = favoritesEnvironmentFactory;
  }

  public static void injectFavoritesProvider(FavoritesView instance,
      FavoritesProvider favoritesProvider) {
    instance.favoritesProvider = favoritesProvider;
  }

  public static void injectAuthProvider(FavoritesView instance, AuthProvider authProvider) {
    instance.authProvider = authProvider;
  }
}
