/*
 * Zero-argument callback that dispatches EditFromWidget to the view model's store each time it is
 * called, and holds no state of its own.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesViewModel

private class FavoritesWidgetEditAction(private val viewModel: FavoritesViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.store.dispatch(FavoritesActions.EditFromWidget)
    }
}
