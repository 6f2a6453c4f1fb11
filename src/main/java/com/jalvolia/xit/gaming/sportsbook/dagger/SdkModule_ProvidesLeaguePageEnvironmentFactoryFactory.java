/*
 * Assembles a LeaguePageEnvironmentFactory from nineteen dependencies. Among them are four network
 * services, three pub-sub channels, the league metadata repository, the bet slip manager, and
 * several provider objects for flags, domains, images and betting configuration. The constructor
 * and create only keep the module and the nineteen providers; nothing is resolved until get().
 * Each get() asks every provider once, in declaration order, then calls
 * SdkModule.providesLeaguePageEnvironmentFactory with the values and rejects a null result with a
 * NullPointerException. The static providesLeaguePageEnvironmentFactory method is the end point of
 * that path and can also be called directly with ready instances.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider;
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher;
import com.jalvolia.xit.gaming.sportsbook.init.BetSlipProvider;
import com.jalvolia.xit.gaming.sportsbook.init.CampaignProvider;
import com.jalvolia.xit.gaming.sportsbook.init.ImgGolfProvider;
import com.jalvolia.xit.gaming.sportsbook.init.PayTableProvider;
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider;
import com.jalvolia.xit.gaming.sportsbook.init.ProgressiveParlayConfigProvider;
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider;
import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipManager;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LivestreamService;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.PrePacksService;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.StadiumService;
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.EventChannel;
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannel;
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.PrePacksChannel;
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageEnvironmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesLeaguePageEnvironmentFactoryFactory implements Factory<LeaguePageEnvironmentFactory> {
  /**
   * The module whose providesLeaguePageEnvironmentFactory performs the construction once all
   * nineteen values are resolved.
   */
  private final SdkModule module;

  /**
   * The source of the tracking coordinator. Like every provider field here it is asked on each
   * get(), so whether instances are shared is decided by the provider, not by this class.
   */
  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<DeeplinkDispatcher> deeplinkDispatcherProvider;

  /**
   * Holds the LiveBetOffersService provider. This and the next three service providers are each
   * resolved once per get(), so providers that build new services would build four new ones per
   * call.
   */
  private final Provider<LiveBetOffersService> betOffersServiceProvider;

  private final Provider<StadiumService> stadiumServiceProvider;

  private final Provider<LivestreamService> livestreamServiceProvider;

  private final Provider<PrePacksService> prePacksServiceProvider;

  /**
   * Holds a provider of the FeatureFlagProvider object; get() passes that object itself to the
   * module, not any single flag value.
   */
  private final Provider<FeatureFlagProvider> featureFlagProvider;

  /**
   * Yields the SBDomainProvider object. The other fields typed after a ...Provider class below
   * follow the same pattern: one provider wrapping another provider object.
   */
  private final Provider<SBDomainProvider> domainProvider;

  private final Provider<ImgGolfProvider> imgGolfProvider;

  /**
   * Supplies the GenericChannel, which the module method receives under the parameter name
   * channel.
   */
  private final Provider<GenericChannel> channelProvider;

  private final Provider<PrePacksChannel> prePacksChannelProvider;

  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider;

  /**
   * Yields the PlayerImageProvider object itself, which the module receives as it is; no image is
   * fetched in this class.
   */
  private final Provider<PlayerImageProvider> playerImageProvider;

  private final Provider<BetSlipProvider> betSlipProvider;

  /**
   * Supplies the BetSlipManager. It is a separate dependency from the BetSlipProvider above, and
   * both are resolved and passed on every get().
   */
  private final Provider<BetSlipManager> betSlipManagerProvider;

  private final Provider<CampaignProvider> campaignProvider;

  private final Provider<PayTableProvider> payTableProvider;

  /**
   * The last provider; its value becomes the final argument of the module method.
   */
  private final Provider<ProgressiveParlayConfigProvider> progressiveParlayConfigProvider;

  /**
   * Stores all twenty references without checking them. Each Provider parameter has a distinct
   * type argument, so swapping two of them fails to compile rather than wiring the wrong
   * dependency.
   */
  public SdkModule_ProvidesLeaguePageEnvironmentFactoryFactory(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider,
      Provider<LiveBetOffersService> betOffersServiceProvider,
      Provider<StadiumService> stadiumServiceProvider,
      Provider<LivestreamService> livestreamServiceProvider,
      Provider<PrePacksService> prePacksServiceProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<SBDomainProvider> domainProvider, Provider<ImgGolfProvider> imgGolfProvider,
      Provider<GenericChannel> channelProvider,
      Provider<PrePacksChannel> prePacksChannelProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider,
      Provider<PlayerImageProvider> playerImageProvider,
      Provider<BetSlipProvider> betSlipProvider,
      Provider<BetSlipManager> betSlipManagerProvider,
      Provider<CampaignProvider> campaignProvider,
      Provider<PayTableProvider> payTableProvider,
      Provider<ProgressiveParlayConfigProvider> progressiveParlayConfigProvider) {
    this.module = module;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.deeplinkDispatcherProvider = deeplinkDispatcherProvider;
    this.betOffersServiceProvider = betOffersServiceProvider;
    this.stadiumServiceProvider = stadiumServiceProvider;
    this.livestreamServiceProvider = livestreamServiceProvider;
    this.prePacksServiceProvider = prePacksServiceProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.domainProvider = domainProvider;
    this.imgGolfProvider = imgGolfProvider;
    this.channelProvider = channelProvider;
    this.prePacksChannelProvider = prePacksChannelProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.leagueMetadataRepositoryProvider = leagueMetadataRepositoryProvider;
    this.playerImageProvider = playerImageProvider;
    this.betSlipProvider = betSlipProvider;
    this.betSlipManagerProvider = betSlipManagerProvider;
    this.campaignProvider = campaignProvider;
    this.payTableProvider = payTableProvider;
    this.progressiveParlayConfigProvider = progressiveParlayConfigProvider;
  }

  @Override
  public LeaguePageEnvironmentFactory get() {
    // All nineteen providers are asked before the module method runs. If any provider throws, the
    // module is not called and no partial environment factory is produced.
    return providesLeaguePageEnvironmentFactory(module, trackingCoordinatorProvider.get(), deeplinkDispatcherProvider.get(), betOffersServiceProvider.get(), stadiumServiceProvider.get(), livestreamServiceProvider.get(), prePacksServiceProvider.get(), featureFlagProvider.get(), domainProvider.get(), imgGolfProvider.get(), channelProvider.get(), prePacksChannelProvider.get(), eventChannelProvider.get(), leagueMetadataRepositoryProvider.get(), playerImageProvider.get(), betSlipProvider.get(), betSlipManagerProvider.get(), campaignProvider.get(), payTableProvider.get(), progressiveParlayConfigProvider.get());
  }

  /**
   * The static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static SdkModule_ProvidesLeaguePageEnvironmentFactoryFactory create(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider,
      Provider<LiveBetOffersService> betOffersServiceProvider,
      Provider<StadiumService> stadiumServiceProvider,
      Provider<LivestreamService> livestreamServiceProvider,
      Provider<PrePacksService> prePacksServiceProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<SBDomainProvider> domainProvider, Provider<ImgGolfProvider> imgGolfProvider,
      Provider<GenericChannel> channelProvider,
      Provider<PrePacksChannel> prePacksChannelProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider,
      Provider<PlayerImageProvider> playerImageProvider,
      Provider<BetSlipProvider> betSlipProvider,
      Provider<BetSlipManager> betSlipManagerProvider,
      Provider<CampaignProvider> campaignProvider,
      Provider<PayTableProvider> payTableProvider,
      Provider<ProgressiveParlayConfigProvider> progressiveParlayConfigProvider) {
    return new SdkModule_ProvidesLeaguePageEnvironmentFactoryFactory(module, trackingCoordinatorProvider, deeplinkDispatcherProvider, betOffersServiceProvider, stadiumServiceProvider, livestreamServiceProvider, prePacksServiceProvider, featureFlagProvider, domainProvider, imgGolfProvider, channelProvider, prePacksChannelProvider, eventChannelProvider, leagueMetadataRepositoryProvider, playerImageProvider, betSlipProvider, betSlipManagerProvider, campaignProvider, payTableProvider, progressiveParlayConfigProvider);
  }

  /**
   * Bypasses the providers for callers that already hold all nineteen instances. The module's
   * result goes through checkNotNullFromProvides, so a null return surfaces as a
   * NullPointerException here instead of later where the value is used.
   */
  public static LeaguePageEnvironmentFactory providesLeaguePageEnvironmentFactory(SdkModule instance,
      TrackingCoordinator trackingCoordinator, DeeplinkDispatcher deeplinkDispatcher,
      LiveBetOffersService betOffersService, StadiumService stadiumService,
      LivestreamService livestreamService, PrePacksService prePacksService,
      FeatureFlagProvider featureFlagProvider, SBDomainProvider domainProvider,
      ImgGolfProvider imgGolfProvider, GenericChannel channel, PrePacksChannel prePacksChannel,
      EventChannel eventChannel, LeagueMetadataRepository leagueMetadataRepository,
      PlayerImageProvider playerImageProvider, BetSlipProvider betSlipProvider,
      BetSlipManager betSlipManager, CampaignProvider campaignProvider,
      PayTableProvider payTableProvider,
      ProgressiveParlayConfigProvider progressiveParlayConfigProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesLeaguePageEnvironmentFactory(trackingCoordinator, deeplinkDispatcher, betOffersService, stadiumService, livestreamService, prePacksService, featureFlagProvider, domainProvider, imgGolfProvider, channel, prePacksChannel, eventChannel, leagueMetadataRepository, playerImageProvider, betSlipProvider, betSlipManager, campaignProvider, payTableProvider, progressiveParlayConfigProvider));
  }
}
