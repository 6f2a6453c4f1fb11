package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography

/**
 * Sizes and text styles of a favourite inside the favourites widget: the 64dp circle of the
 * widget's edit tile and its skeleton, a one-line label below it, and no remove icon.
 */
internal object FavoritesIntegratedStyle : FavoriteStyle {
    override val generalSize: Dp = 64.dp

    override val buttonSize: Dp = 64.dp

    override val iconSize: Dp = 24.dp

    override val imageSize: Dp = 28.dp

    override val removeIconSize: Dp? = null

    override val initialsTextStyle: TextStyle = sairaTypography.display3

    override val titleTextStyle: TextStyle = sairaTypography.body1

    override val titleTextColor: @Composable () -> Color = { dkColors.text.label }

    override val spacingDimensions: Dp =
        com.jalvolia.xit.gaming.core.theme.spacingDimensions.x_small
}
