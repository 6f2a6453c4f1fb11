/*
 * Holds everything one league page store needs and assembles its middleware chain from those
 * dependencies. Services, channels, providers and the shared coroutine scope are exposed as
 * fields, while trackingCoordinator, deeplinkDispatcher and ioDispatcher go only to the
 * StoreEnvironment base. Some fields, such as featureFlagProvider, imgGolfProvider and
 * progressiveParlayConfigProvider, reach no middleware here. LeaguePageViewModel reads those three
 * when it builds the initial state.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage

import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.init.AppStorageProvider
import com.jalvolia.xit.gaming.sportsbook.init.BetSlipProvider
import com.jalvolia.xit.gaming.sportsbook.init.CampaignProvider
import com.jalvolia.xit.gaming.sportsbook.init.ImgGolfProvider
import com.jalvolia.xit.gaming.sportsbook.init.PayTableProvider
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.init.ProgressiveParlayConfigProvider
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipManager
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LivestreamService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.PrePacksService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.StadiumService
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.EventChannel
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannel
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.PrePacksChannel
import com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.createLeaguePageAsyncMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.createLeaguePageBetSlipMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.createLeaguePageMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.createLeaguePageRefreshMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.createLeaguePageTrackingMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.createLeaguePageWebSocketMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.progressiveparlay.createProgressiveParlayAsyncMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.progressiveparlay.createProgressiveParlayMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.progressiveparlay.createProgressiveParlayTrackingMiddleware
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.SportLeaguePair
import com.jalvolia.xit.gaming.sportsbook.util.DataStorageManager
import com.jalvolia.xit.gaming.sportsbook.viewmodel.StoreEnvironment
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.dataStorageManager as dataStorageManagerOrDefault
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Dependencies of one league page store, built by [LeaguePageEnvironmentFactory]. Its middleware is
 * the base tracking and deep-link middleware followed by the league page's own: navigation, loads,
 * refresh, bet slip, tracking, progressive parlay and live updates.
 */
class LeaguePageEnvironment(
    trackingCoordinator: TrackingCoordinator,
    deeplinkDispatcher: DeeplinkDispatcher,
    val betOffers: LiveBetOffersService,
    val stadiumService: StadiumService,
    val livestreamService: LivestreamService,
    val prePacks: PrePacksService,
    val coroutineScope: CoroutineScope,
    val playerImageProvider: PlayerImageProvider,
    val leaguePair: SportLeaguePair,
    val leagueMetadataRepository: LeagueMetadataRepository,
    val featureFlagProvider: FeatureFlagProvider,
    val domainProvider: SBDomainProvider,
    val imgGolfProvider: ImgGolfProvider,
    val genericChannel: GenericChannel,
    val prePacksChannel: PrePacksChannel,
    val eventChannel: EventChannel,
    val appStorageProvider: AppStorageProvider,
    val dataStorageManager: DataStorageManager?,
    ioDispatcher: CoroutineDispatcher,
    val setLeagueName: (String) -> Unit,
    val betSlipProvider: BetSlipProvider,
    val betslipManager: BetSlipManager,
    val campaignProvider: CampaignProvider,
    val payTableProvider: PayTableProvider,
    val progressiveParlayConfigProvider: ProgressiveParlayConfigProvider,
) : StoreEnvironment<LeaguePageState>(trackingCoordinator, deeplinkDispatcher, ioDispatcher) {

    /**
     * Built once, when the environment is constructed, with the base middleware first and the
     * league page's after it in the listed order; LeaguePageViewModel spreads the list into
     * applyMiddleware in that same order. The same coroutineScope goes to the async, bet slip,
     * progressive parlay async and websocket middlewares, and LeaguePageViewModel supplies its
     * viewModelScope. io, from the base, goes to the bet slip and websocket ones. Both async
     * middlewares get the aliased dataStorageManagerOrDefault rather than the nullable
     * dataStorageManager field.
     */
    override val middleware = super.middleware + listOf(
        createLeaguePageMiddleware(leaguePair),
        createLeaguePageAsyncMiddleware(
            leagueMetadataRepository = leagueMetadataRepository,
            liveBetOffersService = betOffers,
            stadiumService = stadiumService,
            livestreamService = livestreamService,
            prePacksService = prePacks,
            setLeagueName = setLeagueName,
            scope = coroutineScope,
            dataStorageManager = dataStorageManagerOrDefault,
            payTableProvider = payTableProvider,
        ),
        createLeaguePageRefreshMiddleware(),
        createLeaguePageBetSlipMiddleware(coroutineScope, io, betSlipProvider, betslipManager),
        createLeaguePageTrackingMiddleware(),
        createProgressiveParlayMiddleware(campaignProvider),
        createProgressiveParlayAsyncMiddleware(
            playerImageProvider = playerImageProvider,
            stadiumService = stadiumService,
            scope = coroutineScope,
            dataStorageManager = dataStorageManagerOrDefault,
            payTableProvider = payTableProvider,
        ),
        createProgressiveParlayTrackingMiddleware(),
        createLeaguePageWebSocketMiddleware(genericChannel, prePacksChannel, coroutineScope, io),
    )
}
