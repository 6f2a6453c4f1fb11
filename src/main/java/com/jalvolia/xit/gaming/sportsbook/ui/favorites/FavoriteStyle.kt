/*
 * Groups the sizes, spacing, text styles and title color that a favorites style supplies.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

interface FavoriteStyle {
    val generalSize: Dp
    val iconSize: Dp
    val buttonSize: Dp
    val removeIconSize: Dp?
    val imageSize: Dp
    val spacingDimensions: Dp
    val titleTextStyle: TextStyle
    val initialsTextStyle: TextStyle
    /**
     * The color is a composable lambda, so it can only be invoked inside composition.
     */
    val titleTextColor: @Composable () -> Color
}
