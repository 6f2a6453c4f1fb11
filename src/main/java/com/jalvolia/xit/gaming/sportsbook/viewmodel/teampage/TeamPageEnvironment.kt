/*
 * Assembles the redux middleware chain for the team page store. The constructor arguments are used
 * only to build this list and are not kept as properties. Deeplink handling comes first, followed
 * by the API, WebSocket and tracking middleware. The API and WebSocket middleware run their work
 * in the given coroutine scope. Only the WebSocket middleware receives the IO dispatcher.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.teampage

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.redux.middleware.createDeeplinkMiddleware
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DugoutService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannel
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageState
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.createTeamPageApiMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.createTeamPageTrackingMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.createTeamPageWebSocketMiddleware
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class TeamPageEnvironment(
    trackingCoordinator: TrackingCoordinator,
    deeplinkDispatcher: DeeplinkDispatcher,
    scout: ScoutService,
    dugout: DugoutService,
    leagueMetadataRepository: LeagueMetadataRepository,
    channel: GenericChannel,
    playerImageProvider: PlayerImageProvider,
    coroutineScope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Each entry is curried: it takes the store, then the next dispatch function, and returns a
     * dispatch function. TeamPageViewModel hands this list to applyMiddleware in exactly this
     * order.
     */
    val middleware: List<(Store<TeamPageState>) -> ((Action) -> Unit) -> (Action) -> Unit> = listOf(
        createDeeplinkMiddleware(deeplinkDispatcher),
        createTeamPageApiMiddleware(scout, dugout, playerImageProvider, leagueMetadataRepository, coroutineScope),
        createTeamPageWebSocketMiddleware(channel, playerImageProvider, coroutineScope, ioDispatcher),
        createTeamPageTrackingMiddleware(trackingCoordinator)
    )
}
