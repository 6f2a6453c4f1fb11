/*
 * Suspends until the given sheet state finishes hiding its sheet.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.compose.material3.SheetState

internal suspend fun hideFilterSheet(filterState: SheetState) {
    filterState.hide()
}
