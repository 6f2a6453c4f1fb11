/*
 * Turns progressive-parlay tracking actions on the league page into analytics events. The
 * middleware passes each action down the chain first. It then matches the action against the
 * ProgressiveParlayTrackingActions types and calls one track function, which builds a
 * ProgressiveParlayTrackingEvent with a property map. Every track function hands its event to
 * logAndDispatch, which writes a debug log line and then dispatches the event into the same store.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.progressiveparlay

import android.util.Log
import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayTrackingActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayTrackingEvent

fun createProgressiveParlayTrackingMiddleware():
        (Store<LeaguePageState>) -> ((Action) -> Unit) -> (Action) -> Unit =
    createMiddleware { store, next, action ->
        next(action)
        // This runs after next(action), so the league id read from store.state already reflects
        // any reducer change caused by this action. Actions of other types fall through without
        // tracking.
        when (action) {
            is ProgressiveParlayTrackingActions.MainTabClicked -> {
                trackMainTabClicked(store, action.rank)
            }
            is ProgressiveParlayTrackingActions.SubcategoryClicked -> {
                trackSubCategoryClicked(store, action.id, action.name, action.rank)
            }
            is ProgressiveParlayTrackingActions.SelectOutcome -> {
                trackOutcomeSelection(store, action.odds, action.id, action.subCategoryName)
            }
            is ProgressiveParlayTrackingActions.DeselectOutcome -> {
                trackOutcomeDeselection(store, action.odds, action.id, action.subCategoryName)
            }
            is ProgressiveParlayTrackingActions.Error -> {
                trackError(store, action.errorCode, action.marketId)
            }
        }
    }

/**
 * Records a tap on the top navigation tab with the current league and the tab's rank. The Text
 * value is fixed here rather than taken from the action.
 */
internal fun trackMainTabClicked(store: Store<LeaguePageState>, rank: Int) {
    logAndDispatch(
        ProgressiveParlayTrackingEvent(
            "Tap",
            mutableMapOf("LeagueId" to store.state.selectedLeagueId,
                "Component" to "TopNav",
                "Rank" to rank,
                "Text" to "PROGRESSIVE PARLAY",
                "EventName" to "CategoryChanged")
        )
    ) {
        store.dispatch(it)
    }
}

/**
 * Like trackMainTabClicked, but marks the Subcategory component and also records the tapped
 * subcategory's id and name.
 */
internal fun trackSubCategoryClicked(
    store: Store<LeaguePageState>,
    clickedSubCategoryId: Int,
    clickedSubCategoryName: String,
    rank: Int,
) {
    logAndDispatch(
        ProgressiveParlayTrackingEvent(
            "Tap",
            mutableMapOf("LeagueId" to store.state.selectedLeagueId,
                "SubCategoryId" to clickedSubCategoryId,
                "Component" to "Subcategory",
                "Rank" to rank,
                "Text" to clickedSubCategoryName,
                "EventName" to "CategoryChanged")
        )
    ) {
        store.dispatch(it)
    }
}

/**
 * Records an outcome added in the parlay builder. Its map matches trackOutcomeDeselection except
 * for the Action value, Selected.
 */
internal fun trackOutcomeSelection(
    store: Store<LeaguePageState>,
    odds: String,
    outcomeId: String,
    currentSubCategoryName: String,
) {
    logAndDispatch(
        ProgressiveParlayTrackingEvent(
            "Tap",
            mutableMapOf("Action" to "Selected",
                "Odds" to odds,
                "OutcomeId" to outcomeId,
                "LeagueId" to store.state.selectedLeagueId,
                "CategoryName" to "ProgressiveParlay",
                "SubcategoryName" to currentSubCategoryName,
                "EventName" to "ProParlayBuilder")
        )
    ) {
        store.dispatch(it)
    }
}

/**
 * Mirrors trackOutcomeSelection with Action set to Deselected, so both events share one EventName
 * and differ only in that value.
 */
internal fun trackOutcomeDeselection(
    store: Store<LeaguePageState>,
    odds: String,
    outcomeId: String,
    currentSubCategoryName: String,
) {
    logAndDispatch(
        ProgressiveParlayTrackingEvent(
            "Tap",
            mutableMapOf("Action" to "Deselected",
                "Odds" to odds,
                "OutcomeId" to outcomeId,
                "LeagueId" to store.state.selectedLeagueId,
                "CategoryName" to "ProgressiveParlay",
                "SubcategoryName" to currentSubCategoryName,
                "EventName" to "ProParlayBuilder")
        )
    ) {
        store.dispatch(it)
    }
}


/**
 * Carries only the error code and market id, with no league id. A null marketId is sent as an
 * empty string, so the Odds key is present in every error event.
 */
internal fun trackError(
    store: Store<LeaguePageState>,
    errorCode: String,
    marketId: String?,
) {
    logAndDispatch(
        ProgressiveParlayTrackingEvent(
            "ProgressiveParlayError",
            mutableMapOf("Description" to errorCode, "Odds" to marketId.orEmpty())
        )
    ) {
        store.dispatch(it)
    }
}

/**
 * Logs the event under the PPTrackingMiddleware tag before handing it to the callback, so the log
 * line is written even if dispatching throws.
 */
private fun logAndDispatch(event: ProgressiveParlayTrackingEvent, dispatchAction: (event: ProgressiveParlayTrackingEvent) -> Unit) {
    Log.d("PPTrackingMiddleware", event.toString())
    dispatchAction(event)
}
