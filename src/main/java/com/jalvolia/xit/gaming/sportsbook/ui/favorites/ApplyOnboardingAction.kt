/*
 * Zero-argument click handler that dispatches FavoritesActions.Apply through the supplied dispatch
 * callback each time it is invoked.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions

internal class ApplyOnboardingAction(
    private val dispatchAction: (FavoritesActions) -> Unit
) : () -> Unit {
    override fun invoke() {
        dispatchAction(FavoritesActions.Apply)
    }
}
