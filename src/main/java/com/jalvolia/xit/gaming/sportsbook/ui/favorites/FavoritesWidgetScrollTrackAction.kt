/*
 * Dispatches a TrackAction to the store each time it runs, with an empty first argument and Scroll
 * as the second.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesViewModel

private class FavoritesWidgetScrollTrackAction(private val viewModel: FavoritesViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.store.dispatch(
            FavoritesActions.TrackAction(
                "",
                "Scroll"
            )
        )
    }
}
