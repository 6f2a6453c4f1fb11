/*
 * Reduces the loading lifecycle of a single event page. LoadEvent marks the page as loading,
 * LoadedEvent rebuilds the whole state from the response or error, and UpdateReceived swaps in a
 * new markets state. LoadedEvent runs in stages: it creates a fresh state, turns the response into
 * markets through MarketsStateUtil.setMarkets, and derives the event from the first market event.
 * It then expands the leading subcategories and finally sets the load result. updateEventState is
 * shared by the load and update paths, so the event is always rebuilt from the first event of the
 * markets state.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.eventpage.reducers

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap.Companion.getLeagueMetadata
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.EventResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState
import com.jalvolia.xit.gaming.sportsbook.repository.markets.MarketsActions
import com.jalvolia.xit.gaming.sportsbook.util.MarketsRepositoryState
import com.jalvolia.xit.gaming.sportsbook.util.MarketsStateUtil
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageAsyncActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageSubcategory

/**
 * This is the reducer called when the [EventPageAsyncActions] are dispatched.
 */
val eventPageAsyncReducer: (EventPageState, Action) -> EventPageState = { state, action ->
    when (action) {
        is EventPageAsyncActions.LoadEvent -> {
            loadEvent(state, action)
        }
        is EventPageAsyncActions.LoadedEvent -> {
            loadedEvent(state, action)
        }
        is EventPageAsyncActions.UpdateReceived -> {
            updateReceived(state, action)
        }
        else -> state
    }
}

/**
 * A page that has already loaded keeps Success on later loads, so it is not replaced by a loading
 * state; any other state moves to Loading.
 */
private fun loadEvent(state: EventPageState, action: EventPageAsyncActions.LoadEvent): EventPageState =
    if (state.eventState != MarketsRepositoryState.Success) {
        state.copy(
            eventState = MarketsRepositoryState.Loading
        )
    } else {
        state
    }

/**
 * Sets the [EventPageState.isRefreshing] to false and errors accordingly.
 */
private fun loadedEvent(state: EventPageState, action: EventPageAsyncActions.LoadedEvent): EventPageState {

    // A 404 error still counts as a loaded event
    val isEventLoaded = action.response != null || action.error?.code == 404

    // An error replaces any markets from the response
    val setMarkets = action.error?.let {
        // An error takes priority even when a response is also present, and the markets are set
        // from a null response.
        MarketsActions.SetMarkets(
            marketsResponse = null
        )
    } ?: action.response?.let { response ->
        MarketsActions.SetMarkets(
            marketsResponse = MarketsResponse.fromEventResponse(
                event = response.event,
                eventCategories = response.eventCategories,
                maintainSelections = false
            ),
            categoryId = selectedCategoryId(state, response),
            eventId = action.eventId
        )
    }

    // A new state, not a copy: only the event id, league metadata, selected category and category
    // name carry over, and every other field starts from its default. The selected category is
    // null when there is no response.
    return EventPageState(
        selectedEventId = action.eventId,
        leagueMetadataMap = action.leagueMetadataMap,
        selectedCategoryId = action.response?.let { selectedCategoryId(state, it) },
        selectedCategoryName = state.selectedCategoryName,
    ).let { state ->
        setMarkets?.let {
            // A single event's response carries its categories and subcategories on the event,
            // and the page's tabs and headings read them from the markets state.
            updateEventState(state, MarketsStateUtil.setMarkets(it).let { markets ->
                val event = markets.events.firstOrNull()
                markets.copy(
                    categories = event?.categories.orEmpty(),
                    subcategories = event?.subcategories.orEmpty(),
                )
            })
        } ?: state
    }.let { state ->
        // Expand the first three subcategories of each category
        val expandedSubcategories = state.subcategoryExpandedStatus.toMutableMap().also { map ->
            state.marketsState.categories.forEach { category ->
                state.marketsState.subcategories
                    .filter { subcategory -> subcategory.categoryId == category.id }
                    .forEachIndexed { index, subcategory ->
                        if (index < 3) {
                            // For example, a category with subcategories a, b, c and d marks a, b
                            // and c expanded and leaves d as it was in the starting map.
                            map[EventPageSubcategory(subcategory.categoryId, subcategory.id)] = true
                        }
                    }
            }
        }

        state.copy(
            subcategoryExpandedStatus = expandedSubcategories
        )
    }.let { state ->
        if (isEventLoaded) {
            // A 404 counts as loaded, so a 404 with no response still ends in Success, with
            // markets set from a null response.
            state.copy(
                isRefreshing = false,
                eventState = MarketsRepositoryState.Success,
                leagueMetadataMap = action.leagueMetadataMap
            )
        } else {
            // Any other error, or neither a response nor an error, ends in Error; isRefreshing is
            // cleared in both branches.
            state.copy(
                isRefreshing = false,
                eventState = MarketsRepositoryState.Error
            )
        }
    }
}

/**
 * The category to show: the one already selected, else the one the deep link names, else the
 * event's first.
 */
private fun selectedCategoryId(state: EventPageState, response: EventResponse): Int? =
    state.selectedCategoryId
        ?: response.eventCategories.firstOrNull { it.name == state.selectedCategoryName }?.categoryId
        ?: response.eventCategories.firstOrNull()?.categoryId

/**
 * Looks up league metadata by the first event's leagueId in the state's own map, so callers must
 * set leagueMetadataMap first. Falls back to Event.default() when the markets state has no events.
 */
private fun updateEventState(
    state: EventPageState,
    marketsState: MarketsState
): EventPageState =
    state.copy(
        event = marketsState.events.firstOrNull()?.let {
            Event.fromApi(it, state.leagueMetadataMap?.getLeagueMetadata(it.leagueId))
        } ?: Event.default(),
        marketsState = marketsState
    )

/**
 * The selected category and the expansion map are left as they are; only the event and markets
 * state change.
 */
private fun updateReceived(
    state: EventPageState,
    action: EventPageAsyncActions.UpdateReceived
): EventPageState =
    // The event is rebuilt from the updated markets state, so live scores reach the scoreboard.
    updateEventState(state, action.update)
