/*
 * Shows a MarketOddsPack filled with preview outcome data in one column, under the modifier the
 * caller passes in.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.scoreboards

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.sportsbook.ui.markets.MarketOddsPack
import com.jalvolia.xit.gaming.sportsbook.ui.previews.testOutcomeViewModels

internal object ComposableSingletonsScoreboardKt7 {
    @JvmStatic
    @Composable
    operator fun invoke(modifier: Modifier) {
        // testOutcomeViewModels is called with 2, and the 0 dp padding leaves the caller's
        // modifier spacing unchanged.
        MarketOddsPack(
            outcomes = testOutcomeViewModels(2),
            cols = 1,
            modifier = modifier
                .padding(0.dp),
        )
    }
}
