/*
 * Assembles a LiveBetOffersRepositoryFactory by handing six collaborators to SdkModule.INSTANCE:
 * the offers service, the static service, the domain provider, the offers and event channels and
 * the player image provider. Only providers are stored, so nothing is resolved until get runs, and
 * each get resolves all six and calls the module again.
 */
package com.jalvolia.xit.gaming.sportsbook.di;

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

/**
 * The provided type is itself a factory for repositories, and this class builds only that factory
 * object.
 */
public final class SdkModule_ProvidesApiLiveBetOffersRepositoryFactoryFactory implements Factory<LiveBetOffersRepositoryFactory> {
  /**
   * Each provider is stored as given and queried only inside get, so the graph can be wired before
   * any of these objects exist.
   */
  private final Provider<LiveBetOffersService> serviceProvider;

  private final Provider<DkstaticService> dkstaticServiceProvider;

  private final Provider<SBDomainProvider> domainProvider;

  private final Provider<OffersChannel> offersChannelProvider;

  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<PlayerImageProvider> playerImageProvider;

  public SdkModule_ProvidesApiLiveBetOffersRepositoryFactoryFactory(
      Provider<LiveBetOffersService> serviceProvider,
      Provider<DkstaticService> dkstaticServiceProvider, Provider<SBDomainProvider> domainProvider,
      Provider<OffersChannel> offersChannelProvider, Provider<EventChannel> eventChannelProvider,
      Provider<PlayerImageProvider> playerImageProvider) {
    this.serviceProvider = serviceProvider;
    this.dkstaticServiceProvider = dkstaticServiceProvider;
    this.domainProvider = domainProvider;
    this.offersChannelProvider = offersChannelProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.playerImageProvider = playerImageProvider;
  }

  @Override
  public LiveBetOffersRepositoryFactory get() {
    // Providers are called in the order of the module method's parameters; if one throws, the
    // later ones are skipped and no factory is built.
    return providesApiLiveBetOffersRepositoryFactory(serviceProvider.get(), dkstaticServiceProvider.get(), domainProvider.get(), offersChannelProvider.get(), eventChannelProvider.get(), playerImageProvider.get());
  }

  public static SdkModule_ProvidesApiLiveBetOffersRepositoryFactoryFactory create(
      Provider<LiveBetOffersService> serviceProvider,
      Provider<DkstaticService> dkstaticServiceProvider, Provider<SBDomainProvider> domainProvider,
      Provider<OffersChannel> offersChannelProvider, Provider<EventChannel> eventChannelProvider,
      Provider<PlayerImageProvider> playerImageProvider) {
    return new SdkModule_ProvidesApiLiveBetOffersRepositoryFactoryFactory(serviceProvider, dkstaticServiceProvider, domainProvider, offersChannelProvider, eventChannelProvider, playerImageProvider);
  }

  public static LiveBetOffersRepositoryFactory providesApiLiveBetOffersRepositoryFactory(
      LiveBetOffersService service, DkstaticService dkstaticService, SBDomainProvider domainProvider,
      OffersChannel offersChannel, EventChannel eventChannel,
      PlayerImageProvider playerImageProvider) {
    // Static, so callers holding already-resolved arguments can skip the providers, and a null
    // from the module still fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providesApiLiveBetOffersRepositoryFactory(service, dkstaticService, domainProvider, offersChannel, eventChannel, playerImageProvider));
  }
}
