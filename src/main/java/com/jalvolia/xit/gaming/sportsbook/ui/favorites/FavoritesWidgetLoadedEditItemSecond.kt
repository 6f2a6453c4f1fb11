/*
 * Works the same way as FavoritesWidgetLoadedEditItem: it emits the edit tile in a lazy item,
 * routes clicks to editAction and ignores the scope.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

private class FavoritesWidgetLoadedEditItemSecond(private val editAction: Function0<Unit>) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // The click callback is only recreated when editAction changes
        val onEdit = remember(editAction) { { editAction.invoke() } }
        EditItem(onEdit)
    }
}
