/*
 * Draws a full-width, fixed-height rounded Card that wraps caller-supplied content. The card can
 * optionally take clicks, with no visual press feedback. Its fill is a translucent variant of
 * backgroundColor, while its border keeps that color unchanged.
 */
package com.jalvolia.xit.gaming.casino.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// ------------------------------------------------------------
// Defaults
// ------------------------------------------------------------
val INFO_BANNER_DEFAULT_BGCOLOR = Color(0xFF5E0A14)
/**
 * Defaults for the height and radius parameters, used when a caller passes none.
 */
val INFO_BANNER_CARD_HEIGHT = 64.dp
val INFO_BANNER_CORNER_RADIUS = 16.dp

// ------------------------------------------------------------
// Composable
// ------------------------------------------------------------
@Suppress("PascalCaseInCompose")
@Composable
fun GameInfoBanner(
    modifier: Modifier = Modifier,
    bannerType: String = "",
    backgroundColor: Color = INFO_BANNER_DEFAULT_BGCOLOR,
    isCardClickable: Boolean = false,
    onCardClicked: () -> Unit,
    height: Dp = INFO_BANNER_CARD_HEIGHT,
    radius: Dp = INFO_BANNER_CORNER_RADIUS,
    content: @Composable () -> Unit,
) {
    // Remembered so the same source survives recomposition; it pairs with indication = null below,
    // so a click shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val shape = RoundedCornerShape(radius)

    // The caller's modifier comes first, and the fixed width, height and click handling are
    // chained after it. When isCardClickable is false, onCardClicked is never attached, so it
    // cannot fire.
    val clickModifier = modifier
        .fillMaxWidth()
        .height(height)
        .then(
            if (isCardClickable) {
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onCardClicked
                )
            } else Modifier
        )

    // The container color takes backgroundColor, sets alpha to 0.75 and red to 0.08, and keeps
    // green and blue. The 1.dp border uses the original, fully opaque color.
    Card(
        modifier = clickModifier,
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = backgroundColor.copy(alpha = 0.75f, red = 0.08f)
        ),
        border = BorderStroke(1.dp, backgroundColor)
    ) {
        content()
    }
}

// ------------------------------------------------------------
// Previews
// ------------------------------------------------------------
@Preview(showBackground = true)
@Composable
fun GameInfoBannerPreview() {
    // Both lambdas are empty, and isCardClickable keeps its false default, so the preview shows
    // only the card frame.
    GameInfoBanner(
        backgroundColor = INFO_BANNER_DEFAULT_BGCOLOR,
        content = {},
        onCardClicked = {}
    )
}
