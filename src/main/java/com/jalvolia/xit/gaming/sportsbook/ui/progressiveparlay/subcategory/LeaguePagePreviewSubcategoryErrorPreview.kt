/*
 * Previews SubcategoryError with an empty lambda, wrapped in LeaguePagePreviewStoreProvider so it
 * composes within that provider.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.subcategory

import androidx.compose.runtime.Composable

import com.jalvolia.xit.gaming.sportsbook.ui.common.LeaguePagePreviewStoreProvider

@Composable
fun LeaguePagePreviewSubcategoryErrorPreview() {
    LeaguePagePreviewStoreProvider {
        SubcategoryError { }
    }
}
