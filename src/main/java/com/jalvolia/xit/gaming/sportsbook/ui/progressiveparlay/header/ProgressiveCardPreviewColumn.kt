/*
 * Shows three ProgressiveCard previews stacked top to bottom, 10 dp apart and aligned to the start
 * edge, each built from one entry of getProgressiveCardStories.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header.stories.getProgressiveCardStories

@Composable
internal fun ProgressiveCardPreviewColumn() {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment =  Alignment.Start
    ) {
        // Each card calls getProgressiveCardStories again and picks a story by its position among
        // the values, so there must be at least 14 entries.
        ProgressiveCard(getProgressiveCardStories().values.toList()[6])
        ProgressiveCard(getProgressiveCardStories().values.toList()[3])
        ProgressiveCard(getProgressiveCardStories().values.toList()[13])
    }
}
