/*
 * Studio preview that draws a background and renders the stories list inside
 * ProgressiveParlayPreviewStoreProvider.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.common.ProgressiveParlayPreviewStoreProvider

@Composable
@Preview(showBackground = true)
private fun ProgressiveCardPreview() {
    // The list is composed in the provider's content lambda, so it sits within the provider's
    // scope.
    ProgressiveParlayPreviewStoreProvider {
        ProgressiveCardStoriesList()
    }
}
