/*
 * Turns the view model's store into a plain one-argument callback: each action it receives is
 * dispatched unchanged, with no filtering.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesViewModel

private class FavoritesWidgetDispatchAction(private val viewModel: FavoritesViewModel) : Function1<FavoritesActions, Unit> {
    override fun invoke(action: FavoritesActions) {
        viewModel.store.dispatch(action)
    }
}
