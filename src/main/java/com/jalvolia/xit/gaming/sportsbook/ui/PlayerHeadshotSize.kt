package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The sizes of a player's round headshot beside a market row or a search result.
 */
enum class PlayerHeadshotSize(val size: Dp) {
    Small(32.dp),
    Medium(40.dp),
}
