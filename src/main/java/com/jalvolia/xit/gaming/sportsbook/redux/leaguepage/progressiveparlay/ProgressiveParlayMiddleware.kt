/*
 * Handles the progressive parlay section of the league page by dispatching follow-up actions or
 * opening a campaign after each action has been forwarded. Choosing a subcategory or refreshing
 * dispatches async load actions keyed by the selected league id. Tapping an outcome adds it to the
 * selection or removes it, each time paired with a tracking action. Tutorial actions open a
 * campaign through CampaignProvider. Every decision reads store.state only after next(action) has
 * returned.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.progressiveparlay

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.sportsbook.init.CampaignProvider
import com.jalvolia.xit.gaming.sportsbook.model.SelectedOutcome
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayAsyncActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayTrackingActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.ProgressiveParlayViewState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.getSelectedSubcategoryId
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem.OutcomeState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem.OutcomeViewState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.subcategory.SubcategoryViewState

/**
 * campaignProvider is captured once and used by both tutorial branches.
 */
fun createProgressiveParlayMiddleware(
    campaignProvider: CampaignProvider
): (Store<LeaguePageState>) -> ((Action) -> Unit) -> (Action) -> Unit =
    createMiddleware<LeaguePageState> { store, next, action ->
        next(action)
        when (action) {
            is ProgressiveParlayActions.SelectProgressiveParlaySubcategory -> {
                selectProgressiveParlaySubcategory(store, action)
            }

            is ProgressiveParlayActions.SelectOutcome -> {
                selectOutcome(store, action)
            }

            // Reloads whatever the view is showing; see refreshProgressiveParlay for how the load
            // action is chosen.
            LeaguePageActions.RefreshProgressiveParlay -> {
                refreshProgressiveParlay(store)
            }

            // A click opens the tutorial only in the loaded state, while a display request below
            // opens it unconditionally.
            ProgressiveParlayActions.ClickProgressiveParlayTutorial -> {
                openTutorial(store, campaignProvider)
            }

            ProgressiveParlayActions.DisplayProgressiveParlayTutorial -> {
                displayTutorial(campaignProvider)
            }

            else -> {
                // no-op
            }
        }
    }

private fun displayTutorial(
    campaignProvider: CampaignProvider
) {
    // Both tutorial paths end here with the same fixed campaign id.
    campaignProvider.openCampaignForId(
        campaignId = "ProgressiveParlayTutorial"
    )
}

private fun openTutorial(
    store: Store<LeaguePageState>,
    campaignProvider: CampaignProvider
) {
    val progressiveParlayState = store.state.progressiveParlayState
    // In any state other than Loaded the click is ignored, with nothing dispatched.
    if (progressiveParlayState.progressiveParlayViewState is ProgressiveParlayViewState.Loaded) {
        displayTutorial(campaignProvider)
    }
}

private fun selectProgressiveParlaySubcategory(
    store: Store<LeaguePageState>,
    action: ProgressiveParlayActions.SelectProgressiveParlaySubcategory
) {
    // Loads only when subcategoryRepositoryState has no entry for the id, so choosing an already
    // loaded subcategory again dispatches nothing.
    if (store.state.progressiveParlayState.subcategoryRepositoryState[action.subcategoryId] == null) {
        store.dispatch(
            ProgressiveParlayAsyncActions.LoadProgressiveParlaySubcategory(
                leagueId = store.state.selectedLeagueId,
                subcategoryId = action.subcategoryId
            )
        )
    }
}

private fun refreshProgressiveParlay(store: Store<LeaguePageState>) {
    // With a selected subcategory only that subcategory is reloaded; a null id falls back to
    // loading the whole parlay for the league.
    val selectedSubcategoryId = store.state.progressiveParlayState.progressiveParlayViewState.getSelectedSubcategoryId()
    store.dispatch(
        if (selectedSubcategoryId != null) {
            ProgressiveParlayAsyncActions.LoadProgressiveParlaySubcategory(
                leagueId = store.state.selectedLeagueId,
                subcategoryId = selectedSubcategoryId
            )
        } else {
            ProgressiveParlayAsyncActions.LoadProgressiveParlay(store.state.selectedLeagueId)
        }
    )
}

private fun selectOutcome(
    store: Store<LeaguePageState>,
    action: ProgressiveParlayActions.SelectOutcome
) {
    // A null outcome id ends the call with nothing dispatched.
    val selectedOutcomeId = action.outcomeId ?: return

    val subcategoryViewState =
        store.state.progressiveParlayState.subcategoryViewState
    // Outcome taps are ignored unless the subcategory view is Loaded.
    if (subcategoryViewState !is SubcategoryViewState.Loaded) return

    // Takes the first market row in which either button carries the tapped id; no match ends the
    // call.
    val selectedOutcomeState =
        subcategoryViewState.marketList.find { marketListItemState ->
            marketListItemState.underBetButtonState.outcomeId == selectedOutcomeId ||
                marketListItemState.overBetButtonState.outcomeId == selectedOutcomeId
        } ?: return

    // The over button is checked first, so if both buttons carried the same id the over state
    // would be used.
    val selectedOutcome: OutcomeState =
        if (selectedOutcomeState.overBetButtonState.outcomeId == selectedOutcomeId) {
            selectedOutcomeState.overBetButtonState
        } else {
            selectedOutcomeState.underBetButtonState
        }

    // Resolves to "" when the view is not Loaded or the selected tab index has no item.
    val currentSubcategoryName = getSubCategoryName(store.state.progressiveParlayState.progressiveParlayViewState)

    // Selected toggles to removal, Default toggles to addition, and any other view state
    // dispatches nothing.
    if (selectedOutcome.viewState == OutcomeViewState.Selected) {
        store.dispatch(
            ProgressiveParlayActions.RemoveSelectedOutcome(
                outcomeId = selectedOutcomeId
            )
        )
        // Tracking follows the removal; odds fall back to "" when the outcome or its decimal odds
        // are null.
        store.dispatch(
            ProgressiveParlayTrackingActions.DeselectOutcome(
                id = selectedOutcomeId,
                odds = selectedOutcome.selectedOutcome?.selectedOutcomeMetadata?.displayOddsDecimal ?: "",
                subCategoryName = currentSubcategoryName
            )
        )
    } else if (selectedOutcome.viewState == OutcomeViewState.Default) {
        // If the button has no outcome, the call returns and neither the add nor the tracking
        // action is sent.
        val outcomeWithTrackingProperties =
            selectedOutcome.selectedOutcome?.updateOutcomeWithTrackingProperties(
                currentSubcategoryName = getSubCategoryName(store.state.progressiveParlayState.progressiveParlayViewState)
            ) ?: return

        store.dispatch(
            ProgressiveParlayActions.AddSelectedOutcome(
                selectedOutcome = outcomeWithTrackingProperties
            )
        )
        // Reports the odds of the outcome that was just added, falling back to "".
        store.dispatch(
            ProgressiveParlayTrackingActions.SelectOutcome(
                id = selectedOutcomeId,
                odds = outcomeWithTrackingProperties.selectedOutcomeMetadata.displayOddsDecimal ?: "",
                subCategoryName = currentSubcategoryName
            )
        )
    }
}

/**
 * Map plus puts the two new keys over any entries of the same name already in trackingProperties,
 * and copy leaves the other fields unchanged.
 */
private fun SelectedOutcome.updateOutcomeWithTrackingProperties(currentSubcategoryName: String) =
    copy(
        trackingProperties =
            (trackingProperties) +
                mapOf(
                    "SubcategoryName" to currentSubcategoryName,
                    "CategoryName" to "ProgressiveParlay"
                )
    )

/**
 * Gets the title of the selected tab, e.g. a Loaded state with two tabItems and
 * selectedSubcategoryIndex 2 makes getOrNull return null, so the result is "".
 */
private fun getSubCategoryName(progressiveParlayViewState: ProgressiveParlayViewState): String =
    (progressiveParlayViewState as? ProgressiveParlayViewState.Loaded)?.let {
        it.tabItems.getOrNull(it.selectedSubcategoryIndex)?.title
    } ?: ""
