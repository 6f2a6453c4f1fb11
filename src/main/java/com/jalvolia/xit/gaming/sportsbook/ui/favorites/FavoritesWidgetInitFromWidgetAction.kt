/*
 * Zero-argument callback that dispatches InitFromWidget to the view model's store on each call, so
 * calling it twice dispatches twice.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesViewModel

private class FavoritesWidgetInitFromWidgetAction(private val viewModel: FavoritesViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.store.dispatch(FavoritesActions.InitFromWidget)
    }
}
