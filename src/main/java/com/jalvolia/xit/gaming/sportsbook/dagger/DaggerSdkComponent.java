/*
 * Builds and holds the object graph for the sportsbook SDK. A builder takes a required SdkModule
 * and CoreModule, and build() passes both to the component implementation, which wires every
 * binding once in initialize(). Each binding is stored as a caching provider, so nothing is
 * constructed until its first get(), and the same instance is then reused for the life of that
 * component. Views and view models are filled through the inject overloads: each one delegates to
 * a private method that reads from those providers and hands the values to that type's member
 * injector. The providers form chains, so initialize() must assign each one before any later
 * binding that captures it.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.longshot.clients.LongshotClient;
import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.pubsub.PubSubCoordinator;
import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.core.dagger.CoreModule;
import com.jalvolia.xit.gaming.core.dagger.CoreModule_ProvidesAuthenticationProviderFactory;
import com.jalvolia.xit.gaming.core.dagger.CoreModule_ProvidesDeeplinkDispatcherFactory;
import com.jalvolia.xit.gaming.core.dagger.CoreModule_ProvidesGsonFactory;
import com.jalvolia.xit.gaming.core.dagger.CoreModule_ProvidesTrackingCoordinatorFactory;
import com.jalvolia.xit.gaming.core.dagger.CoreModule_ProvidesXamarinEventTrackingManagerFactory;
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider;
import com.jalvolia.xit.gaming.core.init.AuthProvider;
import com.jalvolia.xit.gaming.core.init.thirdparty.ThirdPartyContentProvider;
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher;
import com.jalvolia.xit.gaming.core.tracking.XamarinEventTrackingManager;
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory;
import com.jalvolia.xit.gaming.sportsbook.compat.BottomSheetView;
import com.jalvolia.xit.gaming.sportsbook.compat.BottomSheetView_MembersInjector;
import com.jalvolia.xit.gaming.sportsbook.compat.EventPageView;
import com.jalvolia.xit.gaming.sportsbook.compat.EventPageView_MembersInjector;
import com.jalvolia.xit.gaming.sportsbook.compat.FavoritesView;
import com.jalvolia.xit.gaming.sportsbook.compat.FavoritesView_MembersInjector;
import com.jalvolia.xit.gaming.sportsbook.compat.FavoritesWidgetAllSportsView;
import com.jalvolia.xit.gaming.sportsbook.compat.FavoritesWidgetAllSportsView_MembersInjector;
import com.jalvolia.xit.gaming.sportsbook.compat.FavoritesWidgetMyAccountView;
import com.jalvolia.xit.gaming.sportsbook.compat.FavoritesWidgetMyAccountView_MembersInjector;
import com.jalvolia.xit.gaming.sportsbook.compat.GamelinesView;
import com.jalvolia.xit.gaming.sportsbook.compat.GamelinesView_MembersInjector;
import com.jalvolia.xit.gaming.sportsbook.compat.LeaguePageView;
import com.jalvolia.xit.gaming.sportsbook.compat.LeaguePageView_MembersInjector;
import com.jalvolia.xit.gaming.sportsbook.compat.LiveInGameView;
import com.jalvolia.xit.gaming.sportsbook.compat.LiveInGameView_MembersInjector;
import com.jalvolia.xit.gaming.sportsbook.compat.MyBetsView;
import com.jalvolia.xit.gaming.sportsbook.compat.MyBetsView_MembersInjector;
import com.jalvolia.xit.gaming.sportsbook.compat.SearchPageView;
import com.jalvolia.xit.gaming.sportsbook.compat.SearchPageView_MembersInjector;
import com.jalvolia.xit.gaming.sportsbook.compat.TeamPageView;
import com.jalvolia.xit.gaming.sportsbook.compat.TeamPageView_MembersInjector;
import com.jalvolia.xit.gaming.sportsbook.compat.TestLiveInGameView;
import com.jalvolia.xit.gaming.sportsbook.compat.TestLiveInGameView_MembersInjector;
import com.jalvolia.xit.gaming.sportsbook.init.BetSlipProvider;
import com.jalvolia.xit.gaming.sportsbook.init.CampaignProvider;
import com.jalvolia.xit.gaming.sportsbook.init.CurrencyFormatProvider;
import com.jalvolia.xit.gaming.sportsbook.init.ImgGolfProvider;
import com.jalvolia.xit.gaming.sportsbook.init.PayTableProvider;
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider;
import com.jalvolia.xit.gaming.sportsbook.init.ProgressiveParlayConfigProvider;
import com.jalvolia.xit.gaming.sportsbook.init.PromotionsProvider;
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider;
import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipManager;
import com.jalvolia.xit.gaming.sportsbook.networking.api.enterprisejwt.EnterpriseJwtManager;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.BlurbsService;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DugoutService;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.FanaticService;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LivestreamService;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.PrePacksService;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.SchraderService;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.StadiumService;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.WagerService;
import com.jalvolia.xit.gaming.sportsbook.networking.connectivity.NetworkConnectivityProvider;
import com.jalvolia.xit.gaming.sportsbook.networking.websocket.IBetsService;
import com.jalvolia.xit.gaming.sportsbook.networking.websocket.IShelbyWebSocketClient;
import com.jalvolia.xit.gaming.sportsbook.pubsub.SportsbookSdkPusherClient;
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.EventChannel;
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannel;
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.OffersChannel;
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.PrePacksChannel;
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.BottomSheetEnvironmentFactory;
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository;
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.builder.LiveBetOffersRepositoryFactory;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet.BottomSheetProvider;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.common.SelectionsViewModel;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.common.SelectionsViewModel_MembersInjector;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel_MembersInjector;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageEnvironmentFactory;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesEnvironmentFactory;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesProvider;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageEnvironmentFactory;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.liveingame.LiveInGameEnvironment;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsEnvironmentFactory;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.promotions.PromotionsEnvironment;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.searchpage.SearchPageEnvironmentFactory;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.sgp.SameGameParlayViewModel;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.sgp.SameGameParlayViewModel_MembersInjector;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.teampage.TeamPageEnvironmentFactory;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds only static entry points: callers reach the component through builder(), and the private
 * constructor below stops anyone from creating an instance of this outer class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerSdkComponent {
  private DaggerSdkComponent() {
  }

  // Returns a new Builder on every call. Each component built from a separate builder owns its own
  // cached bindings, so two components never share instances unless they were given the same
  // module objects.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the two modules the graph needs and refuses to build until both are present.
  public static final class Builder {
    /**
     * Stays null until sdkModule(...) is called; build() checks for this.
     */
    private SdkModule sdkModule;

    private CoreModule coreModule;

    private Builder() {
    }

    /**
     * Rejects a null module at once with the NullPointerException from checkNotNull, so a bad
     * argument fails here rather than later in build(). A second call replaces the earlier module,
     * and it returns this so the calls can be chained.
     */
    public Builder sdkModule(SdkModule sdkModule) {
      this.sdkModule = Preconditions.checkNotNull(sdkModule);
      return this;
    }

    /**
     * Same contract as sdkModule(...): null is rejected immediately, a later call overwrites an
     * earlier one, and the builder is returned for chaining.
     */
    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    /**
     * Both modules are mandatory. checkBuilderRequirement throws IllegalStateException if either
     * is still unset. CoreModule is checked first, so when both are missing the error names
     * CoreModule. The builder is not cleared, so calling build() twice gives two independent
     * components whose bindings come from the same module objects.
     */
    public SdkComponent build() {
      Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      Preconditions.checkBuilderRequirement(sdkModule, SdkModule.class);
      return new SdkComponentImpl(sdkModule, coreModule);
    }
  }

  // Owns all provider fields and performs injection. Its bindings are created lazily and cached
  // per instance, so a binding lives exactly as long as this component.
  private static final class SdkComponentImpl implements SdkComponent {
    /**
     * Kept as a field because frameRateTrackerFactory() and setOfBottomSheetProvider() call module
     * methods at injection time. CoreModule is used only inside initialize(), so no reference to
     * it is retained.
     */
    private final SdkModule sdkModule;

    private final SdkComponentImpl sdkComponentImpl = this;

    /**
     * Single AuthProvider shared by the enterprise JWT manager, the favorites provider, the bets
     * service, the my-bets environment factory, and the views that take it directly.
     */
    private Provider<AuthProvider> providesAuthenticationProvider;

    /**
     * Declared here but assigned only after the enterprise JWT manager in initialize(), because
     * the Longshot client binding captures that manager's provider.
     */
    private Provider<LongshotClient> providesLongshotClientProvider;

    /**
     * Single pub/sub coordinator shared by the offers, event, generic and pre-packs channels. All
     * four channels therefore ride on one underlying connection setup.
     */
    private Provider<PubSubCoordinator> providesPubSubCoordinatorProvider;

    private Provider<XamarinEventTrackingManager> providesXamarinEventTrackingManagerProvider;

    /**
     * Built from the Xamarin event tracking manager. Its provider is handed to the networking
     * client and to most environment factories, so every one of them sees one shared coordinator.
     */
    private Provider<TrackingCoordinator> providesTrackingCoordinatorProvider;

    private Provider<Gson> providesGsonProvider;

    /**
     * The eleven BaseDomain providers share one type and are told apart only by the module method
     * that produces them. Swapping two of them in a later create(...) call would still compile but
     * would point a service at the wrong host.
     */
    private Provider<BaseDomain> providesSbBaseDomainProvider;

    private Provider<BaseDomain> providesApiBaseDomainProvider;

    private Provider<BaseDomain> providesScoutBaseDomainProvider;

    private Provider<BaseDomain> providesBlitzBaseDomainProvider;

    private Provider<BaseDomain> providesDugoutBaseDomainProvider;

    private Provider<BaseDomain> providesWagerBaseDomainProvider;

    private Provider<BaseDomain> providesSchraderBaseDomainProvider;

    private Provider<BaseDomain> providesFanaticBaseDomainProvider;

    private Provider<BaseDomain> providesPrePacksBaseDomainProvider;

    private Provider<BaseDomain> providesSportsContentDomainProvider;

    private Provider<BaseDomain> providesBlurbsBaseDomainProvider;

    /**
     * Networking client built from Gson, all eleven base domains and the tracking coordinator.
     * Every REST service below is created from it paired with one of those domains.
     */
    private Provider<DkNetworking> providesNetworkingProvider;

    private Provider<LiveBetOffersService> providesLiveBetOffersServiceProvider;

    private Provider<DkstaticService> providesDkstaticServiceProvider;

    /**
     * SBDomainProvider is a separate binding from the BaseDomain providers. It is fed to the
     * league metadata repository, the player image provider, the live bet offers repository
     * factory, the search and league page factories, and several views.
     */
    private Provider<SBDomainProvider> providesDomainProvider;

    /**
     * Enterprise JWT manager built from the auth provider and a wager service that only it uses.
     * It feeds the Longshot client, the payout table provider and the Shelby web socket client,
     * and getEnterpriseJwtManager() exposes it.
     */
    private Provider<EnterpriseJwtManager> providesEnterpriseJwtManagerProvider;

    private Provider<SportsbookSdkPusherClient> providesSportsbookSdkPusherClientProvider;

    private Provider<OffersChannel> providesOffersChannelProvider;

    private Provider<EventChannel> providesEventChannelProvider;

    private Provider<LeagueMetadataRepository> providesLeagueMetadataRepositoryProvider;

    private Provider<PlayerImageProvider> providesPlayerImageProvider;

    /**
     * Factory for live bet offers repositories. It combines the live bet offers service, the
     * static service, the domain provider, the offers and event channels, and the player image
     * provider. LiveInGameView and GamelinesView receive it.
     */
    private Provider<LiveBetOffersRepositoryFactory> providesApiLiveBetOffersRepositoryFactoryProvider;

    private Provider<DeeplinkDispatcher> providesDeeplinkDispatcherProvider;

    private Provider<FeatureFlagProvider> providesFeatureFlagProvider;

    private Provider<LiveInGameEnvironment> providesLiveInGameEnvironmentProvider;

    private Provider<BetSlipProvider> providesBetSlipProvider;

    /**
     * One BetSlipManager shared by OutcomeViewModel, SelectionsViewModel, SameGameParlayViewModel
     * and the league page and bottom sheet environment factories. All of them therefore read and
     * change the same bet slip state.
     */
    private Provider<BetSlipManager> providesBetSlipManagerProvider;

    private Provider<ScoutService> providesScoutServiceProvider;

    private Provider<DugoutService> providesDugoutServiceProvider;

    private Provider<GenericChannel> providesGenericChannelProvider;

    private Provider<TeamPageEnvironmentFactory> providesTeamPageEnvironmentFactoryProvider;

    private Provider<ThirdPartyContentProvider> providesThirdPartContentProvider;

    private Provider<FanaticService> providesFanaticServiceProvider;

    private Provider<FavoritesProvider> providesFavoritesProvider;

    private Provider<FavoritesEnvironmentFactory> providesFavoritesEnvironmentFactoryProvider;

    private Provider<SchraderService> providesSchraderServiceProvider;

    private Provider<SearchPageEnvironmentFactory> providesSearchPageEnvironmentFactoryProvider;

    private Provider<StadiumService> providesStadiumServiceProvider;

    private Provider<LivestreamService> providesLivestreamServiceProvider;

    private Provider<PrePacksService> providesPrePacksServiceProvider;

    private Provider<ImgGolfProvider> providesImgGolfProvider;

    private Provider<PrePacksChannel> providesPrePacksChannelProvider;

    private Provider<CampaignProvider> providesCampaignProvider;

    private Provider<BlurbsService> providesBlurbsServiceProvider;

    /**
     * Payout table provider built from the JWT manager and the blurbs service. It is consumed by
     * both the league page and the bottom sheet environment factories.
     */
    private Provider<PayTableProvider> providePayoutTableProvider;

    private Provider<ProgressiveParlayConfigProvider> providesProgressiveParlayConfigProvider;

    /**
     * Has the widest set of inputs in the graph, twenty providers besides the module. The first
     * get() on it can therefore trigger construction of much of the networking and pub/sub chain.
     */
    private Provider<LeaguePageEnvironmentFactory> providesLeaguePageEnvironmentFactoryProvider;

    private Provider<CurrencyFormatProvider> providesCurrencyFormatProvider;

    private Provider<BottomSheetEnvironmentFactory> provideBottomSheetEnvironmentFactoryProvider;

    private Provider<PromotionsEnvironment> providesPromotionsEnvironmentProvider;

    private Provider<NetworkConnectivityProvider> providesNetworkConnectivityProvider;

    private Provider<PromotionsProvider> providesPromotionsProvider;

    /**
     * Web socket client built from network connectivity, tracking and the JWT manager. It feeds
     * only the bets service below, which in turn feeds the my-bets environment factory.
     */
    private Provider<IShelbyWebSocketClient> providesShelbyWebSocketClientProvider;

    private Provider<IBetsService> providesBetsServiceProvider;

    private Provider<MyBetsEnvironmentFactory> providesMyBetsEnvironmentFactoryProvider;

    private Provider<EventPageEnvironmentFactory> providesEventPageEnvironmentFactoryProvider;

    /**
     * Stores the SdkModule first, then wires the providers. No binding value is created here:
     * initialize() only builds provider wrappers.
     */
    private SdkComponentImpl(SdkModule sdkModuleParam, CoreModule coreModuleParam) {
      this.sdkModule = sdkModuleParam;
      initialize(sdkModuleParam, coreModuleParam);
    }

    /**
     * Calls the module method anew on every injection that needs it; nothing here caches the
     * result. The argument, however, is the single cached tracking coordinator. As an example,
     * injecting one TeamPageView and one FavoritesView makes two module calls with the same
     * coordinator.
     */
    private FrameRateTrackerFactory frameRateTrackerFactory() {
      return SdkModule_ProvidesFrameRateTrackerFactoryFactory.providesFrameRateTrackerFactory(sdkModule, providesTrackingCoordinatorProvider.get());
    }

    /**
     * Builds a new one-element set on each call, holding the pay table bottom sheet provider from
     * the module. Collections.singleton returns an immutable set, so a receiver that tries to add
     * to it gets UnsupportedOperationException.
     */
    private Set<BottomSheetProvider> setOfBottomSheetProvider() {
      return Collections.<BottomSheetProvider>singleton(SdkModule_ProvidePayTableBottomSheetProviderFactory.providePayTableBottomSheetProvider(sdkModule));
    }

    /**
     * Every binding here is wrapped by DoubleCheck.provider. Each wrapper asks its factory once,
     * on its first get(), and returns that same instance afterwards, with thread-safe
     * double-checked locking. Factories capture the provider fields as they stand at create time.
     * The order below therefore matters: moving a line above the assignment of a provider it uses
     * would hand the factory a null field.
     */
    private void initialize(final SdkModule sdkModuleParam, final CoreModule coreModuleParam) {
      // Comes first because the JWT manager, the favorites provider, the bets service and the
      // my-bets factory all capture this provider further down.
      this.providesAuthenticationProvider = DoubleCheck.provider(CoreModule_ProvidesAuthenticationProviderFactory.create(coreModuleParam));
      // Must be assigned before the next line, which passes this provider into the tracking
      // coordinator factory.
      this.providesXamarinEventTrackingManagerProvider = DoubleCheck.provider(CoreModule_ProvidesXamarinEventTrackingManagerFactory.create(coreModuleParam));
      // The coordinator receives the tracking manager's provider, not its value. The manager is
      // therefore created only when the coordinator is first requested.
      this.providesTrackingCoordinatorProvider = DoubleCheck.provider(CoreModule_ProvidesTrackingCoordinatorFactory.create(coreModuleParam, providesXamarinEventTrackingManagerProvider));
      // Shared Gson instance. The networking client and the pusher client both capture this
      // provider, so both use one serializer configuration.
      this.providesGsonProvider = DoubleCheck.provider(CoreModule_ProvidesGsonFactory.create(coreModuleParam));
      // The base domains depend only on the module and are all assigned before the networking
      // client, which captures every one of them.
      this.providesSbBaseDomainProvider = DoubleCheck.provider(SdkModule_ProvidesSbBaseDomainFactory.create(sdkModuleParam));
      this.providesApiBaseDomainProvider = DoubleCheck.provider(SdkModule_ProvidesApiBaseDomainFactory.create(sdkModuleParam));
      this.providesScoutBaseDomainProvider = DoubleCheck.provider(SdkModule_ProvidesScoutBaseDomainFactory.create(sdkModuleParam));
      this.providesBlitzBaseDomainProvider = DoubleCheck.provider(SdkModule_ProvidesBlitzBaseDomainFactory.create(sdkModuleParam));
      this.providesDugoutBaseDomainProvider = DoubleCheck.provider(SdkModule_ProvidesDugoutBaseDomainFactory.create(sdkModuleParam));
      this.providesWagerBaseDomainProvider = DoubleCheck.provider(SdkModule_ProvidesWagerBaseDomainFactory.create(sdkModuleParam));
      this.providesSchraderBaseDomainProvider = DoubleCheck.provider(SdkModule_ProvidesSchraderBaseDomainFactory.create(sdkModuleParam));
      this.providesFanaticBaseDomainProvider = DoubleCheck.provider(SdkModule_ProvidesFanaticBaseDomainFactory.create(sdkModuleParam));
      this.providesPrePacksBaseDomainProvider = DoubleCheck.provider(SdkModule_ProvidesPrePacksBaseDomainFactory.create(sdkModuleParam));
      this.providesSportsContentDomainProvider = DoubleCheck.provider(SdkModule_ProvidesSportsContentDomainFactory.create(sdkModuleParam));
      this.providesBlurbsBaseDomainProvider = DoubleCheck.provider(SdkModule_ProvidesBlurbsBaseDomainFactory.create(sdkModuleParam));
      // Argument order decides which domain reaches which slot of the factory. All eleven have
      // type BaseDomain, so the compiler cannot catch a transposition. Tracking is passed last as
      // the coordinator provider.
      this.providesNetworkingProvider = DoubleCheck.provider(SdkModule_ProvidesNetworkingFactory.create(sdkModuleParam, providesGsonProvider, providesSbBaseDomainProvider, providesApiBaseDomainProvider, providesScoutBaseDomainProvider, providesBlitzBaseDomainProvider, providesDugoutBaseDomainProvider, providesWagerBaseDomainProvider, providesSchraderBaseDomainProvider, providesFanaticBaseDomainProvider, providesPrePacksBaseDomainProvider, providesSportsContentDomainProvider, providesBlurbsBaseDomainProvider, providesTrackingCoordinatorProvider));
      // Pairs the networking client with the API domain. Each service line below follows this
      // pattern with its own domain: the static service and the livestream service both use the Sb
      // domain, and the stadium service uses the sports content domain.
      this.providesLiveBetOffersServiceProvider = DoubleCheck.provider(SdkModule_ProvidesLiveBetOffersServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesApiBaseDomainProvider));
      this.providesDkstaticServiceProvider = DoubleCheck.provider(SdkModule_ProvidesDkstaticServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesSbBaseDomainProvider));
      this.providesDomainProvider = DoubleCheck.provider(SdkModule_ProvidesDomainProviderFactory.create(sdkModuleParam));
      // Kept as a local rather than a field because only the JWT manager on the next line captures
      // it. It is still cached, so that manager sees one wager service.
      Provider<WagerService> providesWagerServiceProvider = DoubleCheck.provider(SdkModule_ProvidesWagerServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesWagerBaseDomainProvider));
      // Depends on the auth provider and the wager service. It must precede the Longshot client,
      // the payout table provider and the web socket client, which all capture it.
      this.providesEnterpriseJwtManagerProvider = DoubleCheck.provider(SdkModule_ProvidesEnterpriseJwtManagerFactory.create(sdkModuleParam, providesAuthenticationProvider, providesWagerServiceProvider));
      // Assigned only now because it needs the JWT manager's provider. It must in turn precede the
      // pub/sub coordinator.
      this.providesLongshotClientProvider = DoubleCheck.provider(SdkModule_ProvidesLongshotClientFactory.create(sdkModuleParam, providesTrackingCoordinatorProvider, providesEnterpriseJwtManagerProvider));
      this.providesSportsbookSdkPusherClientProvider = DoubleCheck.provider(SdkModule_ProvidesSportsbookSdkPusherClientFactory.create(sdkModuleParam, providesGsonProvider));
      // Combines the Longshot client and the pusher client. The channel bindings that follow all
      // capture this one coordinator provider.
      this.providesPubSubCoordinatorProvider = DoubleCheck.provider(SdkModule_ProvidesPubSubCoordinatorFactory.create(sdkModuleParam, providesLongshotClientProvider, providesSportsbookSdkPusherClientProvider));
      this.providesOffersChannelProvider = DoubleCheck.provider(SdkModule_ProvidesOffersChannelFactory.create(sdkModuleParam, providesPubSubCoordinatorProvider));
      this.providesEventChannelProvider = DoubleCheck.provider(SdkModule_ProvidesEventChannelFactory.create(sdkModuleParam, providesPubSubCoordinatorProvider));
      // Built from the static service and the domain provider. It must come before the player
      // image provider, which captures it.
      this.providesLeagueMetadataRepositoryProvider = DoubleCheck.provider(SdkModule_ProvidesLeagueMetadataRepositoryFactory.create(sdkModuleParam, providesDkstaticServiceProvider, providesDomainProvider));
      this.providesPlayerImageProvider = DoubleCheck.provider(SdkModule_ProvidesPlayerImageProviderFactory.create(sdkModuleParam, providesLeagueMetadataRepositoryProvider, providesDomainProvider));
      // Captures six providers, all of them assigned above. The first get() on this factory's
      // wrapper can thus pull in networking, pub/sub and both channels.
      this.providesApiLiveBetOffersRepositoryFactoryProvider = DoubleCheck.provider(SdkModule_ProvidesApiLiveBetOffersRepositoryFactoryFactory.create(sdkModuleParam, providesLiveBetOffersServiceProvider, providesDkstaticServiceProvider, providesDomainProvider, providesOffersChannelProvider, providesEventChannelProvider, providesPlayerImageProvider));
      this.providesDeeplinkDispatcherProvider = DoubleCheck.provider(CoreModule_ProvidesDeeplinkDispatcherFactory.create(coreModuleParam));
      this.providesFeatureFlagProvider = DoubleCheck.provider(SdkModule_ProvidesFeatureFlagProviderFactory.create(sdkModuleParam));
      // Live in-game environment built from tracking, the deeplink dispatcher and feature flags.
      // It is shared by LiveInGameView, TestLiveInGameView and GamelinesView.
      this.providesLiveInGameEnvironmentProvider = DoubleCheck.provider(SdkModule_ProvidesLiveInGameEnvironmentFactory.create(sdkModuleParam, providesTrackingCoordinatorProvider, providesDeeplinkDispatcherProvider, providesFeatureFlagProvider));
      this.providesBetSlipProvider = DoubleCheck.provider(SdkModule_ProvidesBetSlipProviderFactory.create(sdkModuleParam));
      // The manager captures the bet slip provider assigned on the line above, so these two lines
      // must stay in this order.
      this.providesBetSlipManagerProvider = DoubleCheck.provider(SdkModule_ProvidesBetSlipManagerFactory.create(sdkModuleParam, providesBetSlipProvider));
      this.providesScoutServiceProvider = DoubleCheck.provider(SdkModule_ProvidesScoutServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesScoutBaseDomainProvider));
      this.providesDugoutServiceProvider = DoubleCheck.provider(SdkModule_ProvidesDugoutServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesDugoutBaseDomainProvider));
      this.providesGenericChannelProvider = DoubleCheck.provider(SdkModule_ProvidesGenericChannelFactory.create(sdkModuleParam, providesPubSubCoordinatorProvider));
      // Team page factory built from the scout and dugout services, the league metadata
      // repository, the generic channel and the player image provider, together with tracking and
      // deeplinks.
      this.providesTeamPageEnvironmentFactoryProvider = DoubleCheck.provider(SdkModule_ProvidesTeamPageEnvironmentFactoryFactory.create(sdkModuleParam, providesTrackingCoordinatorProvider, providesDeeplinkDispatcherProvider, providesScoutServiceProvider, providesDugoutServiceProvider, providesLeagueMetadataRepositoryProvider, providesGenericChannelProvider, providesPlayerImageProvider));
      this.providesThirdPartContentProvider = DoubleCheck.provider(SdkModule_ProvidesThirdPartContentProviderFactory.create(sdkModuleParam));
      this.providesFanaticServiceProvider = DoubleCheck.provider(SdkModule_ProvidesFanaticServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesFanaticBaseDomainProvider));
      // Favorites provider combines authentication with player images. The favorites environment
      // factory on the next line captures it, so it has to come first.
      this.providesFavoritesProvider = DoubleCheck.provider(SdkModule_ProvidesFavoritesProviderFactory.create(sdkModuleParam, providesAuthenticationProvider, providesPlayerImageProvider));
      this.providesFavoritesEnvironmentFactoryProvider = DoubleCheck.provider(SdkModule_ProvidesFavoritesEnvironmentFactoryFactory.create(sdkModuleParam, providesTrackingCoordinatorProvider, providesDeeplinkDispatcherProvider, providesScoutServiceProvider, providesFanaticServiceProvider, providesFavoritesProvider));
      this.providesSchraderServiceProvider = DoubleCheck.provider(SdkModule_ProvidesSchraderServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesSchraderBaseDomainProvider));
      this.providesSearchPageEnvironmentFactoryProvider = DoubleCheck.provider(SdkModule_ProvidesSearchPageEnvironmentFactoryFactory.create(sdkModuleParam, providesTrackingCoordinatorProvider, providesDeeplinkDispatcherProvider, providesSchraderServiceProvider, providesFeatureFlagProvider, providesDomainProvider, providesGenericChannelProvider, providesLeagueMetadataRepositoryProvider));
      this.providesStadiumServiceProvider = DoubleCheck.provider(SdkModule_ProvidesStadiumServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesSportsContentDomainProvider));
      this.providesLivestreamServiceProvider = DoubleCheck.provider(SdkModule_ProvidesLivestreamServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesSbBaseDomainProvider));
      this.providesPrePacksServiceProvider = DoubleCheck.provider(SdkModule_ProvidesPrePacksServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesPrePacksBaseDomainProvider));
      this.providesImgGolfProvider = DoubleCheck.provider(SdkModule_ProvidesImgGolfProviderFactory.create(sdkModuleParam));
      this.providesPrePacksChannelProvider = DoubleCheck.provider(SdkModule_ProvidesPrePacksChannelFactory.create(sdkModuleParam, providesPubSubCoordinatorProvider));
      this.providesCampaignProvider = DoubleCheck.provider(SdkModule_ProvidesCampaignProviderFactory.create(sdkModuleParam));
      this.providesBlurbsServiceProvider = DoubleCheck.provider(SdkModule_ProvidesBlurbsServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesBlurbsBaseDomainProvider));
      // Needs both the JWT manager and the blurbs service assigned on the line above. It must
      // precede the league page and bottom sheet factories.
      this.providePayoutTableProvider = DoubleCheck.provider(SdkModule_ProvidePayoutTableProviderFactory.create(sdkModuleParam, providesEnterpriseJwtManagerProvider, providesBlurbsServiceProvider));
      this.providesProgressiveParlayConfigProvider = DoubleCheck.provider(SdkModule_ProvidesProgressiveParlayConfigProviderFactory.create(sdkModuleParam));
      // Every provider passed here was assigned on an earlier line. Adding a new dependency to
      // this factory means assigning that provider above this point.
      this.providesLeaguePageEnvironmentFactoryProvider = DoubleCheck.provider(SdkModule_ProvidesLeaguePageEnvironmentFactoryFactory.create(sdkModuleParam, providesTrackingCoordinatorProvider, providesDeeplinkDispatcherProvider, providesLiveBetOffersServiceProvider, providesStadiumServiceProvider, providesLivestreamServiceProvider, providesPrePacksServiceProvider, providesFeatureFlagProvider, providesDomainProvider, providesImgGolfProvider, providesGenericChannelProvider, providesPrePacksChannelProvider, providesEventChannelProvider, providesLeagueMetadataRepositoryProvider, providesPlayerImageProvider, providesBetSlipProvider, providesBetSlipManagerProvider, providesCampaignProvider, providePayoutTableProvider, providesProgressiveParlayConfigProvider));
      this.providesCurrencyFormatProvider = DoubleCheck.provider(SdkModule_ProvidesCurrencyFormatProviderFactory.create(sdkModuleParam));
      // Bottom sheet factory built from tracking, deeplinks, the payout table, the bet slip
      // manager and the currency format provider. The currency format provider is assigned on the
      // line just above.
      this.provideBottomSheetEnvironmentFactoryProvider = DoubleCheck.provider(SdkModule_ProvideBottomSheetEnvironmentFactoryFactory.create(sdkModuleParam, providesTrackingCoordinatorProvider, providesDeeplinkDispatcherProvider, providePayoutTableProvider, providesBetSlipManagerProvider, providesCurrencyFormatProvider));
      this.providesPromotionsEnvironmentProvider = DoubleCheck.provider(SdkModule_ProvidesPromotionsEnvironmentFactory.create(sdkModuleParam, providesTrackingCoordinatorProvider, providesDeeplinkDispatcherProvider));
      this.providesNetworkConnectivityProvider = DoubleCheck.provider(SdkModule_ProvidesNetworkConnectivityProviderFactory.create(sdkModuleParam));
      this.providesPromotionsProvider = DoubleCheck.provider(SdkModule_ProvidesPromotionsProviderFactory.create(sdkModuleParam));
      // The web socket client needs network connectivity, tracking and the JWT manager. All three
      // are assigned earlier, connectivity only two lines up.
      this.providesShelbyWebSocketClientProvider = DoubleCheck.provider(SdkModule_ProvidesShelbyWebSocketClientFactory.create(sdkModuleParam, providesNetworkConnectivityProvider, providesTrackingCoordinatorProvider, providesEnterpriseJwtManagerProvider));
      this.providesBetsServiceProvider = DoubleCheck.provider(SdkModule_ProvidesBetsServiceFactory.create(sdkModuleParam, providesShelbyWebSocketClientProvider, providesAuthenticationProvider));
      // Captures the bets service from the previous line. That makes this the end of the chain
      // from authentication through the web socket client.
      this.providesMyBetsEnvironmentFactoryProvider = DoubleCheck.provider(SdkModule_ProvidesMyBetsEnvironmentFactoryFactory.create(sdkModuleParam, providesTrackingCoordinatorProvider, providesDeeplinkDispatcherProvider, providesAuthenticationProvider, providesBetsServiceProvider, providesLeagueMetadataRepositoryProvider, providesCurrencyFormatProvider));
      this.providesEventPageEnvironmentFactoryProvider = DoubleCheck.provider(SdkModule_ProvidesEventPageEnvironmentFactoryFactory.create(sdkModuleParam, providesTrackingCoordinatorProvider, providesDeeplinkDispatcherProvider, providesLiveBetOffersServiceProvider, providesLeagueMetadataRepositoryProvider, providesGenericChannelProvider));
    }

    /**
     * Each inject overload forwards to a private method of the same shape. That method's returned
     * instance is ignored, because injection changes the passed object in place.
     */
    @Override
    public void inject(OutcomeViewModel outcomeViewModel) {
      injectOutcomeViewModel(outcomeViewModel);
    }

    @Override
    public void inject(SelectionsViewModel selectionsViewModel) {
      injectSelectionsViewModel(selectionsViewModel);
    }

    @Override
    public void inject(LiveInGameView liveInGameView) {
      injectLiveInGameView(liveInGameView);
    }

    @Override
    public void inject(TestLiveInGameView testLiveInGameView) {
      injectTestLiveInGameView(testLiveInGameView);
    }

    @Override
    public void inject(GamelinesView gamelinesView) {
      injectGamelinesView(gamelinesView);
    }

    @Override
    public void inject(TeamPageView teamPageView) {
      injectTeamPageView(teamPageView);
    }

    @Override
    public void inject(FavoritesView favoritesView) {
      injectFavoritesView(favoritesView);
    }

    @Override
    public void inject(SearchPageView searchPageView) {
      injectSearchPageView(searchPageView);
    }

    @Override
    public void inject(
        FavoritesWidgetAllSportsView favoritesWidgetAllSportsView) {
      injectFavoritesWidgetAllSportsView(favoritesWidgetAllSportsView);
    }

    @Override
    public void inject(
        FavoritesWidgetMyAccountView favoritesWidgetMyAccountView) {
      injectFavoritesWidgetMyAccountView(favoritesWidgetMyAccountView);
    }

    @Override
    public void inject(LeaguePageView leaguePageView) {
      injectLeaguePageView(leaguePageView);
    }

    @Override
    public void inject(SameGameParlayViewModel sameGameParlayViewModel) {
      injectSameGameParlayViewModel(sameGameParlayViewModel);
    }

    @Override
    public void inject(MyBetsView myBetsView) {
      injectMyBetsView(myBetsView);
    }

    @Override
    public void inject(EventPageView eventPageView) {
      injectEventPageView(eventPageView);
    }

    @Override
    public void inject(BottomSheetView bottomSheetView) {
      injectBottomSheetView(bottomSheetView);
    }

    /**
     * Returns the cached manager. Every call on the same component yields the same instance,
     * created on the first call if no injection has needed it yet.
     */
    @Override
    public EnterpriseJwtManager getEnterpriseJwtManager() {
      return providesEnterpriseJwtManagerProvider.get();
    }

    /**
     * Sets the shared bet slip manager and tracking coordinator. The first call builds the manager
     * along with its bet slip provider.
     */
    private OutcomeViewModel injectOutcomeViewModel(OutcomeViewModel instance) {
      OutcomeViewModel_MembersInjector.injectBetSlipManager(instance, providesBetSlipManagerProvider.get());
      OutcomeViewModel_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      return instance;
    }

    /**
     * Sets only the bet slip manager, the same instance used by the outcome and same-game parlay
     * view models.
     */
    private SelectionsViewModel injectSelectionsViewModel(SelectionsViewModel instance) {
      SelectionsViewModel_MembersInjector.injectBetSlipManager(instance, providesBetSlipManagerProvider.get());
      return instance;
    }

    /**
     * The frame rate tracker factory comes from a fresh module call, while the repository factory
     * and the environment are cached. The first injection can trigger building the networking and
     * pub/sub chains through the repository factory.
     */
    private LiveInGameView injectLiveInGameView(LiveInGameView instance) {
      LiveInGameView_MembersInjector.injectLiveBetOffersRepositoryFactory(instance, providesApiLiveBetOffersRepositoryFactoryProvider.get());
      LiveInGameView_MembersInjector.injectFrameRateTrackerFactory(instance, frameRateTrackerFactory());
      LiveInGameView_MembersInjector.injectEnvironment(instance, providesLiveInGameEnvironmentProvider.get());
      return instance;
    }

    /**
     * Takes the raw services, channels and domain provider one by one, instead of the repository
     * factory that LiveInGameView gets. All values are the same cached instances that the
     * repository factory itself is built from.
     */
    private TestLiveInGameView injectTestLiveInGameView(TestLiveInGameView instance) {
      TestLiveInGameView_MembersInjector.injectLiveBetOffersService(instance, providesLiveBetOffersServiceProvider.get());
      TestLiveInGameView_MembersInjector.injectDkstaticService(instance, providesDkstaticServiceProvider.get());
      TestLiveInGameView_MembersInjector.injectDomainProvider(instance, providesDomainProvider.get());
      TestLiveInGameView_MembersInjector.injectEventChannel(instance, providesEventChannelProvider.get());
      TestLiveInGameView_MembersInjector.injectOffersChannel(instance, providesOffersChannelProvider.get());
      TestLiveInGameView_MembersInjector.injectLiveInGameEnvironment(instance, providesLiveInGameEnvironmentProvider.get());
      TestLiveInGameView_MembersInjector.injectPlayerImageProvider(instance, providesPlayerImageProvider.get());
      return instance;
    }

    /**
     * Receives the same repository factory and live in-game environment as LiveInGameView, but no
     * frame rate tracker factory.
     */
    private GamelinesView injectGamelinesView(GamelinesView instance) {
      GamelinesView_MembersInjector.injectLiveBetOffersRepositoryFactory(instance, providesApiLiveBetOffersRepositoryFactoryProvider.get());
      GamelinesView_MembersInjector.injectLiveInGameEnvironment(instance, providesLiveInGameEnvironmentProvider.get());
      return instance;
    }

    /**
     * Seven members are set in a fixed order. Each get() returns a cached instance, so the order
     * affects only which bindings are built first on the initial injection.
     */
    private TeamPageView injectTeamPageView(TeamPageView instance) {
      TeamPageView_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      TeamPageView_MembersInjector.injectFrameRateTrackerFactory(instance, frameRateTrackerFactory());
      TeamPageView_MembersInjector.injectTeamPageEnvironmentFactory(instance, providesTeamPageEnvironmentFactoryProvider.get());
      TeamPageView_MembersInjector.injectDomainProvider(instance, providesDomainProvider.get());
      TeamPageView_MembersInjector.injectFeatureFlagProvider(instance, providesFeatureFlagProvider.get());
      TeamPageView_MembersInjector.injectThirdPartyContentProvider(instance, providesThirdPartContentProvider.get());
      TeamPageView_MembersInjector.injectPlayerImageProvider(instance, providesPlayerImageProvider.get());
      return instance;
    }

    /**
     * Gets the favorites provider both directly and inside the environment factory; both are the
     * same cached instance. The auth provider is also injected directly.
     */
    private FavoritesView injectFavoritesView(FavoritesView instance) {
      FavoritesView_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      FavoritesView_MembersInjector.injectFrameRateTrackerFactory(instance, frameRateTrackerFactory());
      FavoritesView_MembersInjector.injectFavoritesEnvironmentFactory(instance, providesFavoritesEnvironmentFactoryProvider.get());
      FavoritesView_MembersInjector.injectFavoritesProvider(instance, providesFavoritesProvider.get());
      FavoritesView_MembersInjector.injectAuthProvider(instance, providesAuthenticationProvider.get());
      return instance;
    }

    /**
     * The environment factory pulls in the Schrader service, the generic channel and the league
     * metadata repository the first time any search page is injected.
     */
    private SearchPageView injectSearchPageView(SearchPageView instance) {
      SearchPageView_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      SearchPageView_MembersInjector.injectFrameRateTrackerFactory(instance, frameRateTrackerFactory());
      SearchPageView_MembersInjector.injectEnvironmentFactory(instance, providesSearchPageEnvironmentFactoryProvider.get());
      SearchPageView_MembersInjector.injectFeatureFlagProvider(instance, providesFeatureFlagProvider.get());
      SearchPageView_MembersInjector.injectDomainProvider(instance, providesDomainProvider.get());
      SearchPageView_MembersInjector.injectPlayerImageProvider(instance, providesPlayerImageProvider.get());
      return instance;
    }

    /**
     * Same favorites inputs as FavoritesView, except for the auth provider.
     */
    private FavoritesWidgetAllSportsView injectFavoritesWidgetAllSportsView(
        FavoritesWidgetAllSportsView instance) {
      FavoritesWidgetAllSportsView_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      FavoritesWidgetAllSportsView_MembersInjector.injectFrameRateTrackerFactory(instance, frameRateTrackerFactory());
      FavoritesWidgetAllSportsView_MembersInjector.injectFavoritesEnvironmentFactory(instance, providesFavoritesEnvironmentFactoryProvider.get());
      FavoritesWidgetAllSportsView_MembersInjector.injectFavoritesProvider(instance, providesFavoritesProvider.get());
      return instance;
    }

    /**
     * Identical wiring to the all-sports widget. The two widgets share the favorites environment
     * factory and the favorites provider instances.
     */
    private FavoritesWidgetMyAccountView injectFavoritesWidgetMyAccountView(
        FavoritesWidgetMyAccountView instance) {
      FavoritesWidgetMyAccountView_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      FavoritesWidgetMyAccountView_MembersInjector.injectFrameRateTrackerFactory(instance, frameRateTrackerFactory());
      FavoritesWidgetMyAccountView_MembersInjector.injectFavoritesEnvironmentFactory(instance, providesFavoritesEnvironmentFactoryProvider.get());
      FavoritesWidgetMyAccountView_MembersInjector.injectFavoritesProvider(instance, providesFavoritesProvider.get());
      return instance;
    }

    /**
     * Has the largest set of members. The first call forces the league page environment factory,
     * which alone reaches most services, both pub/sub channels, the bet slip manager and the
     * payout table.
     */
    private LeaguePageView injectLeaguePageView(LeaguePageView instance) {
      LeaguePageView_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      LeaguePageView_MembersInjector.injectLeaguePageEnvironmentFactory(instance, providesLeaguePageEnvironmentFactoryProvider.get());
      LeaguePageView_MembersInjector.injectBottomSheetEnvironmentFactory(instance, provideBottomSheetEnvironmentFactoryProvider.get());
      LeaguePageView_MembersInjector.injectPromotionsEnvironment(instance, providesPromotionsEnvironmentProvider.get());
      LeaguePageView_MembersInjector.injectFrameRateTrackerFactory(instance, frameRateTrackerFactory());
      LeaguePageView_MembersInjector.injectAuthProvider(instance, providesAuthenticationProvider.get());
      LeaguePageView_MembersInjector.injectNetworkConnectivityProvider(instance, providesNetworkConnectivityProvider.get());
      LeaguePageView_MembersInjector.injectPromotionsProvider(instance, providesPromotionsProvider.get());
      LeaguePageView_MembersInjector.injectFeatureFlagProvider(instance, providesFeatureFlagProvider.get());
      LeaguePageView_MembersInjector.injectLiveBetOffersService(instance, providesLiveBetOffersServiceProvider.get());
      LeaguePageView_MembersInjector.injectStadiumService(instance, providesStadiumServiceProvider.get());
      LeaguePageView_MembersInjector.injectLeagueMetadataRepository(instance, providesLeagueMetadataRepositoryProvider.get());
      LeaguePageView_MembersInjector.injectPlayerImageProvider(instance, providesPlayerImageProvider.get());
      LeaguePageView_MembersInjector.injectDomainProvider(instance, providesDomainProvider.get());
      LeaguePageView_MembersInjector.injectImgGolfProvider(instance, providesImgGolfProvider.get());
      LeaguePageView_MembersInjector.injectPrePacksService(instance, providesPrePacksServiceProvider.get());
      LeaguePageView_MembersInjector.injectLivestreamService(instance, providesLivestreamServiceProvider.get());
      return instance;
    }

    /**
     * Only the bet slip manager is set, so same-game parlay selections go into the slip shared
     * with outcome and selections view models.
     */
    private SameGameParlayViewModel injectSameGameParlayViewModel(
        SameGameParlayViewModel instance) {
      SameGameParlayViewModel_MembersInjector.injectBetSlipManager(instance, providesBetSlipManagerProvider.get());
      return instance;
    }

    /**
     * The environment factory's first get() builds the bets service and, through it, the web
     * socket client and the JWT manager.
     */
    private MyBetsView injectMyBetsView(MyBetsView instance) {
      MyBetsView_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      MyBetsView_MembersInjector.injectFrameRateTrackerFactory(instance, frameRateTrackerFactory());
      MyBetsView_MembersInjector.injectMyBetsEnvironmentFactory(instance, providesMyBetsEnvironmentFactoryProvider.get());
      return instance;
    }

    /**
     * Shares the live bet offers service, the league metadata repository and the player image
     * provider with the league page. Both pages see the same cached instances.
     */
    private EventPageView injectEventPageView(EventPageView instance) {
      EventPageView_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      EventPageView_MembersInjector.injectEventPageEnvironmentFactory(instance, providesEventPageEnvironmentFactoryProvider.get());
      EventPageView_MembersInjector.injectFrameRateTrackerFactory(instance, frameRateTrackerFactory());
      EventPageView_MembersInjector.injectAuthProvider(instance, providesAuthenticationProvider.get());
      EventPageView_MembersInjector.injectNetworkConnectivityProvider(instance, providesNetworkConnectivityProvider.get());
      EventPageView_MembersInjector.injectPlayerImageProvider(instance, providesPlayerImageProvider.get());
      EventPageView_MembersInjector.injectLiveBetOffersService(instance, providesLiveBetOffersServiceProvider.get());
      EventPageView_MembersInjector.injectLeagueMetadataRepository(instance, providesLeagueMetadataRepositoryProvider.get());
      return instance;
    }

    /**
     * Gets a freshly built one-element set of bottom sheet providers on each injection, plus the
     * cached bottom sheet environment factory that the league page view also receives.
     */
    private BottomSheetView injectBottomSheetView(BottomSheetView instance) {
      BottomSheetView_MembersInjector.injectFrameRateTrackerFactory(instance, frameRateTrackerFactory());
      BottomSheetView_MembersInjector.injectProviders(instance, setOfBottomSheetProvider());
      BottomSheetView_MembersInjector.injectBottomSheetEnvironmentFactory(instance, provideBottomSheetEnvironmentFactoryProvider.get());
      return instance;
    }
  }
}
