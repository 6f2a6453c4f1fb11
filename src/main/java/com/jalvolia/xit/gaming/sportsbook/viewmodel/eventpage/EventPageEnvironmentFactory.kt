/*
 * Builds an EventPageEnvironment for one event page by combining five dependencies kept for the
 * factory's lifetime with inputs passed in at each call. Every environment it creates gets the
 * same tracking, deeplink, bet offer service, league metadata and channel instances, while the
 * event id, coroutine scope and IO dispatcher can differ per call.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage

import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannel
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Factory for creating EventPageEnvironment instances
 * Handles dependency injection for the EventPageEnvironment
 */
class EventPageEnvironmentFactory(
    private val trackingCoordinator: TrackingCoordinator,
    private val deeplinkDispatcher: DeeplinkDispatcher,
    private val betOffersService: LiveBetOffersService,
    private val leagueMetadataRepository: LeagueMetadataRepository,
    private val channel: GenericChannel,
) {
    /**
     * Each call returns a new environment, and ioDispatcher falls back to Dispatchers.IO unless
     * the caller passes another dispatcher.
     */
    fun createEventPageEnvironment(
        eventId: String,
        coroutineScope: CoroutineScope,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): EventPageEnvironment {
        return EventPageEnvironment(
            trackingCoordinator = trackingCoordinator,
            deeplinkDispatcher = deeplinkDispatcher,
            betOffersService = betOffersService,
            leagueMetadataRepository = leagueMetadataRepository,
            coroutineScope = coroutineScope,
            eventId = eventId,
            channel = channel,
            ioDispatcher = ioDispatcher
        )
    }
}
