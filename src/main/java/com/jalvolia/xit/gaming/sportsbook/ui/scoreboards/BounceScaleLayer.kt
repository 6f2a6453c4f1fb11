/*
 * Copies the animatable's current value into both the X and Y scale of a graphics layer, so drawn
 * content shrinks and grows evenly as the value animates.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.scoreboards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class BounceScaleLayer(
    private val animatable: Animatable<Float, AnimationVector1D>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        val scale = animatable.value
        graphicsLayer.scaleX = scale
        graphicsLayer.scaleY = scale
    }
}
