/*
 * Assigns the tracking coordinator and games-carousel provider fields of a
 * CasinoGameSearchViewModel after it is constructed, resolving each from a stored Provider inside
 * injectMembers and writing it through a static setter.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.lobby;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.casino.init.GamesCarouselProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CasinoGameSearchViewModel_MembersInjector implements MembersInjector<CasinoGameSearchViewModel> {
  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<GamesCarouselProvider> gamesCarouselProvider;

  public CasinoGameSearchViewModel_MembersInjector(
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<GamesCarouselProvider> gamesCarouselProvider) {
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.gamesCarouselProvider = gamesCarouselProvider;
  }

  public static MembersInjector<CasinoGameSearchViewModel> create(
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<GamesCarouselProvider> gamesCarouselProvider) {
    // Each call builds a separate injector over the given Providers.
    return new CasinoGameSearchViewModel_MembersInjector(trackingCoordinatorProvider, gamesCarouselProvider);
  }

  @Override
  public void injectMembers(CasinoGameSearchViewModel instance) {
    // Tracking is assigned before the carousel provider; a failure in the second get() leaves the
    // first field already set.
    injectTrackingCoordinator(instance, trackingCoordinatorProvider.get());
    injectGamesCarouselProvider(instance, gamesCarouselProvider.get());
  }

  public static void injectTrackingCoordinator(CasinoGameSearchViewModel instance,
      TrackingCoordinator trackingCoordinator) {
    // Writes the field directly with no check, so the field must be reachable from this package
    // and a null argument is stored unchanged.
    instance.trackingCoordinator = trackingCoordinator;
  }

  public static void injectGamesCarouselProvider(CasinoGameSearchViewModel instance,
      GamesCarouselProvider gamesCarouselProvider) {
    instance.gamesCarouselProvider = gamesCarouselProvider;
  }
}
