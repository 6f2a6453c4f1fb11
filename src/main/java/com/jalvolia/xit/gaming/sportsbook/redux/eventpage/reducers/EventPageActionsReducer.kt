/*
 * Turns user-driven event page actions into a new EventPageState. Each handled action goes to a
 * private helper that returns a copy of the state, and unhandled actions return the state
 * unchanged. SwitchEvent is the exception: it builds a fresh state that keeps only the new event
 * id.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.eventpage.reducers

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageSubcategory

val eventPageActionsReducer: (EventPageState, Action) -> EventPageState = { state, action ->
    when (action) {

        is EventPageActions.SelectCategory -> {
            selectCategory(state, action)
        }

        is EventPageActions.Refresh -> {
            refresh(state, action)
        }

        is EventPageActions.ToggleSubcategoryExpansion -> {
            toggleSubcategoryExpansion(state, action)
        }

        is EventPageActions.OnResumed -> {
            // Resuming leaves the state as it is; only pausing is recorded.
            state
        }

        is EventPageActions.OnPaused -> {
            // Pause time is stored in milliseconds since the epoch.
            state.copy(onPausedTime = System.currentTimeMillis())
        }

        is EventPageActions.SwitchEvent -> {
            switchEvent(state, action)
        }

        else -> state
    }
}

/**
 * Selects the category of a tab; with scrollToCategory the pager is also asked to move to it.
 */
private fun selectCategory(state: EventPageState, action: EventPageActions.SelectCategory): EventPageState =
    state.copy(
        selectedCategoryId = action.selectedCategoryId,
        selectedCategoryName = action.selectedCategoryName,
        scrollToCategoryIndex = if (action.scrollToCategory) {
            // indexOfFirst gives -1 when no category matches, and takeIf turns that into null so
            // no scroll is requested; e.g. with category ids [5, 9], selecting 9 gives 1 and
            // selecting 7 gives null.
            state.marketsState.categories.indexOfFirst { it.id == action.selectedCategoryId }.takeIf { it >= 0 }
        } else {
            // Without scrollToCategory, any pending scroll index is kept.
            state.scrollToCategoryIndex
        },
    )

/**
 * Only a pull-to-refresh sets isRefreshing; any other refresh keeps the current flag and never
 * clears it.
 */
private fun refresh(state: EventPageState, action: EventPageActions.Refresh): EventPageState =
    state.copy(
        isRefreshing = if (action.isPullToRefresh) true else state.isRefreshing,
    )

/**
 * A new state with defaults drops markets, category selection and expansion, keeping only the
 * event id.
 */
private fun switchEvent(state: EventPageState, action: EventPageActions.SwitchEvent): EventPageState =
    EventPageState(
        selectedEventId = action.eventId
    )

private fun toggleSubcategoryExpansion(
    state: EventPageState,
    action: EventPageActions.ToggleSubcategoryExpansion
): EventPageState = state.copy(
    subcategoryExpandedStatus = state.subcategoryExpandedStatus.toMutableMap().apply {
        val subcategory = EventPageSubcategory(action.categoryId, action.subcategoryId)
        // A missing key counts as collapsed, so the first toggle stores true and the next one
        // stores false.
        this[subcategory] = !this[subcategory].orDefault(false)
    }
)
