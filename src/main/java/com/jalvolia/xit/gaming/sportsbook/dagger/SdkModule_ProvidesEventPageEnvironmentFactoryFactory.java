/*
 * Builds an EventPageEnvironmentFactory from SdkModule and five dependencies: a
 * TrackingCoordinator, a DeeplinkDispatcher, a LiveBetOffersService, a LeagueMetadataRepository
 * and a GenericChannel. The constructor, or create(), stores the module and one provider per
 * dependency without resolving any of them. get() resolves all five and passes them, in that fixed
 * order, to the static providesEventPageEnvironmentFactory. That method calls the module and
 * throws if the result is null. Because the providers are resolved lazily, none of the five
 * objects exists until get() runs.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService;
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannel;
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageEnvironmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesEventPageEnvironmentFactoryFactory implements Factory<EventPageEnvironmentFactory> {
  private final SdkModule module;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<DeeplinkDispatcher> deeplinkDispatcherProvider;

  /**
   * Supplies the LiveBetOffersService that the module receives as its third argument.
   */
  private final Provider<LiveBetOffersService> betOffersServiceProvider;

  private final Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider;

  /**
   * A GenericChannel provider. The module receives whatever channel the component binds to that
   * type.
   */
  private final Provider<GenericChannel> channelProvider;

  /**
   * Each provider is stored in the field matching its position. Swapping arguments of the same
   * Provider type would not be caught here.
   */
  public SdkModule_ProvidesEventPageEnvironmentFactoryFactory(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider,
      Provider<LiveBetOffersService> betOffersServiceProvider,
      Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider,
      Provider<GenericChannel> channelProvider) {
    this.module = module;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.deeplinkDispatcherProvider = deeplinkDispatcherProvider;
    this.betOffersServiceProvider = betOffersServiceProvider;
    this.leagueMetadataRepositoryProvider = leagueMetadataRepositoryProvider;
    this.channelProvider = channelProvider;
  }

  @Override
  public EventPageEnvironmentFactory get() {
    // The five providers are resolved left to right on every call: tracking, deeplink, bet offers,
    // league metadata, channel. That is also the argument order the module method expects.
    return providesEventPageEnvironmentFactory(module, trackingCoordinatorProvider.get(), deeplinkDispatcherProvider.get(), betOffersServiceProvider.get(), leagueMetadataRepositoryProvider.get(), channelProvider.get());
  }

  public static SdkModule_ProvidesEventPageEnvironmentFactoryFactory create(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider,
      Provider<LiveBetOffersService> betOffersServiceProvider,
      Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider,
      Provider<GenericChannel> channelProvider) {
    return new SdkModule_ProvidesEventPageEnvironmentFactoryFactory(module, trackingCoordinatorProvider, deeplinkDispatcherProvider, betOffersServiceProvider, leagueMetadataRepositoryProvider, channelProvider);
  }

  /**
   * The static helper can be called with ready-made instances, skipping the providers entirely.
   */
  public static EventPageEnvironmentFactory providesEventPageEnvironmentFactory(SdkModule instance,
      TrackingCoordinator trackingCoordinator, DeeplinkDispatcher deeplinkDispatcher,
      LiveBetOffersService betOffersService,
      LeagueMetadataRepository leagueMetadataRepository, GenericChannel channel) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesEventPageEnvironmentFactory(trackingCoordinator, deeplinkDispatcher, betOffersService, leagueMetadataRepository, channel));
  }
}
