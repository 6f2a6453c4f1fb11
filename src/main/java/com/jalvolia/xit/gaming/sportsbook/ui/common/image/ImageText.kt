/*
 * Draws a circular placeholder with text centred in it, where the font size is half the circle's
 * diameter. The Dp size is converted to sp through the current density. The circle can get a faint
 * white vertical gradient background, and the text is painted with its own white gradient brush.
 * All four gradient colours are top-level constants.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.sportsbook.util.composeextensions.conditional

@Composable
public fun ImageTextPlaceholder(
    modifier: Modifier = Modifier,
    text: String,
    size: Dp,
    showGradient: Boolean = true,
) {
    // Dp.toSp divides by the font scale, so the glyphs keep the same physical size whatever the
    // user's font setting is. For example, a 40.dp circle gives 20.dp, which becomes 10.sp at font
    // scale 2.
    val textSize = (size / 2).dpToSp()
    Box(
        modifier = modifier
            .requiredSize(size)
            .clip(CircleShape)
            .conditional(showGradient) {
                background(
                    brush = Brush.verticalGradient(
                        0.0f to bgColor0,
                        1.0f to bgColor1
                    )
                )
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // The line height matches the font size, so the single line takes no more vertical space
        // than the glyphs need.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            style = sairaTypography.displayXl.copy(
                brush = Brush.verticalGradient(
                    0.0f to textColor0,
                    1.0f to textColor1
                ),
                fontSize = textSize,
                lineHeight = textSize,
            )
        )
    }
}

/**
 * This can only be called during composition, because it reads LocalDensity.
 */
@Composable
fun Dp.dpToSp() = with(LocalDensity.current) { toSp() }

/**
 * The background fades from half-transparent white at the top to fully transparent at the bottom.
 */
val bgColor0 = Color(0x66FFFFFF)
val bgColor1 = Color(0x00FFFFFF)
/**
 * The text fades from opaque white at the top to partly transparent white at the bottom.
 */
val textColor0 = Color(0xFFFFFFFF)
val textColor1 = Color(0x88FFFFFF)
