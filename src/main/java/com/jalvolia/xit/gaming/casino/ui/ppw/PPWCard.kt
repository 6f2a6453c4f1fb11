/*
 * Draws a full-width, fixed-height card with rounded corners. An optional remote background image
 * fills the card, and a row sits on top of it holding an optional icon and then the caller's
 * content. Taps reach onCardClicked only when isCardClickable is true, and no ripple is shown. The
 * row padding arrives as plain integers and is converted to dp.
 */
package com.jalvolia.xit.gaming.casino.ui.ppw

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.grey900
import com.jalvolia.xit.gaming.core.ui.common.RemoteImage

/**
 * Every card is 64dp tall. With the default vertical row padding of 8 on each side, 48dp is left
 * for the row, which matches the icon's 48dp size.
 */
val CARD_HEIGHT = 64.dp
val CORNER_RADIUS = 16.dp

@Composable
fun PPWCard(
    modifier: Modifier = Modifier,
    iconImageSource: String? = null,
    backgroundImageSource: String? = null,
    isCardClickable: Boolean = true,
    onCardClicked: () -> Unit,
    rowPaddingHorizontal: Int = 0,
    rowPaddingVertical: Int = 8,
    content: @Composable () -> Unit,
) {
    // Remembered so the same source survives recompositions. It is paired below with a null
    // indication, so a tap gives no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    val shape = RoundedCornerShape(CORNER_RADIUS)
    val cardModifier = modifier
        .fillMaxWidth()
        .height(CARD_HEIGHT)

    Card(
        modifier = if (isCardClickable) {
            cardModifier.clickable(
                interactionSource = interactionSource,
                indication = null,
            ) { onCardClicked.invoke() }
        } else cardModifier,
        shape = shape,
    ) {

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            // Drawn first inside the Box so the Row stacks over it. When the source is null, the
            // Card's own container colour shows through.
            if (backgroundImageSource != null) {
                RemoteImage(
                    modifier = Modifier.fillMaxSize(),
                    model = backgroundImageSource,
                    placeholder = ColorPainter(color = grey900),
                    scale = ContentScale.FillBounds,
                )
            }

            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(
                        horizontal = rowPaddingHorizontal.dp,
                        vertical = rowPaddingVertical.dp,
                    ),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // The icon is clipped to 12dp corners and always comes before content in the row.
                if (iconImageSource != null) {
                    RemoteImage(
                        modifier = Modifier
                            .height(48.dp)
                            .width(48.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        model = iconImageSource,
                        placeholder = ColorPainter(color = grey900),
                    )
                }

                content()
            }
        }
    }
}

@Preview
@Composable
fun PPWCardPreview() {
    // Only the required arguments are given here, so the preview shows an empty card with no
    // images.
    PPWCard(
        onCardClicked = {}) {
    }
}
