/*
 * Emits the edit tile inside a lazy list item and sends its clicks to editAction; the lazy item
 * scope itself is not used.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

private class FavoritesWidgetLoadedEditItem(private val editAction: Function0<Unit>) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // The click callback is only recreated when editAction changes
        val onEdit = remember(editAction) { { editAction.invoke() } }
        EditItem(onEdit)
    }
}
