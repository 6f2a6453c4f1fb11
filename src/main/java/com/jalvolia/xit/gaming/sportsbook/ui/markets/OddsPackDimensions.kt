package com.jalvolia.xit.gaming.sportsbook.ui.markets

import androidx.compose.ui.unit.dp

/**
 * Sizes shared by odds buttons, odds packs, their keys and their placeholders: the gap between
 * buttons, the width of a fixed-width button, a button's standard height and a side label's image.
 */
object OddsPackDimensions {
    val spacing = 4.dp
    val widthFixed = 70.dp
    val heightStandard = 44.dp
    val imageSize = 32.dp
}
