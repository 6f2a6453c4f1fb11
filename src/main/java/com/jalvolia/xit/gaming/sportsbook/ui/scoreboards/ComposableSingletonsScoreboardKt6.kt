/*
 * Renders a full-width, zero-height box filled with the red400 theme colour; it takes no
 * parameters and reads no state.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.scoreboards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.red400

internal object ComposableSingletonsScoreboardKt6 {
    @JvmStatic
    @Composable
    operator fun invoke() {
        // The background comes first, so it paints the bounds set by the modifiers after it: the
        // full available width by 0 dp, which adds no vertical space to the layout.
        Box(
            Modifier
                .background(color = red400)
                .height(0.dp)
                .then(
                    Modifier.fillMaxWidth()
                )
        )
    }
}
