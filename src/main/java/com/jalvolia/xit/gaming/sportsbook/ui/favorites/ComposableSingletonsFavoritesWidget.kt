package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.jalvolia.xit.gaming.sportsbook.ui.favorites.placeholders.FavoriteItemPlaceholder

/**
 * The composable lambdas of the favourites widget that [FavoritesWidgetErrorStateItems] reuses for
 * every tile of the widget's error row.
 */
internal object `ComposableSingletons$FavoritesWidgetKt` {
    /**
     * One still (not shimmering) skeleton tile behind the widget's error message.
     */
    val `lambda-1`: @Composable LazyItemScope.(Int) -> Unit = {
        FavoriteItemPlaceholder(FavoritesType.Integrated, false)
    }
}
