/*
 * Builds LeaguePageEnvironment instances for league pages. The factory is created once with the
 * shared services, repositories, providers, pub-sub channels and managers. Each
 * createLeaguePageEnvironment call adds the per-page values, which are the sport and league pair,
 * the coroutine scope, the IO dispatcher and the league-name callback. It then hands everything to
 * the LeaguePageEnvironment constructor by parameter name. The factory holds no mutable state, so
 * calls can be made in any order, and each one returns a new environment.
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
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.SportLeaguePair
import com.jalvolia.xit.gaming.sportsbook.util.DataStorageManager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Every constructor dependency is stored and forwarded unchanged to each environment, so all
 * environments from one factory share the same instances. Only dataStorageManager is nullable, and
 * it is passed through as null when absent. The environment's dataStorageManager extension then
 * substitutes a storage manager built from appStorageProvider.
 */
class LeaguePageEnvironmentFactory(
    private val trackingCoordinator: TrackingCoordinator,
    private val deeplinkDispatcher: DeeplinkDispatcher,
    private val betOffers: LiveBetOffersService,
    private val stadiumService: StadiumService,
    private val livestreamService: LivestreamService,
    private val prePacks: PrePacksService,
    private val leagueMetadataRepository: LeagueMetadataRepository,
    private val featureFlagProvider: FeatureFlagProvider,
    private val domainProvider: SBDomainProvider,
    private val imgGolfProvider: ImgGolfProvider,
    private val genericChannel: GenericChannel,
    private val prePacksChannel: PrePacksChannel,
    private val eventChannel: EventChannel,
    private val appStorageProvider: AppStorageProvider,
    private val dataStorageManager: DataStorageManager?,
    private val playerImageProvider: PlayerImageProvider,
    private val betSlipProvider: BetSlipProvider,
    private val betSlipManager: BetSlipManager,
    private val campaignProvider: CampaignProvider,
    private val payTableProvider: PayTableProvider,
    private val progressiveParlayConfigProvider: ProgressiveParlayConfigProvider,
) {
    /**
     * Returns a new LeaguePageEnvironment on every call. ioDispatcher defaults to Dispatchers.IO
     * and can be replaced by the caller. setLeagueName defaults to an empty lambda that ignores
     * its argument. The factory's betSlipManager is passed to the parameter named betslipManager,
     * so renaming either side means changing both.
     */
    fun createLeaguePageEnvironment(
        leaguePair: SportLeaguePair,
        coroutineScope: CoroutineScope,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
        setLeagueName: (String) -> Unit = {},
    ) = LeaguePageEnvironment(
        trackingCoordinator = trackingCoordinator,
        deeplinkDispatcher = deeplinkDispatcher,
        betOffers = betOffers,
        stadiumService = stadiumService,
        livestreamService = livestreamService,
        prePacks = prePacks,
        coroutineScope = coroutineScope,
        playerImageProvider = playerImageProvider,
        leaguePair = leaguePair,
        leagueMetadataRepository = leagueMetadataRepository,
        featureFlagProvider = featureFlagProvider,
        domainProvider = domainProvider,
        imgGolfProvider = imgGolfProvider,
        genericChannel = genericChannel,
        prePacksChannel = prePacksChannel,
        eventChannel = eventChannel,
        appStorageProvider = appStorageProvider,
        dataStorageManager = dataStorageManager,
        ioDispatcher = ioDispatcher,
        setLeagueName = setLeagueName,
        betSlipProvider = betSlipProvider,
        betslipManager = betSlipManager,
        campaignProvider = campaignProvider,
        payTableProvider = payTableProvider,
        progressiveParlayConfigProvider = progressiveParlayConfigProvider,
    )
}
