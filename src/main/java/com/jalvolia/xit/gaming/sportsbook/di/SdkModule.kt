/*
 * Supplies the sportsbook SDK's Dagger singleton bindings, pairing mock feature flags, domain
 * provider, Xamarin pusher client, Longshot callbacks and enterprise JWT provider with real
 * objects built on them. The mock pusher client feeds SportsbookSdkPusherClient, which is
 * registered in one PubSubCoordinator alongside LongshotClient. OffersChannel and EventChannel
 * then take that coordinator plus the pusher client's channel prefix. Services come from
 * DkNetworking against the "SB_BaseDomain" domain, and ApiLiveBetOffersRepositoryFactory joins
 * those services, both channels and the player image provider. The header and query-parameter
 * helpers are plain functions, not bindings.
 */
package com.jalvolia.xit.gaming.sportsbook.di

import com.jalvolia.gamingobjects.IBrandConfig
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
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.di.mock.MockEnterpriseJwtProvider
import com.jalvolia.xit.gaming.sportsbook.di.mock.MockFeatureFlagProvider
import com.jalvolia.xit.gaming.sportsbook.di.mock.MockLongshotClientCallbacks
import com.jalvolia.xit.gaming.sportsbook.di.mock.MockSBDomainProvider
import com.jalvolia.xit.gaming.sportsbook.di.mock.MockXamarinPusherClient
import com.jalvolia.xit.gaming.sportsbook.init.EnterpriseJwtProvider
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.enterprisejwt.EnterpriseJwtManager
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.WagerService
import com.jalvolia.xit.gaming.sportsbook.pubsub.SportsbookSdkPusherClient
import com.jalvolia.xit.gaming.sportsbook.pubsub.XamarinPusherClient
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.EventChannel
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.OffersChannel
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.builder.ApiLiveBetOffersRepositoryFactory
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.builder.LiveBetOffersRepositoryFactory
import com.jalvolia.xit.gaming.sportsbook.support.BrandConfig
import com.jalvolia.xit.gaming.sportsbook.util.LeaguePlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.viewmodel.liveingame.LiveInGameEnvironment
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * This module can be used to inject mock instances.
 */
@Module
object SdkModule {

    @Provides
    @Singleton
    fun providesFeatureFlagProvider(): FeatureFlagProvider {
        return MockFeatureFlagProvider()
    }

    @Provides
    @Singleton
    fun providesDomainProvider(): SBDomainProvider = MockSBDomainProvider()

    /**
     * This single mock is shared by SportsbookSdkPusherClient and both channel bindings, which
     * read its betOffersPusherChannelPrefix.
     */
    @Provides
    @Singleton
    fun providesXamarinPusherClient(): XamarinPusherClient = MockXamarinPusherClient()

    @Provides
    @Singleton
    fun providesLongshotClientCallbacks(): LongshotClientCallbacks = MockLongshotClientCallbacks()

    /**
     * The constructor takes the pusher client first and Gson second, the reverse of this method's
     * parameter order.
     */
    @Provides
    @Singleton
    fun providesSportsbookSdkPusherClient(gson: Gson, pusherClient: XamarinPusherClient): SportsbookSdkPusherClient {
        return SportsbookSdkPusherClient(pusherClient, gson)
    }

    @Provides
    @Singleton
    fun providesEnterpriseJwtProvider(): EnterpriseJwtProvider = MockEnterpriseJwtProvider()

    /**
     * The external JWT provider is passed first, ahead of authProvider and wagerService, matching
     * EnterpriseJwtManager's constructor order.
     */
    @Provides
    @Singleton
    fun providesEnterpriseJwtManager(authProvider: AuthProvider,
                                     wagerService: WagerService,
                                     externalEnterpriseJwtProvider: EnterpriseJwtProvider): EnterpriseJwtManager {
        return EnterpriseJwtManager(externalEnterpriseJwtProvider, authProvider, wagerService)
    }

    /**
     * BrandConfig is a Kotlin object, so every injection of IBrandConfig receives that same
     * object.
     */
    @Provides
    @Singleton
    fun providedBrandConfig(): IBrandConfig = BrandConfig

    fun getDefaultHeaders(): (BaseDomain, Environment) -> List<NamedValue> {
        // Created once per getDefaultHeaders call and captured by the lambda, so every request
        // built from one returned lambda reads this same DeviceInfo.
        var deviceInfo = DeviceInfo()
        return { _: BaseDomain, _: Environment ->
            listOf(
                NamedValue("User-Agent", "${deviceInfo.appId}/${deviceInfo.appVersion} (${deviceInfo.devicePlatform}; ${deviceInfo.deviceModel}; Android ${deviceInfo.deviceVersion})"),
                NamedValue("Content-Type", "application/json;charset=utf-8"),
                NamedValue("Accept", "application/json"),
            )
        }
    }

    /**
     * Like the header helper, this is a plain function whose lambda ignores its arguments and
     * always returns the single pair format=json.
     */
    fun getDefaultQueryParams(): (BaseDomain, Environment) -> List<NamedValue> {
        return { _: BaseDomain, _: Environment ->
            listOf(
                NamedValue("format", "json")
            )
        }
    }

    @Provides
    @Singleton
    fun providesPubSubCoordinator(
        longshotClient: LongshotClient,
        sportsbookSdkPusherClient: SportsbookSdkPusherClient
    ): PubSubCoordinator {
        // Each call builds a fresh coordinator. @Singleton limits this to one per component, so
        // both channels below receive the same coordinator with both clients already registered.
        val pubSubCoordinator = PubSubCoordinator()
        // register PusherClients
        pubSubCoordinator.registerPubSubClient(sportsbookSdkPusherClient)
        pubSubCoordinator.registerPubSubClient(longshotClient)
        return pubSubCoordinator
    }

    /**
     * DkstaticService is also consumed by the live-bet-offers repository factory, so both share
     * one singleton service.
     */
    @Provides
    @Singleton
    fun providesLeagueMetadataRepository(
        dkstaticService: DkstaticService,
        domainProvider: SBDomainProvider
    ): LeagueMetadataRepository = LeagueMetadataRepository(dkstaticService, domainProvider)

    /**
     * The image provider depends on the metadata repository above, so Dagger builds that
     * repository first.
     */
    @Provides
    @Singleton
    fun providesPlayerImageProvider(
        leagueMetadataRepository: LeagueMetadataRepository,
        domainProvider: SBDomainProvider,
        featureFlagProvider: FeatureFlagProvider
    ): PlayerImageProvider = LeaguePlayerImageProvider(
        leagueMetadataRepository,
        domainProvider,
        featureFlagProvider
    )

    @Provides
    @Singleton
    fun providesLiveInGameEnvironment(
        trackingCoordinator: TrackingCoordinator,
        deeplinkDispatcher: DeeplinkDispatcher,
        featureFlagProvider: FeatureFlagProvider
    ): LiveInGameEnvironment {
        return LiveInGameEnvironment(
            trackingCoordinator,
            deeplinkDispatcher,
            featureFlagProvider
        )
    }

    @Provides
    @Singleton
    fun providesLiveBetOffersService(
        client: DkNetworking,
        @Named("SB_BaseDomain") sbBaseDomain: BaseDomain
    ): LiveBetOffersService {
        return client.createService(sbBaseDomain, LiveBetOffersService::class.java)
    }

    @Provides
    @Singleton
    fun providesDkstaticService(
        client: DkNetworking,
        @Named("SB_BaseDomain") baseDomain: BaseDomain
    ): DkstaticService {
        return client.createService(baseDomain, DkstaticService::class.java)
    }

    @Provides
    @Singleton
    fun providesOffersChannel(
        pusherClient: XamarinPusherClient,
        @Suppress("DEPRECATION") longshotCallbacks: LongshotClientCallbacks,
        pubSubCoordinator: PubSubCoordinator
    ) =
        OffersChannel(
            channelPrefixProvider = {
                pusherClient.betOffersPusherChannelPrefix
            },
            pubSubCoordinator,
            longshotCallbacks.enableLiveInGameWebSocketExperience()
        )

    /**
     * Wired exactly like OffersChannel: same prefix source, same coordinator, same once-evaluated
     * web-socket flag.
     */
    @Provides
    @Singleton
    fun providesEventChannel(
        pusherClient: XamarinPusherClient,
        @Suppress("DEPRECATION") longshotCallbacks: LongshotClientCallbacks,
        pubSubCoordinator: PubSubCoordinator
    ) =
        EventChannel(
            channelPrefixProvider = {
                pusherClient.betOffersPusherChannelPrefix
            },
            pubSubCoordinator,
            longshotCallbacks.enableLiveInGameWebSocketExperience()
        )

    /**
     * In this module, this factory is the only consumer of LiveBetOffersService, OffersChannel and
     * EventChannel. Its return type is the LiveBetOffersRepositoryFactory interface, so injection
     * sites see only that type.
     */
    @Provides
    @Singleton
    fun providesApiLiveBetOffersRepositoryFactory(
        service: LiveBetOffersService,
        dkstaticService: DkstaticService,
        domainProvider: SBDomainProvider,
        offersChannel: OffersChannel,
        eventChannel: EventChannel,
        playerImageProvider: PlayerImageProvider
    ): LiveBetOffersRepositoryFactory = ApiLiveBetOffersRepositoryFactory(
        service,
        dkstaticService,
        domainProvider,
        offersChannel,
        eventChannel,
        playerImageProvider
    )
}
