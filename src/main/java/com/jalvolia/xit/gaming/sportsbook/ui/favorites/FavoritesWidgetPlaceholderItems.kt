/*
 * Fills a lazy list with ten Integrated-style favourite placeholders; the lambda is a
 * LazyListScope extension, so it runs inside a lazy list's content block.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.jalvolia.xit.gaming.sportsbook.ui.favorites.placeholders.FavoriteItemPlaceholder

internal val FavoritesWidgetPlaceholderItems: LazyListScope.() -> Unit = {
    items(10) {
        FavoriteItemPlaceholder(FavoritesType.Integrated)
    }
}
