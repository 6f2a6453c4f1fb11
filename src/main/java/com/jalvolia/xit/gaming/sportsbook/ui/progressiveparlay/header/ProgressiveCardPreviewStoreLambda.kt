/*
 * Composes ProgressiveCardStoriesList as the content lambda given to
 * ProgressiveParlayPreviewStoreProvider, so the list renders inside that provider. invoke returns
 * whatever that provider call returns.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

import androidx.compose.runtime.Composable
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.common.ProgressiveParlayPreviewStoreProvider

internal object ProgressiveCardPreviewStoreLambda {
    @Composable
    operator fun invoke() = ProgressiveParlayPreviewStoreProvider {
        ProgressiveCardStoriesList()
    }
}
