/*
 * Builds a SearchPageEnvironmentFactory by passing seven dependencies, each fetched from its own
 * Provider, to SdkModule.providesSearchPageEnvironmentFactory. Construction only stores the
 * providers, so none of the dependencies is created until get() runs. A caller can keep a factory
 * object from create or the constructor and call get() repeatedly. Alternatively, it can call the
 * static provides method directly with arguments already resolved.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider;
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher;
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.SchraderService;
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannel;
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.searchpage.SearchPageEnvironmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesSearchPageEnvironmentFactoryFactory implements Factory<SearchPageEnvironmentFactory> {
  private final SdkModule module;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<DeeplinkDispatcher> deeplinkDispatcherProvider;

  private final Provider<SchraderService> schraderServiceProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<SBDomainProvider> domainProvider;

  private final Provider<GenericChannel> channelProvider;

  private final Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider;

  /**
   * Only stores references and checks nothing. A null provider would surface as a
   * NullPointerException the first time get() dereferences it.
   */
  public SdkModule_ProvidesSearchPageEnvironmentFactoryFactory(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider,
      Provider<SchraderService> schraderServiceProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<SBDomainProvider> domainProvider, Provider<GenericChannel> channelProvider,
      Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider) {
    this.module = module;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.deeplinkDispatcherProvider = deeplinkDispatcherProvider;
    this.schraderServiceProvider = schraderServiceProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.domainProvider = domainProvider;
    this.channelProvider = channelProvider;
    this.leagueMetadataRepositoryProvider = leagueMetadataRepositoryProvider;
  }

  @Override
  public SearchPageEnvironmentFactory get() {
    // Resolves the providers left to right, in the same order as the module method's parameters:
    // tracking coordinator, deeplink dispatcher, SchraderService, feature flags, domain provider,
    // channel, league metadata repository. If one provider throws, the later ones are not asked
    // and no environment factory is built.
    return providesSearchPageEnvironmentFactory(module, trackingCoordinatorProvider.get(), deeplinkDispatcherProvider.get(), schraderServiceProvider.get(), featureFlagProvider.get(), domainProvider.get(), channelProvider.get(), leagueMetadataRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same eight arguments in the same order and
   * adding no checks of its own.
   */
  public static SdkModule_ProvidesSearchPageEnvironmentFactoryFactory create(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider,
      Provider<SchraderService> schraderServiceProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<SBDomainProvider> domainProvider, Provider<GenericChannel> channelProvider,
      Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider) {
    return new SdkModule_ProvidesSearchPageEnvironmentFactoryFactory(module, trackingCoordinatorProvider, deeplinkDispatcherProvider, schraderServiceProvider, featureFlagProvider, domainProvider, channelProvider, leagueMetadataRepositoryProvider);
  }

  /**
   * Can be used without a factory instance when all dependencies are already in hand. The module's
   * result passes through a null check that throws NullPointerException if the module returned
   * null.
   */
  public static SearchPageEnvironmentFactory providesSearchPageEnvironmentFactory(
      SdkModule instance, TrackingCoordinator trackingCoordinator,
      DeeplinkDispatcher deeplinkDispatcher, SchraderService schraderService,
      FeatureFlagProvider featureFlagProvider, SBDomainProvider domainProvider,
      GenericChannel channel, LeagueMetadataRepository leagueMetadataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesSearchPageEnvironmentFactory(trackingCoordinator, deeplinkDispatcher, schraderService, featureFlagProvider, domainProvider, channel, leagueMetadataRepository));
  }
}
