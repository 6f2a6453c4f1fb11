/*
 * Draws the entry at index i as an Integrated favourites tile and routes its clicks to
 * clickAction; that entry must be a FavoritesState.ListItem, or the cast throws.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState

class FavoritesWidgetListItemContent(private val items: List<Any?>, private val clickAction: Function1<FavoritesState.ListItem, Unit>) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, i: Int) {
        return FavouritesListItem(item = items.get(index = i) as FavoritesState.ListItem, type = FavoritesType.Integrated, onItemClick = clickAction)
    }
}
