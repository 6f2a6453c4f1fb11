/*
 * Supplies fixed sizes, text styles and spacing through the FavoriteStyle interface; the title
 * color is a composable lambda, so the theme color is read only when invoked during composition.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography

internal object FavoritesSelectedStyle : FavoriteStyle {
    override val generalSize: Dp = 56.dp

    override val buttonSize: Dp = 56.dp

    override val iconSize: Dp = 20.dp

    override val imageSize: Dp = 24.dp

    override val removeIconSize: Dp? = 22.dp

    override val initialsTextStyle: TextStyle = sairaTypography.display3

    override val titleTextStyle: TextStyle = sairaTypography.tag

    override val titleTextColor: @Composable () -> Color = { dkColors.text.label }

    /**
     * Fully qualified because an unqualified name here would resolve to this property itself.
     */
    override val spacingDimensions: Dp =
        com.jalvolia.xit.gaming.core.theme.spacingDimensions.xx_small
}
