/*
 * Holds two composable lambdas for previewing BottomSheet: preview builds a sheet from a freshly
 * remembered modal sheet state and an empty callback, and fills it with previewContent, a single
 * text label that fills all available space.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Shared composable lambdas used to preview BottomSheet.
@OptIn(ExperimentalMaterial3Api::class)
object ComposableSingletonsBottomSheet {
    internal val previewContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Bottom Sheet Preview",
            modifier = Modifier.fillMaxSize(),
        )
    }

    internal val preview: @Composable () -> Unit = {
        BottomSheet(
            rememberModalBottomSheetState(),
            {},
            content = previewContent,
        )
    }
}
