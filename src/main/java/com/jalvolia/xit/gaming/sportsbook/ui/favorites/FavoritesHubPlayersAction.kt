/*
 * Click handler for the Players entry: it dispatches a TrackAction with "Players" and "AddMenu",
 * then navigates to Stage.Players, always in that order.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState.Stage

internal class FavoritesHubPlayersAction(
    private val dispatchAction: (FavoritesActions) -> Unit,
    private val navigateTo: (Stage) -> Unit
) : () -> Unit {
    override fun invoke() {
        dispatchAction(FavoritesActions.TrackAction("Players", "AddMenu"))
        navigateTo(Stage.Players)
    }
}
