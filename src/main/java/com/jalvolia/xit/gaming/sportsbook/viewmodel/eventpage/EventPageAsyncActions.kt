/*
 * Defines the asynchronous actions that load an event and apply live market updates to the event
 * page store.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.EventResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState

sealed interface EventPageAsyncActions : Action {
    /**
     * isRefresh defaults to false, which marks the action as an initial load unless the caller
     * sets it.
     */
    data class LoadEvent(
        val eventId: String,
        val isRefresh: Boolean = false
    ): EventPageAsyncActions

    /**
     * leagueMetadataMap, response and error are each nullable, so handlers must check every field.
     * eventId tells which requested event the result belongs to.
     */
    data class LoadedEvent(
        val eventId: String,
        val leagueMetadataMap: LeagueMetadataMap?,
        val response: EventResponse?,
        val error: EventPageApiError?,
    ): EventPageAsyncActions

    /**
     * The markets state with a live update applied.
     */
    data class UpdateReceived(
        val update: MarketsState,
    ) : EventPageAsyncActions
}
