/*
 * Click handler for the Leagues entry: it dispatches a TrackAction with "Leagues" and "AddMenu",
 * then navigates to Stage.Leagues, always in that order.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState.Stage

internal class FavoritesHubLeaguesAction(
    private val dispatchAction: (FavoritesActions) -> Unit,
    private val navigateTo: (Stage) -> Unit
) : () -> Unit {
    override fun invoke() {
        dispatchAction(FavoritesActions.TrackAction("Leagues", "AddMenu"))
        navigateTo(Stage.Leagues)
    }
}
