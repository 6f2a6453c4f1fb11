/*
 * Draws a loading placeholder shaped like one bet card: a faint crown icon sits behind a column of
 * grey bars, a scorecard placeholder and a wide rounded block, followed by a divider and a footer
 * strip. A Box stacks the icon and the column in the same space, both aligned to its bottom-end
 * corner, so the icon is drawn first and the column paints over it.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sizing_dimen_200
import com.jalvolia.xit.gaming.core.theme.sizing_dimen_24
import com.jalvolia.xit.gaming.core.theme.sizing_dimen_50
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.BoxPlaceholder

/**
 * Holding the lambda in an object keeps one instance that callers can reuse.
 */
internal object MyBetsScreenSkeletonLambda1 {

    /**
     * Typed as a ColumnScope extension, so it can only be invoked from inside a Column's content
     * block.
     */
    val lambda1: @Composable ColumnScope.() -> Unit =
        { Box(contentAlignment = Alignment.BottomEnd) {
            // Faded, rotated crown drawn behind the card content
            Icon(
                modifier = Modifier
                    .offset(x = sizing_dimen_50, y = sizing_dimen_24)
                    .rotate(-12f)
                    .size(sizing_dimen_200)
                    .alpha(0.04f),
                painter = painterResource(R.drawable.dk_crown),
                tint = dkColors.objects.icon,
                contentDescription = "Bet Card Background Icon"
            )
            // The column comes after the icon in the Box, so its placeholders are drawn on top,
            // while the icon's positive offsets push it right and down from the shared bottom-end
            // corner.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                // Padding comes after the 100dp width, so the 18dp on each side is taken out of
                // it, leaving 64dp inside the padding.
                BoxPlaceholder(
                    modifier = Modifier
                        .width(100.dp)
                        .height(14.dp)
                        .padding(horizontal = 18.dp)
                )
                Spacer(modifier = Modifier.height(10.dp))
                // Same layout as the bar above but wider: 120dp minus 2 × 18dp leaves 84dp inside
                // the padding.
                BoxPlaceholder(
                    modifier = Modifier
                        .width(120.dp)
                        .height(14.dp)
                        .padding(horizontal = 18.dp)
                )
                Spacer(modifier = Modifier.height(16.dp))
                // A 10dp bar, thinner than the two 14dp bars above it.
                BoxPlaceholder(
                    modifier = Modifier
                        .width(180.dp)
                        .height(10.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 18.dp)
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The scorecard placeholder gets the same 18dp side inset as the bars.
                ScorecardSkeleton(
                    modifier = Modifier
                        .padding(horizontal = 18.dp)
                )
                Spacer(modifier = Modifier.height(10.dp))
                // Fills the column width at 40dp tall with 8dp rounded corners, the tallest block
                // in the card.
                BoxPlaceholder(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(horizontal = 18.dp),
                    shape = RoundedCornerShape(8.dp)
                )
                // Spacers run 20, 10, 16, 16, 10 and 20dp from top to bottom, so the content is
                // framed by equal 20dp gaps above and below.
                Spacer(modifier = Modifier.height(20.dp))
                // Bottom line divider
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = dkColors.objects.divider
                )
                // A 32dp strip in the background2 color closes the card under the divider.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(32.dp)
                        .background(dkColors.objects.background2)
                )
            }
        }
      }
}
