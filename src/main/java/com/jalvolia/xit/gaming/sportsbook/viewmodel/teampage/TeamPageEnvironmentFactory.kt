/*
 * Holds the long-lived team page dependencies and builds a new TeamPageEnvironment for whatever
 * coroutine scope the caller supplies. This lets each view model bind the scoped middleware to its
 * own lifetime.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.teampage

import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DugoutService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannel
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import kotlinx.coroutines.CoroutineScope

class TeamPageEnvironmentFactory(
    private val trackingCoordinator: TrackingCoordinator,
    private val deeplinkDispatcher: DeeplinkDispatcher,
    private val scout: ScoutService,
    private val dugout: DugoutService,
    private val leagueMetadataRepository: LeagueMetadataRepository,
    private val channel: GenericChannel,
    private val playerImageProvider: PlayerImageProvider,
) {
    /**
     * ioDispatcher is not passed here, so the environment falls back to its Dispatchers.IO
     * default. The given scope flows only into the API and WebSocket middleware.
     */
    fun createTeamPageEnvironment(coroutineScope: CoroutineScope): TeamPageEnvironment {
        return TeamPageEnvironment(
            trackingCoordinator,
            deeplinkDispatcher,
            scout,
            dugout,
            leagueMetadataRepository,
            channel,
            playerImageProvider,
            coroutineScope
        )
    }
}
