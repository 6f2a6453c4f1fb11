/*
 * Assigns the four dependency fields of a constructed GamesCarouselViewModel. injectMembers calls
 * get() on each stored Provider once per call and routes the value through a static setter that
 * assigns the field directly, so fields can also be set one by one without Providers. The injector
 * holds only the Providers and keeps no resolved values between calls.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.lobby;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.casino.init.CasinoDomainProvider;
import com.jalvolia.xit.gaming.casino.init.GamesCarouselProvider;
import com.jalvolia.xit.gaming.casino.repository.gamescarousel.GamesCarouselRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GamesCarouselViewModel_MembersInjector implements MembersInjector<GamesCarouselViewModel> {
  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<GamesCarouselProvider> gamesCarouselProvider;

  /**
   * The repository is resolved per injectMembers call, so two view models injected by the same
   * injector share a repository only if its Provider returns the same object.
   */
  private final Provider<GamesCarouselRepository> gamesCarouselRepositoryProvider;

  private final Provider<CasinoDomainProvider> domainProvider;

  public GamesCarouselViewModel_MembersInjector(
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<GamesCarouselProvider> gamesCarouselProvider,
      Provider<GamesCarouselRepository> gamesCarouselRepositoryProvider,
      Provider<CasinoDomainProvider> domainProvider) {
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.gamesCarouselProvider = gamesCarouselProvider;
    this.gamesCarouselRepositoryProvider = gamesCarouselRepositoryProvider;
    this.domainProvider = domainProvider;
  }

  public static MembersInjector<GamesCarouselViewModel> create(
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<GamesCarouselProvider> gamesCarouselProvider,
      Provider<GamesCarouselRepository> gamesCarouselRepositoryProvider,
      Provider<CasinoDomainProvider> domainProvider) {
    return new GamesCarouselViewModel_MembersInjector(trackingCoordinatorProvider, gamesCarouselProvider, gamesCarouselRepositoryProvider, domainProvider);
  }

  @Override
  public void injectMembers(GamesCarouselViewModel instance) {
    // Resolution follows this order; an exception from a later get() leaves earlier fields
    // assigned and the rest unchanged. Re-running it replaces all four fields.
    injectTrackingCoordinator(instance, trackingCoordinatorProvider.get());
    injectGamesCarouselProvider(instance, gamesCarouselProvider.get());
    injectGamesCarouselRepository(instance, gamesCarouselRepositoryProvider.get());
    injectDomainProvider(instance, domainProvider.get());
  }

  public static void injectTrackingCoordinator(GamesCarouselViewModel instance,
      TrackingCoordinator trackingCoordinator) {
    instance.trackingCoordinator = trackingCoordinator;
  }

  public static void injectGamesCarouselProvider(GamesCarouselViewModel instance,
      GamesCarouselProvider gamesCarouselProvider) {
    instance.gamesCarouselProvider = gamesCarouselProvider;
  }

  public static void injectGamesCarouselRepository(GamesCarouselViewModel instance,
      GamesCarouselRepository gamesCarouselRepository) {
    instance.gamesCarouselRepository = gamesCarouselRepository;
  }

  public static void injectDomainProvider(GamesCarouselViewModel instance,
      CasinoDomainProvider domainProvider) {
    // No null check: whatever the caller passes, including null, is stored as is.
    instance.domainProvider = domainProvider;
  }
}
