/*
 * Stacks three toolbars from the top, aligned to the start edge: two add toolbars, then an edit
 * toolbar.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal object FavoritesBottomBarSingleton2 {
    @Composable
    operator fun invoke() {
        // Every callback passed below is an empty lambda, so interacting with these toolbars
        // triggers nothing.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both boolean arguments are false here.
            FavoritesHubAddToolbar(
                {},
                {},
                {},
                false,
                false,
            )
            // This is identical to the call above except that the fourth argument is true, so both
            // values of that flag render together.
            FavoritesHubAddToolbar(
                {},
                {},
                {},
                true,
                false,
            )
            // The edit toolbar takes only one lambda.
            FavoritesHubEditToolbar(
                {},
            )
        }
    }
}
