/*
 * Click handler that, on each invoke, dispatches a TrackAction pairing the title given at
 * construction with the fixed string "Button".
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions

internal class TrackButtonAction(
    private val dispatchAction: (FavoritesActions) -> Unit,
    private val title: String
) : () -> Unit {
    override fun invoke() {
        dispatchAction(FavoritesActions.TrackAction(title, "Button"))
    }
}
