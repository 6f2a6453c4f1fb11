/*
 * Holds one shared composable lambda for an animated visibility scope that draws a circular ring
 * filling its parent, with a 2 dp border in the theme's selected-odds-button color.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors

object `ComposableSingletons$FavoritesListItemKt` {
    /**
     * The Box has no children, so only the border shows; clip and border both use CircleShape to
     * keep the ring round.
     */
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .border(
                    width = 2.dp,
                    color = dkColors.objects.selectedOddsButton,
                    shape = CircleShape
                )
        )
    }
}
