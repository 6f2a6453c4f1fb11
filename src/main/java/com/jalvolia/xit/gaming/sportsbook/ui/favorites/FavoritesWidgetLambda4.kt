/*
 * Previews FavoritesWidget as a Dismissible widget with an empty dismiss action. A new
 * FavoritesViewModel is built each time the preview composes.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesViewModel

@Preview
@Composable
private fun MainPreview() {
    FavoritesWidget(
        widgetType = FavoritesWidgetType.Dismissible,
        viewModel = FavoritesViewModel(),
        dismissAction = {},
    )
}
