/*
 * Supplies the event page store with its dependencies and assembles its middleware chain.
 * Tracking, deeplink dispatching and the IO dispatcher go to the base StoreEnvironment. The offers
 * service, metadata repository, coroutine scope, channel and eventId feed the page-specific
 * middleware factories.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage

import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannel
import com.jalvolia.xit.gaming.sportsbook.redux.eventpage.createEventPageAsyncMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.eventpage.createEventPageMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.eventpage.createEventPageRefreshMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.eventpage.createEventPageWebSocketMiddleware
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import com.jalvolia.xit.gaming.sportsbook.viewmodel.StoreEnvironment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * ioDispatcher defaults to Dispatchers.IO. It goes both to the base environment and to the
 * web-socket middleware, so a single injected dispatcher controls both.
 */
class EventPageEnvironment(
    trackingCoordinator: TrackingCoordinator,
    deeplinkDispatcher: DeeplinkDispatcher,
    private val betOffersService: LiveBetOffersService,
    private val leagueMetadataRepository: LeagueMetadataRepository,
    private val coroutineScope: CoroutineScope,
    val eventId: String,
    val channel: GenericChannel,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : StoreEnvironment<EventPageState>(
    trackingCoordinator = trackingCoordinator,
    deeplinkDispatcher = deeplinkDispatcher,
    io = ioDispatcher
) {
    /**
     * This is a getter, so every read calls each factory again and builds a new combined value.
     * Base middleware comes first, then event, async, web-socket and refresh middleware. The async
     * and web-socket factories share one coroutineScope.
     */
    override val middleware
        get() = super.middleware + createEventPageMiddleware(eventId) +
                createEventPageAsyncMiddleware(
                    leagueMetadataRepository,
                    betOffersService,
                    coroutineScope
                ) +
                createEventPageWebSocketMiddleware(
                    channel = channel,
                    coroutineScope = coroutineScope,
                    ioDispatcher = ioDispatcher
                ) +
                createEventPageRefreshMiddleware()
}
