/*
 * Injects the services, pubsub channels and environment that TestLiveInGameView reads from its
 * fields, as a Dagger MembersInjector. Construction only stores seven providers. Each
 * injectMembers call resolves every provider once and assigns the results to the view through the
 * static inject methods. The injector holds no per-view state, so one instance can fill any number
 * of views. Each view gets whatever its providers return at that moment, shared or fresh according
 * to their scope.
 */
package com.jalvolia.xit.gaming.sportsbook.compat;

import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider;
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService;
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.EventChannel;
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.OffersChannel;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.liveingame.LiveInGameEnvironment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestLiveInGameView_MembersInjector implements MembersInjector<TestLiveInGameView> {
  /**
   * Providers are held rather than values, so nothing is resolved until injectMembers runs.
   * Building the injector therefore never triggers creation of the services.
   */
  private final Provider<LiveBetOffersService> liveBetOffersServiceProvider;

  private final Provider<DkstaticService> dkstaticServiceProvider;

  private final Provider<SBDomainProvider> domainProvider;

  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<OffersChannel> offersChannelProvider;

  private final Provider<LiveInGameEnvironment> liveInGameEnvironmentProvider;

  private final Provider<PlayerImageProvider> playerImageProvider;

  public TestLiveInGameView_MembersInjector(
      Provider<LiveBetOffersService> liveBetOffersServiceProvider,
      Provider<DkstaticService> dkstaticServiceProvider,
      Provider<SBDomainProvider> domainProvider, Provider<EventChannel> eventChannelProvider,
      Provider<OffersChannel> offersChannelProvider,
      Provider<LiveInGameEnvironment> liveInGameEnvironmentProvider,
      Provider<PlayerImageProvider> playerImageProvider) {
    this.liveBetOffersServiceProvider = liveBetOffersServiceProvider;
    this.dkstaticServiceProvider = dkstaticServiceProvider;
    this.domainProvider = domainProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.offersChannelProvider = offersChannelProvider;
    this.liveInGameEnvironmentProvider = liveInGameEnvironmentProvider;
    this.playerImageProvider = playerImageProvider;
  }

  /**
   * Equivalent to calling the constructor with the same argument order. It exists so callers can
   * depend on the MembersInjector type.
   */
  public static MembersInjector<TestLiveInGameView> create(
      Provider<LiveBetOffersService> liveBetOffersServiceProvider,
      Provider<DkstaticService> dkstaticServiceProvider,
      Provider<SBDomainProvider> domainProvider, Provider<EventChannel> eventChannelProvider,
      Provider<OffersChannel> offersChannelProvider,
      Provider<LiveInGameEnvironment> liveInGameEnvironmentProvider,
      Provider<PlayerImageProvider> playerImageProvider) {
    return new TestLiveInGameView_MembersInjector(liveBetOffersServiceProvider, dkstaticServiceProvider, domainProvider, eventChannelProvider, offersChannelProvider, liveInGameEnvironmentProvider, playerImageProvider);
  }

  @Override
  public void injectMembers(TestLiveInGameView instance) {
    // Order of resolution runs from the live bet offers service through the channels to the player
    // image provider. An exception from any get stops the sequence part way, leaving later fields
    // untouched.
    injectLiveBetOffersService(instance, liveBetOffersServiceProvider.get());
    injectDkstaticService(instance, dkstaticServiceProvider.get());
    injectDomainProvider(instance, domainProvider.get());
    injectEventChannel(instance, eventChannelProvider.get());
    injectOffersChannel(instance, offersChannelProvider.get());
    injectLiveInGameEnvironment(instance, liveInGameEnvironmentProvider.get());
    injectPlayerImageProvider(instance, playerImageProvider.get());
  }

  /**
   * Direct field write with no validation, so null is stored as given. Later calls replace the
   * earlier reference.
   */
  public static void injectLiveBetOffersService(TestLiveInGameView instance,
      LiveBetOffersService liveBetOffersService) {
    instance.liveBetOffersService = liveBetOffersService;
  }

  public static void injectDkstaticService(TestLiveInGameView instance,
      DkstaticService dkstaticService) {
    instance.dkstaticService = dkstaticService;
  }

  public static void injectDomainProvider(TestLiveInGameView instance,
      SBDomainProvider domainProvider) {
    instance.domainProvider = domainProvider;
  }

  /**
   * The event channel is assigned independently of the offers channel. Setting one does not imply
   * the other has been set.
   */
  public static void injectEventChannel(TestLiveInGameView instance, EventChannel eventChannel) {
    instance.eventChannel = eventChannel;
  }

  public static void injectOffersChannel(TestLiveInGameView instance,
      OffersChannel offersChannel) {
    instance.offersChannel = offersChannel;
  }

  public static void injectLiveInGameEnvironment(TestLiveInGameView instance,
      LiveInGameEnvironment liveInGameEnvironment) {
    // The environment is obtained from its own provider, not built from the services injected
    // above it. It may therefore be a different graph object from anything those services hold.
    instance.liveInGameEnvironment = liveInGameEnvironment;
  }

  public static void injectPlayerImageProvider(TestLiveInGameView instance,
      PlayerImageProvider playerImageProvider) {
    instance.playerImageProvider = playerImageProvider;
  }
}
