package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.runtime.Composable
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem

// Tab content that draws nothing.
internal val TeamPageTabLambda1: @Composable (TabItem) -> Unit = {}
