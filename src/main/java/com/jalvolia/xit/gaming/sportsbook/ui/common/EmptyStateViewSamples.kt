package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.jalvolia.xit.gaming.sportsbook.R

/**
 * The empty onClick means the retry button does nothing in this sample.
 */
val emptyStateSample1: @Composable () -> Unit = {
    EmptyStateView(
        errHeader = "Something Went Wrong",
        errMsg = "Error description",
        icon = painterResource(id = R.drawable.ic_empty_state),
        onClick = {},
        retryTxt = "Try Again"
    )
}

val emptyStateSample2: @Composable () -> Unit = {
    EmptyComponent(
        text = "Something Went Wrong",
        btnText = "Refresh"
    )
}
