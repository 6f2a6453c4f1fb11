/*
 * Supplies a LiveBetOffersRepositoryFactory built by
 * SdkModule.providesApiLiveBetOffersRepositoryFactory from six dependencies. These are the live
 * bet offers and static services, the domain provider, both pubsub channels and the player image
 * provider. The providers are stored at construction. Each get resolves all six and passes them,
 * with the module, to the static helper, which calls the module and rejects a null result. The
 * same six types are also injected into TestLiveInGameView, so the two can share instances when
 * the bindings are scoped.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider;
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService;
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.EventChannel;
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.OffersChannel;
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.builder.LiveBetOffersRepositoryFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesApiLiveBetOffersRepositoryFactoryFactory implements Factory<LiveBetOffersRepositoryFactory> {
  private final SdkModule module;

  /**
   * Named serviceProvider but typed to LiveBetOffersService. It is the first value passed to the
   * module method.
   */
  private final Provider<LiveBetOffersService> serviceProvider;

  private final Provider<DkstaticService> dkstaticServiceProvider;

  private final Provider<SBDomainProvider> domainProvider;

  /**
   * The offers channel is stored and passed before the event channel, matching the module method's
   * parameter order. This is the reverse of TestLiveInGameView's field order, so the two must not
   * be assumed to line up.
   */
  private final Provider<OffersChannel> offersChannelProvider;

  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<PlayerImageProvider> playerImageProvider;

  public SdkModule_ProvidesApiLiveBetOffersRepositoryFactoryFactory(SdkModule module,
      Provider<LiveBetOffersService> serviceProvider,
      Provider<DkstaticService> dkstaticServiceProvider,
      Provider<SBDomainProvider> domainProvider,
      Provider<OffersChannel> offersChannelProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<PlayerImageProvider> playerImageProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dkstaticServiceProvider = dkstaticServiceProvider;
    this.domainProvider = domainProvider;
    this.offersChannelProvider = offersChannelProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.playerImageProvider = playerImageProvider;
  }

  @Override
  public LiveBetOffersRepositoryFactory get() {
    // All six providers are resolved on every call, in the order listed, before the module is
    // invoked. An exception from one leaves the module uncalled.
    return providesApiLiveBetOffersRepositoryFactory(module, serviceProvider.get(), dkstaticServiceProvider.get(), domainProvider.get(), offersChannelProvider.get(), eventChannelProvider.get(), playerImageProvider.get());
  }

  public static SdkModule_ProvidesApiLiveBetOffersRepositoryFactoryFactory create(SdkModule module,
      Provider<LiveBetOffersService> serviceProvider,
      Provider<DkstaticService> dkstaticServiceProvider,
      Provider<SBDomainProvider> domainProvider,
      Provider<OffersChannel> offersChannelProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<PlayerImageProvider> playerImageProvider) {
    return new SdkModule_ProvidesApiLiveBetOffersRepositoryFactoryFactory(module, serviceProvider, dkstaticServiceProvider, domainProvider, offersChannelProvider, eventChannelProvider, playerImageProvider);
  }

  /**
   * Static entry point for callers that already hold the six values. It keeps the same parameter
   * order as the module method and the same null check.
   */
  public static LiveBetOffersRepositoryFactory providesApiLiveBetOffersRepositoryFactory(
      SdkModule instance, LiveBetOffersService service, DkstaticService dkstaticService,
      SBDomainProvider domainProvider, OffersChannel offersChannel, EventChannel eventChannel,
      PlayerImageProvider playerImageProvider) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException, so
    // the graph never holds a null repository factory.
    return Preconditions.checkNotNullFromProvides(instance.providesApiLiveBetOffersRepositoryFactory(service, dkstaticService, domainProvider, offersChannel, eventChannel, playerImageProvider));
  }
}
