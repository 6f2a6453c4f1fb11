/*
 * Builds a TeamPageEnvironmentFactory by passing seven dependencies to
 * SdkModule.providesTeamPageEnvironmentFactory: tracking, deeplink dispatching, ScoutService,
 * DugoutService, league metadata, a channel and a PlayerImageProvider. Each dependency sits behind
 * its own Provider and is resolved only inside get(). Callers may keep a factory from create or
 * the constructor, or call the static provides method with dependencies already resolved.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher;
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DugoutService;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService;
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannel;
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.teampage.TeamPageEnvironmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesTeamPageEnvironmentFactoryFactory implements Factory<TeamPageEnvironmentFactory> {
  private final SdkModule module;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<DeeplinkDispatcher> deeplinkDispatcherProvider;

  private final Provider<ScoutService> scoutServiceProvider;

  private final Provider<DugoutService> dugoutServiceProvider;

  private final Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider;

  private final Provider<GenericChannel> channelProvider;

  /**
   * Despite its name, this field is a Provider of PlayerImageProvider. get() unwraps it once per
   * call before passing the result on.
   */
  private final Provider<PlayerImageProvider> playerImageProvider;

  public SdkModule_ProvidesTeamPageEnvironmentFactoryFactory(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider,
      Provider<ScoutService> scoutServiceProvider,
      Provider<DugoutService> dugoutServiceProvider,
      Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider,
      Provider<GenericChannel> channelProvider, Provider<PlayerImageProvider> playerImageProvider) {
    // Stores the module and seven providers only. None is checked for null, so a null provider
    // fails with NullPointerException on the first get().
    this.module = module;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.deeplinkDispatcherProvider = deeplinkDispatcherProvider;
    this.scoutServiceProvider = scoutServiceProvider;
    this.dugoutServiceProvider = dugoutServiceProvider;
    this.leagueMetadataRepositoryProvider = leagueMetadataRepositoryProvider;
    this.channelProvider = channelProvider;
    this.playerImageProvider = playerImageProvider;
  }

  @Override
  public TeamPageEnvironmentFactory get() {
    // Resolves providers in the module method's parameter order: tracking, deeplink, ScoutService,
    // DugoutService, league metadata, channel, player images. If any provider throws, the later
    // ones are skipped and no environment factory is produced.
    return providesTeamPageEnvironmentFactory(module, trackingCoordinatorProvider.get(), deeplinkDispatcherProvider.get(), scoutServiceProvider.get(), dugoutServiceProvider.get(), leagueMetadataRepositoryProvider.get(), channelProvider.get(), playerImageProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical arguments and order. It performs no
   * validation.
   */
  public static SdkModule_ProvidesTeamPageEnvironmentFactoryFactory create(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider,
      Provider<ScoutService> scoutServiceProvider,
      Provider<DugoutService> dugoutServiceProvider,
      Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider,
      Provider<GenericChannel> channelProvider, Provider<PlayerImageProvider> playerImageProvider) {
    return new SdkModule_ProvidesTeamPageEnvironmentFactoryFactory(module, trackingCoordinatorProvider, deeplinkDispatcherProvider, scoutServiceProvider, dugoutServiceProvider, leagueMetadataRepositoryProvider, channelProvider, playerImageProvider);
  }

  /**
   * Works without a factory instance. The module's TeamPageEnvironmentFactory is passed through a
   * null check that throws NullPointerException when the module returns null.
   */
  public static TeamPageEnvironmentFactory providesTeamPageEnvironmentFactory(SdkModule instance,
      TrackingCoordinator trackingCoordinator, DeeplinkDispatcher deeplinkDispatcher,
      ScoutService scoutService, DugoutService dugoutService,
      LeagueMetadataRepository leagueMetadataRepository, GenericChannel channel,
      PlayerImageProvider playerImageProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesTeamPageEnvironmentFactory(trackingCoordinator, deeplinkDispatcher, scoutService, dugoutService, leagueMetadataRepository, channel, playerImageProvider));
  }
}
