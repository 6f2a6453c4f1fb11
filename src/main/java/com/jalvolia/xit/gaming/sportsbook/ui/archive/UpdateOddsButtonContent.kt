package com.jalvolia.xit.gaming.sportsbook.ui.archive

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Content of the button that refreshes the odds.
internal val updateOddsButtonContent: @Composable RowScope.() -> Unit = {
    Text("Update Odds")
}
