/*
 * Zero-argument click handler that dispatches FavoritesActions.Finish through the supplied
 * callback every time it is invoked.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions

internal class FinishOnboardingAction(
    private val dispatchAction: (FavoritesActions) -> Unit
) : () -> Unit {
    override fun invoke() {
        dispatchAction(FavoritesActions.Finish)
    }
}
