/*
 * Supplies a GamesCarouselRepository by passing a GamesCarouselService and a TrackingCoordinator
 * to SdkModule.providesGamesCarouselRepository. Both come from Providers that get() resolves in
 * that order on every call. The static method throws rather than return a null repository.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.casino.networking.api.service.GamesCarouselService;
import com.jalvolia.xit.gaming.casino.repository.gamescarousel.GamesCarouselRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesGamesCarouselRepositoryFactory implements Factory<GamesCarouselRepository> {
  private final SdkModule module;

  /**
   * Stored unresolved; the service is obtained only when get() runs.
   */
  private final Provider<GamesCarouselService> gamesCarouselServiceProvider;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  public SdkModule_ProvidesGamesCarouselRepositoryFactory(SdkModule module,
      Provider<GamesCarouselService> gamesCarouselServiceProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider) {
    this.module = module;
    this.gamesCarouselServiceProvider = gamesCarouselServiceProvider;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
  }

  @Override
  public GamesCarouselRepository get() {
    // Resolves the service first and the tracking coordinator second. If resolving the service
    // throws, the tracking Provider is never touched.
    return providesGamesCarouselRepository(module, gamesCarouselServiceProvider.get(), trackingCoordinatorProvider.get());
  }

  public static SdkModule_ProvidesGamesCarouselRepositoryFactory create(SdkModule module,
      Provider<GamesCarouselService> gamesCarouselServiceProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider) {
    return new SdkModule_ProvidesGamesCarouselRepositoryFactory(module, gamesCarouselServiceProvider, trackingCoordinatorProvider);
  }

  /**
   * Lets a caller pass already-built service and tracking objects, skipping the Provider fields
   * entirely.
   */
  public static GamesCarouselRepository providesGamesCarouselRepository(SdkModule instance,
      GamesCarouselService gamesCarouselService, TrackingCoordinator trackingCoordinator) {
    return Preconditions.checkNotNullFromProvides(instance.providesGamesCarouselRepository(gamesCarouselService, trackingCoordinator));
  }
}
