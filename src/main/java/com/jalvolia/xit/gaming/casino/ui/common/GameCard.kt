/*
 * Renders a square card with rounded corners for a Game and fills it with the game's remote image
 * when one is set. Without an image, only the card's own background shows. The caller's modifier
 * comes before the fixed width and height in the chain, so any size constraints the caller sets
 * are applied outside the card's own size.
 */
package com.jalvolia.xit.gaming.casino.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.casino.model.Game
import com.jalvolia.xit.gaming.core.theme.grey900
import com.jalvolia.xit.gaming.core.ui.common.RemoteImage

/**
 * Used for both the width and the height, so the card is always square.
 */
private val CARD_SIZE = 96.dp
private val CORNER_RADIUS = 12.dp

@Composable
fun GameCard(modifier: Modifier = Modifier, model: Game) {
    Card(
        modifier =
            modifier
                .width(CARD_SIZE)
                .height(CARD_SIZE),
        shape = RoundedCornerShape(CORNER_RADIUS),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // A null image source skips the image completely instead of showing the placeholder.
            model.gameImageSource?.let {
                // FillBounds stretches the image to fill the square without cropping, so an image
                // that is not square gets distorted; the grey900 painter is passed as the
                // placeholder.
                RemoteImage(
                    it,
                    Modifier.fillMaxSize(),
                    placeholder = ColorPainter(grey900),
                    scale = ContentScale.FillBounds,
                )
            }
        }
    }
}

@Preview
@Composable
fun GameCardPreview() {
    // Passes a sample URL alongside fields that are otherwise empty, zero, null or true.
    GameCard(
        model =
            Game(
                "",
                "",
                "",
                0.0,
                "https://casino.example/static/games/sample/SLOTS_Sample_Square.jpg",
                null,
                true,
                "",
                "",
                "",
                "",
            )
    )
}
