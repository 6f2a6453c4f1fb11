/*
 * Builds a redux middleware that passes each action on and then turns some parlay and league page
 * actions into bet slip work on a coroutine scope. Add-outcome and remove-outcome actions each
 * launch a one-off call to the bet slip provider on the given context. Selecting a progressive
 * parlay starts two collectors that send bet slip manager updates back into the store as actions.
 * A job map, shared by every use of one created middleware, lets a later selection cancel the
 * earlier collectors before starting new ones.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.leaguepage

import com.jalvolia.redux.Action
import com.jalvolia.redux.createMiddleware
import com.jalvolia.redux.Store
import com.jalvolia.xit.gaming.sportsbook.init.BetSlipProvider
import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipManager
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun createLeaguePageBetSlipMiddleware(
    coroutineScope: CoroutineScope,
    ioDispatcher: CoroutineContext,
    betSlipProvider: BetSlipProvider,
    betSlipManager: BetSlipManager
): (Store<LeaguePageState>) -> ((Action) -> Unit) -> (Action) -> Unit {
    // Created once per factory call, so it outlives single actions and keeps the collectors of the
    // latest selection.
    val jobMap: MutableMap<String, Job> = mutableMapOf()

    return createMiddleware { store: Store<LeaguePageState>, next, action ->
        next(action)
        // This runs after the rest of the chain has seen the action, so the side effects follow
        // any state change it causes.
        when (action) {
            is ProgressiveParlayActions.AddSelectedOutcome -> {
                handleAddSelectedOutcome(action, coroutineScope, ioDispatcher, betSlipProvider)
            }
            is ProgressiveParlayActions.RemoveSelectedOutcome -> {
                handleRemoveSelectedOutcome(action, coroutineScope, ioDispatcher, betSlipProvider)
            }
            is LeaguePageActions.SelectProgressiveParlay -> {
                registerProgressiveParlaySelectionsUpdate(
                    jobMap = jobMap,
                    scope = coroutineScope,
                    context = ioDispatcher,
                    betSlipManager = betSlipManager,
                    dispatch = store.dispatch
                )
            }
            else -> {}
        }
    }
}

// Replaces any running collectors with fresh ones that forward bet slip updates to the store.
private fun registerProgressiveParlaySelectionsUpdate(
    jobMap: MutableMap<String, Job>,
    scope: CoroutineScope,
    context: CoroutineContext,
    betSlipManager: BetSlipManager,
    dispatch: (Action) -> Unit
) {
    // Without this reset, each new selection would add another pair of collectors, and every
    // update would be dispatched more than once.
    jobMap.reset()

    // The job runs until the flow completes, reset cancels it, or the scope is cancelled.
    val job1 = scope.launch(context) {
        betSlipManager.progressiveParlaySelections.collect { selectedOutcomes ->
            dispatch(
                ProgressiveParlayActions.UpdateReceivedSelectedOutcomes(selectedOutcomes)
            )
        }
    }
    // These keys are fixed, so a later put would replace a job without cancelling it, and the
    // reset above prevents that.
    jobMap["UpdateSelectedOutcomes"] = job1

    val job2 = scope.launch(context) {
        betSlipManager.oddsFormatTypeFlow.collect { updatedOddsFormatType ->
            dispatch(
                ProgressiveParlayActions.UpdateOddsFormat(updatedOddsFormatType)
            )
        }
    }
    jobMap["UpdateOddsFormat"] = job2
}

private fun handleAddSelectedOutcome(
    action: ProgressiveParlayActions.AddSelectedOutcome,
    coroutineScope: CoroutineScope,
    ioDispatcher: CoroutineContext,
    betSlipProvider: BetSlipProvider
) {
    // The launched job is not stored, so a later selection does not cancel it, and it runs until
    // the provider call returns.
    coroutineScope.launch(ioDispatcher) {
        betSlipProvider.handleProgressiveParlayAddOutcome(
            action.selectedOutcome
        )
    }
}

private fun handleRemoveSelectedOutcome(
    action: ProgressiveParlayActions.RemoveSelectedOutcome,
    coroutineScope: CoroutineScope,
    ioDispatcher: CoroutineContext,
    betSlipProvider: BetSlipProvider
) {
    coroutineScope.launch(ioDispatcher) {
        betSlipProvider.handleProgressiveParlayRemoveOutcome(
            action.outcomeId
        )
    }
}

// Cancels every still active job and empties the map.
private fun MutableMap<String, Job>.reset() {
    // The isActive check only skips jobs that have already finished or been cancelled.
    this.forEach { (_, job) ->
        if (job.isActive) job.cancel()
    }
    // Clearing the map lets the next registration start with no stale entries.
    this.clear()
}
