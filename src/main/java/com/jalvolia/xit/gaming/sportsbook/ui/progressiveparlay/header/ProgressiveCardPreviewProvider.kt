/*
 * Renders the card preview column as content of ProgressiveParlayPreviewStoreProvider, so the
 * cards compose inside that provider's scope.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

import androidx.compose.runtime.Composable

import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.common.ProgressiveParlayPreviewStoreProvider

@Composable
internal fun ProgressiveCardPreviewProvider() {
        ProgressiveParlayPreviewStoreProvider {
            ProgressiveCardPreviewColumn()
        }
}
