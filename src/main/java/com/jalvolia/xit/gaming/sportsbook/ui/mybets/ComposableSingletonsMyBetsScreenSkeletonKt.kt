/*
 * Holds composable lambdas for the my-bets loading skeleton: one delegates to
 * MyBetsSkeletonLambda1, one draws a row of placeholder bars, and one renders
 * MyBetsScreenSkeleton. Each is an internal var, so its current value is read when a caller
 * invokes it.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.BoxPlaceholder

object `ComposableSingletons$MyBetsScreenSkeletonKt` {
    internal var `lambda-1`: @Composable ColumnScope.() -> Unit = {
        MyBetsSkeletonLambda1()
    }

    /**
     * Full-width row with two stacked bars at the start and one wider bar pushed to the end by
     * SpaceBetween, all bottom-aligned.
     */
    internal var `lambda-2`: @Composable ColumnScope.() -> Unit = {
        Row(
            Modifier
                .padding(
                    start = spacingDimensions.small,
                    top = spacingDimensions.medium,
                    end = spacingDimensions.small,
                    bottom = 22.dp
                )
                .fillMaxWidth(),
            Arrangement.SpaceBetween,
            Alignment.Bottom
        ) {
            // The 14.dp gap between two 10.dp bars makes this column 34.dp tall.
            Column(
                Modifier, Arrangement.spacedBy(14.dp),
                Alignment.Start
            ) {
                BoxPlaceholder(
                    modifier = Modifier
                        .height(10.dp)
                        .width(94.dp),
                )
                BoxPlaceholder(
                    modifier = Modifier
                        .height(10.dp)
                        .width(94.dp),
                )
            }

            // With Bottom alignment, this bar lines up with the lower of the two left bars.
            BoxPlaceholder(
                modifier = Modifier
                    .height(10.dp)
                    .width(105.dp),
            )
        }
    }

    /**
     * This lambda has no ColumnScope receiver, so it can be called from any composable context.
     */
    internal var `lambda-3`: @Composable () -> Unit = {
        MyBetsScreenSkeleton()
    }
}
