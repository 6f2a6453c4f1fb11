/*
 * Fills the four injected fields of a FavoritesWidgetMyAccountView with a tracking coordinator, a
 * frame-rate tracker factory, a favorites environment factory and a favorites provider. One
 * Provider is kept per field and none is called until injectMembers, which resolves them in a
 * fixed order and gives each value to a static setter that writes the field directly. The setters
 * may also be used on their own to set one field.
 */
package com.jalvolia.xit.gaming.sportsbook.compat;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesEnvironmentFactory;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesWidgetMyAccountView_MembersInjector implements MembersInjector<FavoritesWidgetMyAccountView> {
  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider;

  private final Provider<FavoritesEnvironmentFactory> favoritesEnvironmentFactoryProvider;

  private final Provider<FavoritesProvider> favoritesProvider;

  /**
   * Holds the providers as given without calling them, so no dependency is constructed when the
   * injector is built.
   */
  public FavoritesWidgetMyAccountView_MembersInjector(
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
   * Same as the constructor with no added checks; a null provider is only noticed when
   * injectMembers tries to call it.
   */
  public static MembersInjector<FavoritesWidgetMyAccountView> create(
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider,
      Provider<FavoritesEnvironmentFactory> favoritesEnvironmentFactoryProvider,
      Provider<FavoritesProvider> favoritesProvider) {
    return new FavoritesWidgetMyAccountView_MembersInjector(trackingCoordinatorProvider, frameRateTrackerFactoryProvider, favoritesEnvironmentFactoryProvider, favoritesProvider);
  }

  @Override
  public void injectMembers(FavoritesWidgetMyAccountView instance) {
    // Each provider is asked for its value just before the matching field is set; if one throws,
    // earlier fields keep their new values and later ones are not touched.
    injectTrackingCoordinator(instance, trackingCoordinatorProvider.get());
    injectFrameRateTrackerFactory(instance, frameRateTrackerFactoryProvider.get());
    injectFavoritesEnvironmentFactory(instance, favoritesEnvironmentFactoryProvider.get());
    injectFavoritesProvider(instance, favoritesProvider.get());
  }

  public static void injectTrackingCoordinator(FavoritesWidgetMyAccountView instance,
      TrackingCoordinator trackingCoordinator) {
    // Plain assignment with no null check, so the view's field must be accessible from this
    // package and null is stored as is.
    instance.trackingCoordinator = trackingCoordinator;
  }

  public static void injectFrameRateTrackerFactory(FavoritesWidgetMyAccountView instance,
      FrameRateTrackerFactory frameRateTrackerFactory) {
    instance.frameRateTrackerFactory = frameRateTrackerFactory;
  }

  public static void injectFavoritesEnvironmentFactory(FavoritesWidgetMyAccountView instance,
      FavoritesEnvironmentFactory favoritesEnvironmentFactory) {
    instance.favoritesEnvironmentFactory = favoritesEnvironmentFactory;
  }

  public static void injectFavoritesProvider(FavoritesWidgetMyAccountView instance,
      FavoritesProvider favoritesProvider) {
    // A repeat call to injectMembers fetches from every provider again and replaces all four
    // fields.
    instance.favoritesProvider = favoritesProvider;
  }
}
