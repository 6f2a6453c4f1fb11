/*
 * Wires the sportsbook SDK's dependency graph from objects the host app hands to the module's
 * constructor, re-exposing those host objects as singleton bindings. It builds eleven named
 * BaseDomain instances whose URLs are read lazily from domainProvider, feeds all of them into one
 * DkNetworking, and then creates every HTTP service interface from that client through
 * createService. The services, pub/sub channels, repositories and JWT manager built here are
 * combined into the environment factories used by each screen. Real-time data goes through a
 * PubSubCoordinator that always holds the Pusher wrapper plus exactly one socket client, picked by
 * whether a Xamarin socket provider was supplied. Dagger resolves the order of construction from
 * the parameter lists, so a provider never has to be called by hand before another.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger

import android.content.Context
import com.jalvolia.longshot.LongshotClientCallbacks
import com.jalvolia.longshot.clients.LongshotClient
import com.jalvolia.networking.BaseDomain
import com.jalvolia.networking.DkNetworking
import com.jalvolia.networking.Environment
import com.jalvolia.networking.NamedValue
import com.jalvolia.pubsub.PubSubCoordinator
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.init.AuthProvider
import com.jalvolia.xit.gaming.core.init.DeviceInfo
import com.jalvolia.xit.gaming.core.init.thirdparty.ThirdPartyContentProvider
import com.jalvolia.xit.gaming.core.networking.SBNetworkingEnvironment
import com.jalvolia.xit.gaming.core.networking.interceptor.ApiTrackingInterceptor
import com.jalvolia.xit.gaming.core.networking.interceptor.SetCookieInterceptor
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory
import com.jalvolia.xit.gaming.sportsbook.init.AppStorageProvider
import com.jalvolia.xit.gaming.sportsbook.init.BetSlipProvider
import com.jalvolia.xit.gaming.sportsbook.init.CampaignProvider
import com.jalvolia.xit.gaming.sportsbook.init.CurrencyFormatProvider
import com.jalvolia.xit.gaming.sportsbook.init.DefaultPayTableProvider
import com.jalvolia.xit.gaming.sportsbook.init.EnterpriseJwtProvider
import com.jalvolia.xit.gaming.sportsbook.init.ImgGolfProvider
import com.jalvolia.xit.gaming.sportsbook.init.PayTableProvider
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.init.ProgressiveParlayConfigProvider
import com.jalvolia.xit.gaming.sportsbook.init.PromotionsProvider
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
import com.jalvolia.xit.gaming.sportsbook.init.XamarinPubSubManager
import com.jalvolia.xit.gaming.sportsbook.init.XamarinWebSocketProvider
import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipManager
import com.jalvolia.xit.gaming.sportsbook.networking.api.SBCookieInterceptor
import com.jalvolia.xit.gaming.sportsbook.networking.api.SBMockInterceptor
import com.jalvolia.xit.gaming.sportsbook.networking.api.enterprisejwt.EnterpriseJwtManager
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.BlurbsService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DugoutService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.FanaticService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LivestreamService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.PrePacksService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.PromotionsService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.SchraderService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.StadiumService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.WagerService
import com.jalvolia.xit.gaming.sportsbook.networking.connectivity.NetworkConnectivityProvider
import com.jalvolia.xit.gaming.sportsbook.networking.connectivity.NetworkConnectivityProviderImpl
import com.jalvolia.xit.gaming.sportsbook.networking.websocket.BetsService
import com.jalvolia.xit.gaming.sportsbook.networking.websocket.IBetsService
import com.jalvolia.xit.gaming.sportsbook.networking.websocket.IShelbyWebSocketClient
import com.jalvolia.xit.gaming.sportsbook.networking.websocket.ShelbyWebSocketClient
import com.jalvolia.xit.gaming.sportsbook.pubsub.SportsbookSdkPusherClient
import com.jalvolia.xit.gaming.sportsbook.pubsub.XamarinPusherClient
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.EventChannel
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannel
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.OffersChannel
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.PrePacksChannel
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.BottomSheetEnvironmentFactory
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.builder.ApiLiveBetOffersRepositoryFactory
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.builder.LiveBetOffersRepositoryFactory
import com.jalvolia.xit.gaming.sportsbook.util.DataAppStorageManager
import com.jalvolia.xit.gaming.sportsbook.util.DataStorageManager
import com.jalvolia.xit.gaming.sportsbook.util.LeaguePlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet.BottomSheetProvider
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageEnvironmentFactory
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesEnvironmentFactory
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesProvider
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageEnvironmentFactory
import com.jalvolia.xit.gaming.sportsbook.viewmodel.liveingame.LiveInGameEnvironment
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsEnvironmentFactory
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.PayTableBottomSheetProvider
import com.jalvolia.xit.gaming.sportsbook.viewmodel.promotions.PromotionsEnvironment
import com.jalvolia.xit.gaming.sportsbook.viewmodel.searchpage.SearchPageEnvironmentFactory
import com.jalvolia.xit.gaming.sportsbook.viewmodel.teampage.TeamPageEnvironmentFactory
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import dagger.multibindings.IntoSet
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Interceptor

/**
 * Built by hand with the host's collaborators; DisableInstallInCheck lets Hilt accept a module
 * that has no InstallIn scope. The nullable parameters default to null, and each use decides what
 * absence means: xamarinWebSocketProvider switches the pub/sub transport, dataStorageManager is
 * run through orDefault for the pay table provider but handed to the search and league page
 * factories as is, and externalEnterpriseJwtProvider goes straight to EnterpriseJwtManager.
 */
@Module
@DisableInstallInCheck
class SdkModule(
    private val context: Context,
    private val deviceInfo: DeviceInfo,
    /** Provider used to get the base url for the enclosing application  */
    private val domainProvider: SBDomainProvider,
    private val pusherClient: XamarinPusherClient,
    private val longshotCallbacks: LongshotClientCallbacks,
    private val betSlipProvider: BetSlipProvider,
    private val campaignProvider: CampaignProvider,
    private val promotionsProvider: PromotionsProvider,
    private val featureFlagProvider: FeatureFlagProvider,
    private val externalEnterpriseJwtProvider: EnterpriseJwtProvider? = null,
    private val thirdPartyContentProvider: ThirdPartyContentProvider,
    private val appStorageProvider: AppStorageProvider,
    private val imgGolfProvider: ImgGolfProvider,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val dataStorageManager: DataStorageManager? = null,
    private val xamarinWebSocketProvider: XamarinWebSocketProvider? = null,
    private val progressiveParlayConfigProvider: ProgressiveParlayConfigProvider,
) {
    /**
     * Pass-through bindings like this one expose a constructor argument to the graph; Singleton
     * caches the first result per component, which here is always the same object anyway.
     */
    @Provides
    @Singleton
    fun providesImgGolfProvider(): ImgGolfProvider = imgGolfProvider

    @Provides
    @Singleton
    fun providesDomainProvider(): SBDomainProvider {
        return domainProvider
    }

    @Provides
    @Singleton
    fun providesThirdPartContentProvider(): ThirdPartyContentProvider {
        return thirdPartyContentProvider
    }

    @Provides
    @Singleton
    fun providesCurrencyFormatProvider(): CurrencyFormatProvider = currencyFormatProvider

    /**
     * Each service is created from the shared DkNetworking against one named BaseDomain, and the
     * Named string must match a domain provider below exactly or Dagger reports a missing binding.
     * Here "API_BaseDomain" resolves to domainProvider.apiBaseUrl.
     */
    @Provides
    @Singleton
    fun providesLiveBetOffersService(
        client: DkNetworking,
        @Named("API_BaseDomain")
        baseDomain: BaseDomain
    ): LiveBetOffersService {
        return client.createService(baseDomain, LiveBetOffersService::class.java)
    }

    /**
     * StadiumService is bound to the "API_SportsContent" domain, so its requests use
     * sportsContentApiUrl prefixed by sportsContentPrefixedPathSegments.
     */
    @Provides
    @Singleton
    fun providesStadiumService(
        client: DkNetworking,
        @Named("API_SportsContent")
        sportsContentDomain: BaseDomain
    ): StadiumService {
        return client.createService(sportsContentDomain, StadiumService::class.java)
    }

    /**
     * BlurbsService also feeds DefaultPayTableProvider further down.
     */
    @Provides
    @Singleton
    fun providesBlurbsService(
        client: DkNetworking,
        @Named("Blurbs_BaseDomain")
        baseDomain: BaseDomain
    ): BlurbsService {
        return client.createService(baseDomain, BlurbsService::class.java)
    }

    /**
     * PromotionsService talks to the "Blitz_BaseDomain", i.e. blitzBaseUrl, not the main API
     * domain.
     */
    @Provides
    @Singleton
    fun providesPromotionsService(
        client: DkNetworking,
        @Named("Blitz_BaseDomain")
        apiBaseDomain: BaseDomain
    ): PromotionsService {
        return client.createService(apiBaseDomain, PromotionsService::class.java)
    }

    @Provides
    @Singleton
    fun providesSchraderService(
        client: DkNetworking,
        @Named("Schrader_BaseDomain")
        apiBaseDomain: BaseDomain
    ): SchraderService {
        return client.createService(apiBaseDomain, SchraderService::class.java)
    }

    /**
     * One shared wrapper around the host's pusherClient, decoding payloads with the injected Gson;
     * the PubSubCoordinator registers this same instance.
     */
    @Provides
    @Singleton
    fun providesSportsbookSdkPusherClient(gson: Gson): SportsbookSdkPusherClient =
        SportsbookSdkPusherClient(pusherClient, gson)

    /**
     * Builds the LongshotClient from an adapter over the host callbacks, a fixed header supplier
     * and the tracking coordinator.
     */
    @Provides
    @Singleton
    fun providesLongshotClient(
        trackingCoordinator: TrackingCoordinator,
        jwtManager: EnterpriseJwtManager
    ): LongshotClient {
        // Four members forward straight to the host's longshotCallbacks, but JWT registration is
        // routed to EnterpriseJwtManager instead, so the socket's auth token comes from the same
        // manager used by the Shelby client and pay table provider.
        val longshotClientManagers = object : LongshotClientCallbacks {
            override fun getSocketUrl(): String = longshotCallbacks.getSocketUrl()
            override fun getSiteName(): String = longshotCallbacks.getSiteName()
            override fun getLocale(): String = longshotCallbacks.getLocale()
            override fun enableLiveInGameWebSocketExperience(): Boolean = longshotCallbacks.enableLiveInGameWebSocketExperience()
            override fun registerReceiveJWTCallback(onJWTToken: (String) -> Unit) {
                // The manager's callback may deliver a null token; orEmpty turns it into ""
                // because onJWTToken only accepts a non-null String.
                jwtManager.getInstance().registerReceiveJWTCallback { onJWTToken(it.orEmpty()) }
            }
        }

        // Supplied as a lambda returning a fresh map on each call; the values are constants, so
        // every call yields the same three headers.
        val customHeadersManager = {
            mapOf(
                "X-Client-OS" to "Android",
                "X-Client-Name" to "sb-android",
                "X-Client-Version" to "storybook"
            )
        }
        return LongshotClient(longshotClientManagers, customHeadersManager, trackingCoordinator)
    }

    /**
     * The Pusher wrapper is registered first in every case, then exactly one socket client is
     * added.
     */
    @Provides
    @Singleton
    fun providesPubSubCoordinator(
        longshotClient: LongshotClient,
        sportsbookSdkPusherClient: SportsbookSdkPusherClient
    ) = PubSubCoordinator().apply {
        registerPubSubClient(sportsbookSdkPusherClient)

        // With no host socket provider the LongshotClient is used; otherwise a
        // XamarinPubSubManager over the host provider takes its place. Dagger still resolves the
        // longshotClient parameter in both branches.
        if (xamarinWebSocketProvider == null) {
            registerPubSubClient(longshotClient)
        } else {
            registerPubSubClient(XamarinPubSubManager(xamarinWebSocketProvider))
        }
    }

    /**
     * The channel prefix is passed as a lambda so pusherClient.betOffersPusherChannelPrefix is
     * re-read on each use, while the live-in-game flag is read once when the singleton is created.
     */
    @Provides
    @Singleton
    fun providesOffersChannel(pubSubCoordinator: PubSubCoordinator): OffersChannel {
        return OffersChannel( { pusherClient.betOffersPusherChannelPrefix }, pubSubCoordinator,
            longshotCallbacks.enableLiveInGameWebSocketExperience())
    }

    /**
     * Same inputs as OffersChannel: a prefix lambda re-read on use and the live-in-game flag fixed
     * at creation.
     */
    @Provides
    @Singleton
    fun providesEventChannel(pubSubCoordinator: PubSubCoordinator): EventChannel {
        return EventChannel({ pusherClient.betOffersPusherChannelPrefix }, pubSubCoordinator,
            longshotCallbacks.enableLiveInGameWebSocketExperience())
    }

    /**
     * Generic and PrePacks channels take only the coordinator, so they publish over whichever
     * socket client it registered.
     */
    @Provides
    @Singleton
    fun providesGenericChannel(pubSubCoordinator: PubSubCoordinator): GenericChannel {
        return GenericChannel(pubSubCoordinator)
    }

    @Provides
    @Singleton
    fun providesPrePacksChannel(pubSubCoordinator: PubSubCoordinator): PrePacksChannel {
        return PrePacksChannel(pubSubCoordinator)
    }

    /**
     * The parameter resolves through providesBetSlipProvider, which returns the constructor's
     * betSlipProvider, so the manager wraps the host's object.
     */
    @Singleton
    @Provides
    fun providesBetSlipManager(betSlipProvider: BetSlipProvider) = BetSlipManager(betSlipProvider)

    @Provides
    @Singleton
    fun providesBetSlipProvider(): BetSlipProvider = betSlipProvider

    @Provides
    @Singleton
    fun providesCampaignProvider(): CampaignProvider = campaignProvider

    @Provides
    @Singleton
    fun providesFeatureFlagProvider(): FeatureFlagProvider = featureFlagProvider

    @Provides
    @Singleton
    fun providesPromotionsProvider(): PromotionsProvider = promotionsProvider

    /**
     * DkstaticService and LivestreamService both use "SB_BaseDomain", which resolves
     * domainProvider.baseUrl with no prefixed path segments.
     */
    @Provides
    @Singleton
    fun providesDkstaticService(
        client: DkNetworking,
        @Named("SB_BaseDomain") baseDomain: BaseDomain
    ): DkstaticService =
        client.createService(baseDomain, DkstaticService::class.java)

    @Provides
    @Singleton
    fun providesLivestreamService(
        client: DkNetworking,
        @Named("SB_BaseDomain") baseDomain: BaseDomain
    ): LivestreamService {
        return client.createService(baseDomain, LivestreamService::class.java)
    }

    /**
     * Binds the LiveBetOffersRepositoryFactory interface to the API implementation, combining REST
     * services with the offers and event channels for live updates.
     */
    @Provides
    @Singleton
    fun providesApiLiveBetOffersRepositoryFactory(
        service: LiveBetOffersService,
        dkstaticService: DkstaticService,
        domainProvider: SBDomainProvider,
        offersChannel: OffersChannel,
        eventChannel: EventChannel,
        playerImageProvider: PlayerImageProvider,
    ): LiveBetOffersRepositoryFactory {
        return ApiLiveBetOffersRepositoryFactory(
            service,
            dkstaticService,
            domainProvider,
            offersChannel,
            eventChannel,
            playerImageProvider,
        )
    }

    /**
     * A single repository instance is shared by the player image provider and the team, search,
     * league, event and my-bets factories.
     */
    @Provides
    @Singleton
    fun providesLeagueMetadataRepository(
        dkstaticService: DkstaticService,
        domainProvider: SBDomainProvider,
    ): LeagueMetadataRepository {
        return LeagueMetadataRepository(dkstaticService, domainProvider)
    }

    /**
     * LeaguePlayerImageProvider reads featureFlagProvider from the field rather than a parameter;
     * that is the object providesFeatureFlagProvider binds. The chain here is PlayerImageProvider
     * -> LeagueMetadataRepository -> DkstaticService -> DkNetworking.
     */
    @Provides
    @Singleton
    fun providesPlayerImageProvider(
        leagueMetadataRepository: LeagueMetadataRepository,
        domainProvider: SBDomainProvider,
    ): PlayerImageProvider {
        return LeaguePlayerImageProvider(
            leagueMetadataRepository,
            domainProvider,
            featureFlagProvider,
        )
    }

    /**
     * Needs only tracking, deep-link dispatch and feature flags; no service or channel is
     * injected.
     */
    @Provides
    @Singleton
    fun providesLiveInGameEnvironment(
        trackingCoordinator: TrackingCoordinator,
        deeplinkDispatcher: DeeplinkDispatcher,
        featureFlagProvider: FeatureFlagProvider,
    ): LiveInGameEnvironment {
        return LiveInGameEnvironment(
            trackingCoordinator,
            deeplinkDispatcher,
            featureFlagProvider,
        )
    }

    /**
     * Combines the Scout and Dugout services with the generic channel and shared metadata for team
     * pages.
     */
    @Provides
    @Singleton
    fun providesTeamPageEnvironmentFactory(
        trackingCoordinator: TrackingCoordinator,
        deeplinkDispatcher: DeeplinkDispatcher,
        scoutService: ScoutService,
        dugoutService: DugoutService,
        leagueMetadataRepository: LeagueMetadataRepository,
        channel: GenericChannel,
        playerImageProvider: PlayerImageProvider,
    ): TeamPageEnvironmentFactory {
        return TeamPageEnvironmentFactory(
            trackingCoordinator,
            deeplinkDispatcher,
            scoutService,
            dugoutService,
            leagueMetadataRepository,
            channel,
            playerImageProvider,
        )
    }

    /**
     * appStorageProvider and dataStorageManager come from the constructor fields, so this factory
     * receives null when the host supplied no DataStorageManager.
     */
    @Provides
    @Singleton
    fun providesSearchPageEnvironmentFactory(
        trackingCoordinator: TrackingCoordinator,
        deeplinkDispatcher: DeeplinkDispatcher,
        schraderService: SchraderService,
        featureFlagProvider: FeatureFlagProvider,
        domainProvider: SBDomainProvider,
        channel: GenericChannel,
        leagueMetadataRepository: LeagueMetadataRepository,
    ): SearchPageEnvironmentFactory {
        return SearchPageEnvironmentFactory(
            trackingCoordinator,
            deeplinkDispatcher,
            schraderService,
            appStorageProvider,
            dataStorageManager,
            leagueMetadataRepository,
            featureFlagProvider,
            domainProvider,
            channel,
        )
    }

    /**
     * Exposes the host's parlay config so the league page factory can take it as a parameter.
     */
    @Provides
    @Singleton
    fun providesProgressiveParlayConfigProvider(): ProgressiveParlayConfigProvider =
        progressiveParlayConfigProvider

    /**
     * The widest consumer: it pulls in three channels, four services, bet slip state and the pay
     * table provider, so constructing it triggers most of the graph, including DkNetworking and
     * EnterpriseJwtManager. appStorageProvider and the nullable dataStorageManager come from
     * fields.
     */
    @Provides
    @Singleton
    fun providesLeaguePageEnvironmentFactory(
        trackingCoordinator: TrackingCoordinator,
        deeplinkDispatcher: DeeplinkDispatcher,
        betOffersService: LiveBetOffersService,
        stadiumService: StadiumService,
        livestreamService: LivestreamService,
        prePacksService: PrePacksService,
        featureFlagProvider: FeatureFlagProvider,
        domainProvider: SBDomainProvider,
        imgGolfProvider: ImgGolfProvider,
        channel: GenericChannel,
        prePacksChannel: PrePacksChannel,
        eventChannel: EventChannel,
        leagueMetadataRepository: LeagueMetadataRepository,
        playerImageProvider: PlayerImageProvider,
        betSlipProvider: BetSlipProvider,
        betSlipManager: BetSlipManager,
        campaignProvider: CampaignProvider,
        payTableProvider: PayTableProvider,
        progressiveParlayConfigProvider: ProgressiveParlayConfigProvider,
    ): LeaguePageEnvironmentFactory {
        return LeaguePageEnvironmentFactory(
            trackingCoordinator,
            deeplinkDispatcher,
            betOffersService,
            stadiumService,
            livestreamService,
            prePacksService,
            leagueMetadataRepository,
            featureFlagProvider,
            domainProvider,
            imgGolfProvider,
            channel,
            prePacksChannel,
            eventChannel,
            appStorageProvider,
            dataStorageManager,
            playerImageProvider,
            betSlipProvider,
            betSlipManager,
            campaignProvider,
            payTableProvider,
            progressiveParlayConfigProvider,
        )
    }

    /**
     * Event pages receive only the live offers service, shared metadata and the generic channel.
     */
    @Provides
    @Singleton
    fun providesEventPageEnvironmentFactory(
        trackingCoordinator: TrackingCoordinator,
        deeplinkDispatcher: DeeplinkDispatcher,
        betOffersService: LiveBetOffersService,
        leagueMetadataRepository: LeagueMetadataRepository,
        channel: GenericChannel,
    ): EventPageEnvironmentFactory {
        return EventPageEnvironmentFactory(
            trackingCoordinator,
            deeplinkDispatcher,
            betOffersService,
            leagueMetadataRepository,
            channel,
        )
    }

    /**
     * Promotion screens get tracking and deep links only; PromotionsService is injected elsewhere.
     */
    @Provides
    @Singleton
    fun providesPromotionsEnvironment(
        trackingCoordinator: TrackingCoordinator,
        deeplinkDispatcher: DeeplinkDispatcher
    ): PromotionsEnvironment {
        return PromotionsEnvironment(trackingCoordinator, deeplinkDispatcher)
    }

    /**
     * No Singleton here, so every injection point receives a new FrameRateTrackerFactory.
     */
    @Provides
    fun providesFrameRateTrackerFactory(trackingCoordinator: TrackingCoordinator) =
        FrameRateTrackerFactory(trackingCoordinator)

    /**
     * One JWT manager shared by the Longshot adapter, the Shelby socket client and the pay table
     * provider; externalEnterpriseJwtProvider may be null and is passed unchanged. It depends on
     * WagerService, which in turn needs DkNetworking.
     */
    @Provides
    @Singleton
    fun providesEnterpriseJwtManager(
        authProvider: AuthProvider,
        wagerService: WagerService
    ): EnterpriseJwtManager {
        return EnterpriseJwtManager(
            externalEnterpriseJwtProvider,
            authProvider,
            wagerService
        )
    }

    /**
     * Scout requests go to scoutBaseUrl with scoutPrefixedPathSegments added by its BaseDomain.
     */
    @Provides
    @Singleton
    fun providesScoutService(
        client: DkNetworking,
        @Named("Scout_BaseDomain") scoutBaseDomain: BaseDomain
    ): ScoutService {
        return client.createService(scoutBaseDomain, ScoutService::class.java)
    }

    /**
     * FanaticService is only consumed by the favorites environment factory.
     */
    @Provides
    @Singleton
    fun providesFanaticService(
        client: DkNetworking,
        @Named("Fanatic_BaseDomain") fanaticBaseDomain: BaseDomain
    ): FanaticService {
        return client.createService(fanaticBaseDomain, FanaticService::class.java)
    }

    /**
     * Combines Scout and Fanatic services with FavoritesProvider, which itself depends on
     * PlayerImageProvider.
     */
    @Provides
    @Singleton
    fun providesFavoritesEnvironmentFactory(
        trackingCoordinator: TrackingCoordinator,
        deeplinkDispatcher: DeeplinkDispatcher,
        scoutService: ScoutService,
        fanaticService: FanaticService,
        favoritesProvider: FavoritesProvider
    ): FavoritesEnvironmentFactory {
        return FavoritesEnvironmentFactory(
            trackingCoordinator,
            deeplinkDispatcher,
            scoutService,
            fanaticService,
            favoritesProvider
        )
    }

    /**
     * FavoritesProvider pairs the auth state with player images.
     */
    @Provides
    @Singleton
    fun providesFavoritesProvider(
        authProvider: AuthProvider,
        playerImageProvider: PlayerImageProvider
    ): FavoritesProvider {
        return FavoritesProvider(authProvider, playerImageProvider)
    }

    /**
     * Built on the module's Context; as a singleton it is the instance the Shelby socket client
     * observes.
     */
    @Provides
    @Singleton
    fun providesNetworkConnectivityProvider(): NetworkConnectivityProvider {
        return NetworkConnectivityProviderImpl(context)
    }

    /**
     * DugoutService is consumed by the team page factory.
     */
    @Provides
    @Singleton
    fun providesDugoutService(
        client: DkNetworking,
        @Named("Dugout_BaseDomain") dugoutBaseDomain: BaseDomain
    ): DugoutService {
        return client.createService(dugoutBaseDomain, DugoutService::class.java)
    }

    /**
     * WagerService feeds EnterpriseJwtManager, so any binding that needs a JWT indirectly needs
     * this service.
     */
    @Provides
    @Singleton
    fun providesWagerService(
        client: DkNetworking,
        @Named("Wager_BaseDomain") wagerBaseDomain: BaseDomain
    ): WagerService {
        return client.createService(wagerBaseDomain, WagerService::class.java)
    }

    /**
     * PrePacksService is consumed by the league page factory alongside PrePacksChannel.
     */
    @Provides
    @Singleton
    fun providesPrePacksService(
        client: DkNetworking,
        @Named("PrePacks_BaseDomain")
        apiBaseDomain: BaseDomain
    ): PrePacksService {
        return client.createService(apiBaseDomain, PrePacksService::class.java)
    }

    /**
     * Each domain maps only defaultEnvironment to a URL lambda, so domainProvider.baseUrl is read
     * when the lambda runs rather than frozen at provision. The "sb" and "api" domains pass no
     * path-segment lambda; the other nine do.
     */
    @Provides
    @Singleton
    @Named("SB_BaseDomain")
    fun providesSbBaseDomain(): BaseDomain {
        return BaseDomain(
            "sb",
            mapOf(defaultEnvironment to { domainProvider.baseUrl }),
            getDefaultQueryParams(),
            getDefaultHeaders(),
        )
    }

    /**
     * Same shape as the SB domain, resolving apiBaseUrl with no prefixed path segments.
     */
    @Provides
    @Singleton
    @Named("API_BaseDomain")
    fun providesApiBaseDomain(): BaseDomain {
        return BaseDomain(
            "api",
            mapOf(defaultEnvironment to { domainProvider.apiBaseUrl }),
            getDefaultQueryParams(),
            getDefaultHeaders(),
        )
    }

    /**
     * Blitz is the third domain without a path-segment lambda.
     */
    @Provides
    @Singleton
    @Named("Blitz_BaseDomain")
    fun providesBlitzBaseDomain(): BaseDomain {
        return BaseDomain(
            "blitz",
            mapOf(defaultEnvironment to { domainProvider.blitzBaseUrl }),
            getDefaultQueryParams(),
            getDefaultHeaders(),
        )
    }

    /**
     * The fifth argument supplies scoutPrefixedPathSegments lazily, so a change in domainProvider
     * is picked up on the next read.
     */
    @Provides
    @Singleton
    @Named("Scout_BaseDomain")
    fun providesScoutBaseDomain(): BaseDomain {
        return BaseDomain(
            "scout",
            mapOf(defaultEnvironment to { domainProvider.scoutBaseUrl }),
            getDefaultQueryParams(),
            getDefaultHeaders(),
            { domainProvider.scoutPrefixedPathSegments },
        )
    }

    /**
     * Schrader adds schraderPrefixedPathSegments the same way.
     */
    @Provides
    @Singleton
    @Named("Schrader_BaseDomain")
    fun providesSchraderBaseDomain(): BaseDomain {
        return BaseDomain(
            "schrader",
            mapOf(defaultEnvironment to { domainProvider.schraderBaseUrl }),
            getDefaultQueryParams(),
            getDefaultHeaders(),
            { domainProvider.schraderPrefixedPathSegments },
        )
    }

    /**
     * Dugout adds dugoutPrefixedPathSegments.
     */
    @Provides
    @Singleton
    @Named("Dugout_BaseDomain")
    fun providesDugoutBaseDomain(): BaseDomain {
        return BaseDomain(
            "dugout",
            mapOf(defaultEnvironment to { domainProvider.dugoutBaseUrl }),
            getDefaultQueryParams(),
            getDefaultHeaders(),
            { domainProvider.dugoutPrefixedPathSegments },
        )
    }

    /**
     * Wager adds wagerPrefixedPathSegments.
     */
    @Provides
    @Singleton
    @Named("Wager_BaseDomain")
    fun providesWagerBaseDomain(): BaseDomain {
        return BaseDomain(
            "wager",
            mapOf(defaultEnvironment to { domainProvider.wagerBaseUrl }),
            getDefaultQueryParams(),
            getDefaultHeaders(),
            { domainProvider.wagerPrefixedPathSegments },
        )
    }

    /**
     * Fanatic adds fanaticPrefixedPathSegments.
     */
    @Provides
    @Singleton
    @Named("Fanatic_BaseDomain")
    fun providesFanaticBaseDomain(): BaseDomain {
        return BaseDomain(
            "fanatic",
            mapOf(defaultEnvironment to { domainProvider.fanaticBaseUrl }),
            getDefaultQueryParams(),
            getDefaultHeaders(),
            { domainProvider.fanaticPrefixedPathSegments },
        )
    }

    /**
     * PrePacks adds prePacksPrefixedPathSegments.
     */
    @Provides
    @Singleton
    @Named("PrePacks_BaseDomain")
    fun providesPrePacksBaseDomain(): BaseDomain {
        return BaseDomain(
            "prepacks",
            mapOf(defaultEnvironment to { domainProvider.prePacksBaseUrl }),
            getDefaultQueryParams(),
            getDefaultHeaders(),
            { domainProvider.prePacksPrefixedPathSegments },
        )
    }

    /**
     * Named "API_SportsContent" but identified internally as "stadium"; it reads
     * sportsContentApiUrl and sportsContentPrefixedPathSegments.
     */
    @Provides
    @Singleton
    @Named("API_SportsContent")
    fun providesSportsContentDomain(): BaseDomain {
        return BaseDomain(
            "stadium",
            mapOf(defaultEnvironment to { domainProvider.sportsContentApiUrl }),
            getDefaultQueryParams(),
            getDefaultHeaders(),
            { domainProvider.sportsContentPrefixedPathSegments },
        )
    }

    /**
     * Blurbs adds blurbsPrefixedPathSegments.
     */
    @Provides
    @Singleton
    @Named("Blurbs_BaseDomain")
    fun providesBlurbsBaseDomain(): BaseDomain {
        return BaseDomain(
            "blurbs",
            mapOf(defaultEnvironment to { domainProvider.blurbsBaseUrl }),
            getDefaultQueryParams(),
            getDefaultHeaders(),
            { domainProvider.blurbsPrefixedPathSegments },
        )
    }

    /**
     * All eleven named domains are handed to SBNetworkingEnvironment, so adding a domain means a
     * new Named provider plus a matching parameter here passed on to the environment.
     */
    @Provides
    @Singleton
    fun providesNetworking(
        gson: Gson,
        @Named("SB_BaseDomain") baseDomain: BaseDomain,
        @Named("API_BaseDomain") apiBaseDomain: BaseDomain,
        @Named("Scout_BaseDomain") scoutBaseDomain: BaseDomain,
        @Named("Blitz_BaseDomain") blitzBaseDomain: BaseDomain,
        @Named("Dugout_BaseDomain") dugoutBaseDomain: BaseDomain,
        @Named("Wager_BaseDomain") wagerBaseDomain: BaseDomain,
        @Named("Schrader_BaseDomain") schraderBaseDomain: BaseDomain,
        @Named("Fanatic_BaseDomain") fanaticBaseDomain: BaseDomain,
        @Named("PrePacks_BaseDomain") prePacksBaseDomain: BaseDomain,
        @Named("API_SportsContent") sportsContentDomain: BaseDomain,
        @Named("Blurbs_BaseDomain") blurbsBaseDomain: BaseDomain,
        trackingCoordinator: TrackingCoordinator
    ): DkNetworking {
        // The tracking coordinator is wrapped in a MutableStateFlow holding it as its initial
        // value; the cookie and mock interceptors read domainProvider, and the mock one also needs
        // the Context.
        val networkInterceptors = listOf<Interceptor>(
            ApiTrackingInterceptor(MutableStateFlow(trackingCoordinator)),
            SBCookieInterceptor(domainProvider),
            SBMockInterceptor(context, domainProvider),
            SetCookieInterceptor(),
        )
        // The single DkNetworking built here backs every createService call in this module, so all
        // services share its interceptors and default headers.
        return DkNetworking(
            environment = SBNetworkingEnvironment(
                context,
                defaultEnvironment,
                gson,
                baseDomain,
                apiBaseDomain,
                scoutBaseDomain,
                blitzBaseDomain,
                dugoutBaseDomain,
                wagerBaseDomain,
                schraderBaseDomain,
                fanaticBaseDomain,
                prePacksBaseDomain,
                sportsContentDomain,
                blurbsBaseDomain,
                _interceptors = networkInterceptors,
            ),
        )
    }

    /**
     * The lambda ignores its domain and environment arguments, so all domains send identical
     * headers. For appId "app", appVersion "1.0", devicePlatform "Android", deviceModel "ModelX"
     * and deviceVersion "14", User-Agent becomes "app/1.0 (Android; ModelX; Android 14)".
     */
    private fun getDefaultHeaders(): (BaseDomain, Environment) -> List<NamedValue> = { _, _ ->
        listOf(
            NamedValue(
                "User-Agent",
                "${deviceInfo.appId}/${deviceInfo.appVersion} " +
                        "(${deviceInfo.devicePlatform}; ${deviceInfo.deviceModel}; " +
                        "Android ${deviceInfo.deviceVersion})",
            ),
            NamedValue("Content-Type", "application/json;charset=utf-8"),
            NamedValue("Accept", "application/json"),
        )
    }

    /**
     * Also ignores its arguments, so every domain gets the single query parameter format=json.
     */
    private fun getDefaultQueryParams(): (BaseDomain, Environment) -> List<NamedValue> = { _, _ ->
        listOf(NamedValue("format", "json"))
    }

    /**
     * Unlike the other page factories, my bets reads bets from IBetsService, the Shelby socket
     * path, rather than a REST service.
     */
    @Provides
    @Singleton
    fun providesMyBetsEnvironmentFactory(
        trackingCoordinator: TrackingCoordinator,
        deeplinkDispatcher: DeeplinkDispatcher,
        authProvider: AuthProvider,
        betsService: IBetsService,
        leagueMetadataRepository: LeagueMetadataRepository,
        currencyFormatProvider: CurrencyFormatProvider
    ): MyBetsEnvironmentFactory {
        return MyBetsEnvironmentFactory(
            trackingCoordinator,
            deeplinkDispatcher,
            authProvider,
            betsService,
            leagueMetadataRepository,
            currencyFormatProvider,
        )
    }

    /**
     * The URL is passed as a lambda over domainProvider.shelbyBaseUrl, so it is read when the
     * client asks for it; connectivity and JWT manager are the shared singletons.
     */
    @Provides
    @Singleton
    fun providesShelbyWebSocketClient(
        networkConnectivityProvider: NetworkConnectivityProvider,
        trackingCoordinator: TrackingCoordinator,
        jwtManager: EnterpriseJwtManager
    ): IShelbyWebSocketClient {
        return ShelbyWebSocketClient(
            trackingCoordinator,
            { domainProvider.shelbyBaseUrl },
            networkConnectivityProvider = networkConnectivityProvider,
            jwtManager = jwtManager
        )
    }

    /**
     * BetsService sits on the shared Shelby client and the auth provider and is bound as
     * IBetsService for the my-bets factory.
     */
    @Provides
    @Singleton
    fun providesBetsService(
        shelbyWebSocketClient: IShelbyWebSocketClient,
        authProvider: AuthProvider
    ): IBetsService {
        return BetsService(
            shelbyWebSocketClient,
            authProvider
        )
    }

    // Provides BottomSheetProvider as an element of a `Set<BottomSheetProvider>` multibinding point.
    @Provides
    @IntoSet
    fun providePayTableBottomSheetProvider(): BottomSheetProvider =
        PayTableBottomSheetProvider()

    /**
     * The storage argument is dataStorageManager passed through orDefault, with a
     * DataAppStorageManager over appStorageProvider given as the alternative. This binding feeds
     * both the league page and bottom sheet factories.
     */
    @Provides
    @Singleton
    fun providePayoutTableProvider(
        jwtManager: EnterpriseJwtManager,
        blurbsService: BlurbsService
    ): PayTableProvider =
        DefaultPayTableProvider(
            jwtManager,
            blurbsService,
            dataStorageManager
                .orDefault { DataAppStorageManager(appStorageProvider) }
        )

    /**
     * Bottom sheets share the same PayTableProvider and BetSlipManager singletons as the league
     * page, so slip and pay table state is common to both.
     */
    @Provides
    @Singleton
    fun provideBottomSheetEnvironmentFactory(
        trackingCoordinator: TrackingCoordinator,
        deeplinkDispatcher: DeeplinkDispatcher,
        payTableProvider: PayTableProvider,
        betSlipManager: BetSlipManager,
        currencyFormatProvider: CurrencyFormatProvider
    ): BottomSheetEnvironmentFactory = BottomSheetEnvironmentFactory(
        trackingCoordinator,
        deeplinkDispatcher,
        payTableProvider,
        betSlipManager,
        currencyFormatProvider
    )
}
