package com.jalvolia.xit.gaming.sportsbook.ui.markets.movetheline

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Shared layout and styling dimensions for the Move the Line carousel.
 *
 * Centralises heights, spacing, corner radii, and gradient effect sizes so that
 * the carousel container, cards, and effects all reference a single source of
 * truth and can be tuned in one place.
 *
 * @property heightStandard Standard height for carousel cells and containers.
 * @property roundedCornerSize Corner radius applied to carousel cards.
 * @property itemSpacing Horizontal gap between adjacent carousel items.
 * @property itemWidth Width of each individual carousel cell.
 * @property selectionGradientWidth Horizontal extent of the active selection glow gradients.
 * @property selectionGradientHeight Vertical extent of the active selection glow gradients.
 */
object MoveTheLineCarouselDimens {
    /**
     * Also used as the height of the dark-theme glow oval, independent of the canvas height.
     */
    val heightStandard = 56.dp

    val roundedCornerSize = 8.dp

    val itemSpacing: Dp = 6.dp

    val itemWidth = 32.dp

    val selectionGradientWidth = 40.dp
    /**
     * Thickness of the top and bottom glow strips; the bottom strip is offset upward by this
     * amount so it ends flush with the canvas bottom.
     */
    val selectionGradientHeight = 1.dp
}
