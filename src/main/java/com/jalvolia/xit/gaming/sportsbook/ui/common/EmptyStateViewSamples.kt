/*
 * Holds two composable samples of empty-state layouts. The first fills EmptyStateView with fixed
 * text, a drawable icon and an action, and the second passes only a message and an action title to
 * EmptyComponent.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.jalvolia.xit.gaming.sportsbook.R

/**
 * The empty tapAction means the retry button does nothing in this sample.
 */
val emptyStateSample1: @Composable () -> Unit = {
    EmptyStateView(
        title = "Something Went Wrong",
        subtitle = "Error description",
        iconPainter = painterResource(id = R.drawable.ic_empty_state),
        tapAction = {},
        actionTitle = "Try Again"
    )
}

val emptyStateSample2: @Composable () -> Unit = {
    EmptyComponent(
        message = "Something Went Wrong",
        actionTitle = "Refresh"
    )
}
