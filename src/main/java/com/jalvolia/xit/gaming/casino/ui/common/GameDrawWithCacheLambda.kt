/*
 * Builds a cached draw step that fits a transparent-to-black gradient to the current size and
 * hands it to GameCellGradientDrawLambda.
 */
package com.jalvolia.xit.gaming.casino.ui.common

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

internal object GameCellDrawWithCacheLambda : (CacheDrawScope) -> DrawResult {
    override fun invoke(cacheScope: CacheDrawScope): DrawResult {
        val gradient =
            Brush.verticalGradient(
                listOf(Color.Transparent, Color.Black),
                startY = cacheScope.size.height / 3,
                endY = cacheScope.size.height,
            )
        return cacheScope.onDrawWithContent(GameCellGradientDrawLambda(gradient))
    }
}
