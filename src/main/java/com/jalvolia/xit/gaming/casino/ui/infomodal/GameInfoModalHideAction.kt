/*
 * Hides a bottom sheet in the given scope, then calls onDismiss when that hide job completes.
 */
package com.jalvolia.xit.gaming.casino.ui.infomodal

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
private class GameInfoModalHideAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            // If the hide was cancelled and the sheet is still showing, onDismiss is skipped.
            if (!sheetState.isVisible) {
                onDismiss.invoke()
            }
        }
    }
}
