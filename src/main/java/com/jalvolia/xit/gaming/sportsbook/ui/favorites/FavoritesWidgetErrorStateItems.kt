/*
 * Fills a lazy row with the error-state content: a fixed run of Integrated-style placeholder tiles
 * that does not depend on any favorites data.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.jalvolia.xit.gaming.sportsbook.ui.favorites.placeholders.FavoriteItemPlaceholder

internal object FavoritesWidgetErrorStateItems : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // Emits exactly ten still (not shimmering) skeleton tiles.
        return lazyRow.items(10) { FavoriteItemPlaceholder(FavoritesType.Integrated, false) }
    }
}
