/*
 * Draws a loading placeholder for an odds pack as two rows of three fixed-size boxes, spaced
 * evenly in both directions. Each box's corner radii come from its OutcomeGroupCorners flags
 * through getRadiusForCorner, and only the grid's four outer corners are flagged.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.jalvolia.xit.gaming.sportsbook.ui.markets.OddsPackDimensions
import com.jalvolia.xit.gaming.sportsbook.ui.markets.OutcomeGroupCorners
import com.jalvolia.xit.gaming.sportsbook.ui.markets.getRadiusForCorner

@Composable
private fun OddsComponentPlaceholder(
    corners: OutcomeGroupCorners = OutcomeGroupCorners(),
) {
    BoxPlaceholder(
        modifier = Modifier
            .width(OddsPackDimensions.widthFixed)
            .height(OddsPackDimensions.heightStandard),
        shape = RoundedCornerShape(
            getRadiusForCorner(corners.topStart),
            getRadiusForCorner(corners.topEnd),
            getRadiusForCorner(corners.bottomEnd),
            getRadiusForCorner(corners.bottomStart)
        )
    )
}

@Composable
fun OddsComponentPackPlaceholder() {
    // The same spacing value separates the rows and, in each Row, the boxes.
    Column(
        verticalArrangement = Arrangement.spacedBy(OddsPackDimensions.spacing),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(OddsPackDimensions.spacing),
            verticalAlignment = Alignment.Top
        ) {
            // Top row: the first box flags only topStart and the last only topEnd, while the
            // middle box takes the default OutcomeGroupCorners().
            OddsComponentPlaceholder(OutcomeGroupCorners(topStart = true))
            OddsComponentPlaceholder()
            OddsComponentPlaceholder(OutcomeGroupCorners(topEnd = true))
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(OddsPackDimensions.spacing),
            verticalAlignment = Alignment.Top
        ) {
            // Bottom row mirrors the top with bottomStart and bottomEnd.
            OddsComponentPlaceholder(OutcomeGroupCorners(bottomStart = true))
            OddsComponentPlaceholder()
            OddsComponentPlaceholder(OutcomeGroupCorners(bottomEnd = true))
        }
    }
}
