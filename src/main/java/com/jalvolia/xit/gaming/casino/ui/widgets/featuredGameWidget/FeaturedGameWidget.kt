/*
 * Draws a featured game cell whose background comes from a view model's store state, and routes
 * its taps back to that store as actions. State comes in through the store's stateFlow, and clicks
 * go out as GameTapped or InfoButtonTapped dispatches. A keyed effect also increments a counter
 * every three seconds.
 */
package com.jalvolia.xit.gaming.casino.ui.widgets.featuredGameWidget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.jalvolia.xit.gaming.casino.redux.widgets.featuredGameWidget.actions.FeaturedGameWidgetActions
import com.jalvolia.xit.gaming.casino.ui.common.GameCell
import com.jalvolia.xit.gaming.casino.viewmodel.widgets.featuredGameWidget.FeaturedGameWidgetViewModel

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay

@Composable
fun FeaturedGameWidget(
    dynamicCategoriesId: Int?,
    viewModel: FeaturedGameWidgetViewModel = viewModel()
) {
    // Collects only while the lifecycle is at least started, and recomposes on each new state.
    val state by viewModel.store.stateFlow.collectAsStateWithLifecycle()
    // Falls back to 0 when the jackpot or its pot details are null; three pot details give 3.
    val jackpotNumberOfSubs = state.jackpot?.jackpotPotDetails?.size ?: 0
    var jpPotCycle by remember { mutableStateOf(0) }

    // Uses a fixed 343 by 128 dp size, and hands both taps to the store instead of handling them
    // here.
    GameCell(
        backgroundImageSource = state.backgroundImage,
        isInfoButtonPresent = true,
        cellHeight = 128.dp,
        cellWidth = 343.dp,
        onClick = { viewModel.store.dispatch(FeaturedGameWidgetActions.GameTapped) },
        onClickInfo = { viewModel.store.dispatch(FeaturedGameWidgetActions.InfoButtonTapped)}
    )
    // Advance the pot cycle every three seconds
    LaunchedEffect(jpPotCycle) {
        // Raising the key restarts this effect, so the cycle repeats for as long as the widget
        // stays composed.
        delay(3.seconds)
        jpPotCycle += 1
    }
}
