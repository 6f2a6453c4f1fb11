/*
 * Adds count placeholder rows of the Integrated type to a lazy list as a loading skeleton, and a
 * count of zero adds none.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.foundation.lazy.LazyListScope

import com.jalvolia.xit.gaming.sportsbook.ui.favorites.placeholders.FavoriteItemPlaceholder

private fun LazyListScope.FavoritesSkeletons(count: Int) {
    items(count) {
        FavoriteItemPlaceholder(FavoritesType.Integrated, false)
    }
}
