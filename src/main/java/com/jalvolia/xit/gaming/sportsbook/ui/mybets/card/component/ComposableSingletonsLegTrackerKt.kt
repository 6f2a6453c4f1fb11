/*
 * Holds composable lambdas that render leg-tracker stories: a scrolling list of every entry in
 * legTrackingStories, and a single fixed story. The list lambda hands each item index to the row
 * lambda. The row lambda reads the same map again by position, so both must see the map in the
 * same order. Each tracker's nullable scoreBarEnd becomes 0.0 before it reaches LegTracker, and
 * progressBarEnd is widened to Double.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.MyBetsLegTrackingStories
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.legTrackingStories

object ComposableSingletonsLegTrackerKt {
    /**
     * The row copies the map entries into a list and takes the entry at index. The caption comes
     * from MyBetsLegTrackingStories.values() at that same index. The caption therefore matches the
     * drawn tracker only while the map iterates in enum declaration order.
     */
    val `lambda-1`: @Composable LazyItemScope.(Int) -> Unit =
        { index ->
            val trackingModel =
                legTrackingStories.entries.toList()[index].value
            Text(
                text = MyBetsLegTrackingStories.values()[index].name,
                color = dkColors.text.activeDefault,
            )
            LegTracker(
                progressBarEnd = trackingModel.progressBarEnd.toDouble(),
                scoreBarEnd = trackingModel.scoreBarEnd ?: 0.0,
                progressBarLabelPosition = trackingModel.progressBarLabelPosition,
                betStatus = trackingModel.status,
                modifier = Modifier.padding(spacingDimensions.small),
            )
        }

    val `lambda-2`: @Composable () -> Unit =
        {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(dkColors.background)
            ) {
                // Each row's key is its story's map key, and map keys are unique, so rows keep
                // their identity across recomposition. The count and the key lookup index the same
                // entry list that lambda-1 reads.
                items(
                    count = legTrackingStories.entries.size,
                    key = {
                        legTrackingStories.entries
                            .toList()[it]
                            .key
                    },
                    itemContent = `lambda-1`,
                )
            }
        }

    /**
     * Draws only the UNDER_80_LOSING_FINAL_90 story. If the map has no entry for it, let is
     * skipped and nothing is drawn. Padding goes above the tracker only.
     */
    val `lambda-3`: @Composable () -> Unit = {
        legTrackingStories[MyBetsLegTrackingStories.UNDER_80_LOSING_FINAL_90]?.let { tracker ->
            LegTracker(
                progressBarEnd = tracker.progressBarEnd.toDouble(),
                scoreBarEnd = tracker.scoreBarEnd ?: 0.0,
                progressBarLabelPosition = tracker.progressBarLabelPosition,
                betStatus = tracker.status,
                modifier = Modifier.padding(top = spacingDimensions.small),
            )
        }
    }
}
