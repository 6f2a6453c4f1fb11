/*
 * Suspending block, shaped to be launched from a coroutine scope, that hides the filter bottom
 * sheet and suspends until the hide completes.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class ButtonSectionHideSheet(
    private val filterState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        filterState.hide()
    }
}
