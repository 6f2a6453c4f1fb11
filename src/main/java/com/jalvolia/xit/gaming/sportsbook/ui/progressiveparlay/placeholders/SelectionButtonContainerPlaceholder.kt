/*
 * Draws a loading placeholder of two fixed-size selection buttons side by side in one row. The
 * first button takes the over shape and the second takes its mirror, the under shape. As a result,
 * the pair's outer corners use x_small and the two facing inner corners use xx_small.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.placeholders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.BoxPlaceholder

/**
 * Start corners use x_small and end corners use xx_small. SelectionButtonUnderCornerShape below
 * swaps these, so the two shapes are mirror images.
 */
internal val SelectionButtonOverCornerShape = RoundedCornerShape(
    topStart = spacingDimensions.x_small,
    topEnd = spacingDimensions.xx_small,
    bottomEnd = spacingDimensions.xx_small,
    bottomStart = spacingDimensions.x_small
)
internal val SelectionButtonUnderCornerShape = RoundedCornerShape(
    topStart = spacingDimensions.xx_small,
    topEnd = spacingDimensions.x_small,
    bottomEnd = spacingDimensions.x_small,
    bottomStart = spacingDimensions.xx_small
)

@Composable
internal fun SelectionButtonContainerPlaceholder() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacingDimensions.xxx_small, Alignment.End),
    ) {
        SelectionButtonPlaceholder(shape = SelectionButtonOverCornerShape)
        SelectionButtonPlaceholder(shape = SelectionButtonUnderCornerShape)
    }
}

@Composable
internal fun SelectionButtonPlaceholder(shape: RoundedCornerShape) {
    // The 70 by 34 dp size is fixed, so the placeholder keeps the same footprint whatever its
    // parent offers.
    BoxPlaceholder(
        modifier = Modifier
            .width(70.dp)
            .height(34.dp),
        shape = shape
    )
}
