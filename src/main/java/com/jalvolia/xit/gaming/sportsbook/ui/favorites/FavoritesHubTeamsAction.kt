/*
 * Click handler for the Teams entry: it dispatches a TrackAction with "Teams" and "AddMenu", then
 * navigates to Stage.Teams, always in that order.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState.Stage

internal class FavoritesHubTeamsAction(
    private val dispatchAction: (FavoritesActions) -> Unit,
    private val navigateTo: (Stage) -> Unit
) : () -> Unit {
    override fun invoke() {
        dispatchAction(FavoritesActions.TrackAction("Teams", "AddMenu"))
        navigateTo(Stage.Teams)
    }
}
