/*
 * Previews SubcategoryEmpty with the string "Points" and a no-op lambda, wrapped in
 * LeaguePagePreviewStoreProvider.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.subcategory

import androidx.compose.runtime.Composable

import com.jalvolia.xit.gaming.sportsbook.ui.common.LeaguePagePreviewStoreProvider

@Composable
fun LeaguePagePreviewSubcategoryEmptyPreview() {
    LeaguePagePreviewStoreProvider {
        SubcategoryEmpty("Points") { }
    }
}
