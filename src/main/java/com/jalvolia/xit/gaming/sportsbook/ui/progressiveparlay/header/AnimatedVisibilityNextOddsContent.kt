/*
 * Hands the next odds string straight to AddOneMore from within animated visibility content.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityNextOddsContent(
    nextOdds: String
) {
    AddOneMore(nextOdds)
}
