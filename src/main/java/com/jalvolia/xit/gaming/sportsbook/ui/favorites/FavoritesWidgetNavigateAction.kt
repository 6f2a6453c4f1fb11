/*
 * Click callback for a favourite tile: it builds a NavigateFromWidget action from only the tapped
 * item's id and type and dispatches that action to the store.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesViewModel

private class FavoritesWidgetNavigateAction(private val viewModel: FavoritesViewModel) : Function1<FavoritesState.ListItem, Unit> {
    override fun invoke(item: FavoritesState.ListItem) {
        viewModel.store.dispatch(
            FavoritesActions.NavigateFromWidget(
                item.id,
                item.type,
            )
        )
    }
}
