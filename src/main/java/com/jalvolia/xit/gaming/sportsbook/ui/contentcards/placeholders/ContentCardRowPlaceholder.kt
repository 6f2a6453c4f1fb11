/*
 * Draws a horizontal row of a given number of content card placeholders with fixed spacing, plus a
 * themed preview of the default row of two.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.contentcards.placeholders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.sportsbook.util.annotation.ThemedPreview

@Composable
fun ContentCardRowPlaceholder(count: Int = 2) {
    // Unbounded wrapContentWidth lets the row grow wider than its parent and pins it to the start,
    // so extra cards run off the right edge instead of shrinking.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth(Alignment.Start, unbounded = true)
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // This 4dp spacer plus the 12dp arrangement gap gives a 16dp inset before the first card,
        // and likewise after the last.
        Spacer(Modifier.width(4.dp))
        // A count of zero or less draws only the two spacers.
        repeat(count) {
            ContentCardPlaceholder()
        }
        Spacer(Modifier.width(4.dp))
    }
}

@ThemedPreview
@Composable
fun ContentCardPlaceholderPreview() {
    ContentCardRowPlaceholder()
}
