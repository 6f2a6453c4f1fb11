/*
 * Composes the stories list inside ProgressiveParlayPreviewStoreProvider, so every card is
 * rendered within whatever that provider supplies.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

import androidx.compose.runtime.Composable

import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.common.ProgressiveParlayPreviewStoreProvider

@Composable
fun ProgressiveCardStoriesPreview() {
  ProgressiveParlayPreviewStoreProvider { ProgressiveCardStoriesList() }
}
