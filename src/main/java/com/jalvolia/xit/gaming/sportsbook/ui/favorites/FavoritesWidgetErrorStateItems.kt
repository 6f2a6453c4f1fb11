package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

internal object FavoritesWidgetErrorStateItems : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // Emits exactly ten items, each drawn by the same content lambda.
        return lazyRow.items(10, itemContent = `ComposableSingletons$FavoritesWidgetKt`.`lambda-1`)
    }
}
