/*
 * Renders a divider-shaped loading placeholder: BoxPlaceholder sized to full width and 1.dp tall,
 * with square corners.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun DividerPlaceholder(
    modifier: Modifier = Modifier
) {
    // The size modifiers are chained after the caller's modifier rather than replacing it.
    BoxPlaceholder(modifier.fillMaxWidth().height(1.dp),
        shape = RectangleShape)
}
