/*
 * Renders ProgressiveParlayError with a default ProgressiveParlayViewState.Error and takes no
 * arguments, so `lambda-3` can pass it directly as store-provider content.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay

import androidx.compose.runtime.Composable
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.ProgressiveParlayViewState

internal val `lambda-2`: @Composable () -> Unit =
    @Composable {
        ProgressiveParlayError(
            ProgressiveParlayViewState.Error(),
        )
    }
