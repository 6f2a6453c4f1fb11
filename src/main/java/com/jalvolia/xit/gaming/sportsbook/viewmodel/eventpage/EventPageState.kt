/*
 * Holds the whole event page state as one immutable value for the redux store, where only the
 * selected event id is required and every other field starts from a default.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage

import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState
import com.jalvolia.xit.gaming.sportsbook.util.MarketsRepositoryState

/**
 * A fresh state shows a default event and markets, eventState Loading, no category chosen, no
 * scroll target, no refresh in progress and onPausedTime 0.
 */
data class EventPageState(
    val selectedEventId: String,
    val event: Event = Event.default(),
    val marketsState: MarketsState = MarketsState.default(),
    val subcategoryExpandedStatus: Map<EventPageSubcategory, Boolean> = emptyMap(),
    val selectedCategoryId: Int? = null,
    val selectedCategoryName: String? = null,
    val scrollToCategoryIndex: Int? = null,
    val isRefreshing: Boolean = false,
    val onPausedTime: Long = 0L,
    val eventState: MarketsRepositoryState = MarketsRepositoryState.Loading,
    val leagueMetadataMap: LeagueMetadataMap? = null,
)
