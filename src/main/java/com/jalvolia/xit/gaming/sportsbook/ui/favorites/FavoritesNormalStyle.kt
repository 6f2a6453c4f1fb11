/*
 * Supplies the regular-size set of dimensions, text styles, title color and spacing for favorites
 * items through the FavoriteStyle interface, taking its typography and spacing from the shared
 * theme.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.theme.spacingDimensions as themeSpacingDimensions

object FavoritesNormalStyle : FavoriteStyle {
    override val generalSize = 94.dp
    override val buttonSize = 86.dp
    override val iconSize = 32.dp
    override val imageSize = 38.dp
    override val removeIconSize: Dp? = 30.dp
    override val initialsTextStyle: TextStyle = sairaTypography.display1
    override val titleTextStyle: TextStyle = sairaTypography.header1
    /**
     * Kept as a composable lambda so the color is read from dkColors inside composition each time
     * it is invoked, not once when this object is created.
     */
    override val titleTextColor: @Composable () -> Color = { dkColors.text.display }
    override val spacingDimensions = themeSpacingDimensions.small
}
