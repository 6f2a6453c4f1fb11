/*
 * Fills a lazy list with count Integrated placeholder rows while loading, passing the placeholder
 * only its type.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.foundation.lazy.LazyListScope

import com.jalvolia.xit.gaming.sportsbook.ui.favorites.placeholders.FavoriteItemPlaceholder

fun LazyListScope.FavoritesWidgetSkeletons(count: Int) {
    items(count) {
        FavoriteItemPlaceholder(FavoritesType.Integrated)
    }
}
