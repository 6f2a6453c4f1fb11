/*
 * Draws a fixed-size, rounded player card in Jetpack Compose from a PlayerCardModel, tinted with
 * the team color. PlayerCard parses that color once and passes it, the model and a
 * PlayerCardDimensions set to private layer composables, all stacked inside one Box. Children of
 * the Box are drawn in the order they are declared, so each later layer paints over the earlier
 * ones: team logo, player photo, a fade into the team color, a bottom shading band, name and
 * number text, league icon, then a thin divider line. A tap reports the player's id and name
 * through an optional callback.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.players

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.ui.common.RemoteImage
import com.jalvolia.xit.gaming.core.ui.common.defaultRemoteImageError
import com.jalvolia.xit.gaming.sportsbook.model.players.PlayerCardModel
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.ui.common.image.LeagueOrSportIcon
import com.jalvolia.xit.gaming.sportsbook.ui.common.image.PlayerImage

/**
 * Without an onClick the card is still clickable, but a tap does nothing because the callback is
 * invoked with a safe call.
 */
@Composable
fun PlayerCard(
    modifier: Modifier = Modifier,
    dimensions: PlayerCardDimensions = PlayerCardDimensions.Default,
    model: PlayerCardModel,
    onClick: ((UserActionParams.OnPlayerCardClickedParams) -> Unit)? = null,
) {
    // parseColor throws IllegalArgumentException for a color string it cannot read; the card then
    // logs the message and falls back to the theme surface color, so it still renders.
    val color =
        try {
            Color(android.graphics.Color.parseColor(model.teamColor))
        } catch (e: IllegalArgumentException) {
            Log.e("player card", e.message ?: "team color parsing error")
            dkColors.surface
        }

    // requiredSize forces the card to exactly dimensions.size whatever constraints the parent
    // offers, and clipping before background and clickable keeps both the fill and the press
    // indication inside the 16.dp rounded corners.
    Box(
        modifier = modifier
            .requiredSize(dimensions.size)
            .clip(
                RoundedCornerShape(16.dp)
            )
            .background(
                color = color,
            )
            .clickable {
                onClick?.invoke(
                    UserActionParams.OnPlayerCardClickedParams(
                        playerId = model.playerId,
                        playerName = model.name,
                    )
                )
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Layer order matters from here down: the logo sits lowest and the divider highest, so
        // moving a call changes what covers what.
        PlayerCardTeamImage(
            modifier = Modifier.align(Alignment.BottomStart),
            dimensions = dimensions,
            model,
        )
        PlayerCardPlayerImage(
            modifier = Modifier.align(Alignment.BottomCenter),
            dimensions = dimensions,
            model = model,
        )
        // Reuses the parsed color, including the fallback surface color, so the fade at the foot
        // of the photo blends into the card's own background.
        PlayerCardImageGradient(
            modifier = Modifier.align(Alignment.BottomCenter),
            dimensions = dimensions,
            color = color,
        )
        PlayerCardBottomGradient(
            modifier = Modifier.align(Alignment.BottomCenter),
        )
        PlayerCardInfoText(
            modifier = Modifier.align(Alignment.BottomCenter),
            dimensions = dimensions,
            model = model,
        )
        LeagueOrSportIcon(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    start = 8.dp,
                    top = 10.dp,
                )
                .requiredSize(20.dp),
            leagueId = model.leagueId,
        )
        PlayerCardBottomDecoration(
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}

/**
 * The logo box is padded by logoPadding and then measures its content unbounded from the
 * bottom-start corner, so the 180.dp logo can overflow the card and is cut off by the card's clip
 * rather than shrunk.
 */
@Composable
private fun PlayerCardTeamImage(
    modifier: Modifier,
    dimensions: PlayerCardDimensions,
    model: PlayerCardModel,
) {
    Box(
        modifier = modifier
            .padding(dimensions.logoPadding)
            .wrapContentSize(
                align = Alignment.BottomStart,
                unbounded = true,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn at 0.3 alpha as a faint watermark behind the player photo.
        RemoteImage(
            model = model.teamLogoUrl,
            modifier = Modifier
                .requiredSize(180.dp)
                .alpha(0.3f),
            scale = ContentScale.Fit,
            contentDescription = "team image",
            onError = defaultRemoteImageError(domain = "player card", image = "team image")
        )

    }
}

@Composable
private fun PlayerCardPlayerImage(
    modifier: Modifier,
    dimensions: PlayerCardDimensions,
    model: PlayerCardModel,
) {
    // The photo is sized from the card width alone, and the first and last names are handed to
    // PlayerImage together with the image URL.
    PlayerImage(
        modifier = modifier
            .padding(dimensions.playerPadding),
        size = dimensions.size.width,
        source = model.playerImageUrl,
        onError = defaultRemoteImageError(domain = "player card", image = "player image"),
        firstName = model.firstName,
        lastName = model.lastName,
    )
}

/**
 * Uses the same playerPadding as the photo so this 32.dp band lines up with the photo's bottom
 * edge, fading from the team color at zero alpha at the top to the full color at the bottom.
 */
@Composable
private fun PlayerCardImageGradient(modifier: Modifier, dimensions: PlayerCardDimensions, color: Color) {
    Box(
        modifier = modifier
            .padding(dimensions.playerPadding)
            .fillMaxWidth()
            .requiredHeight(32.dp)
            .background(
                brush = Brush.verticalGradient(
                    colorStops = arrayOf(
                        0.0f to color.copy(alpha = 0f),
                        1.0f to color,
                    ),
                ),
            )
    )
}

/**
 * A 64.dp band across the card bottom, drawn after the photo gradient, so it also shades the area
 * under the name text.
 */
@Composable
private fun PlayerCardBottomGradient(modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .requiredHeight(64.dp)
            .background(
                brush = Brush.verticalGradient(
                    colorStops = arrayOf(
                        0.0f to Color(0x00121212),
                        1.0f to Color(0x80121212),
                    ),
                ),
            )
    )
}

/**
 * Shows the name and a number and position line joined by a bullet, both uppercased and centered;
 * infoPadding sets how far from the bottom they sit.
 */
@Composable
private fun PlayerCardInfoText(
    modifier: Modifier,
    dimensions: PlayerCardDimensions,
    model: PlayerCardModel,
) {
    Column(
        modifier = modifier
            .padding(dimensions.infoPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 2.dp downward offset moves only where the name is drawn, not its layout slot, so the
        // second line is not pushed down.
        Text(
            modifier = Modifier
                .offset(y = 2.dp),
            text = model.name.uppercase(),
            style = sairaTypography.header3.copy(
                color = Color(0xFFF5F5F5)
            ),
            textAlign = TextAlign.Center,
        )

        Text(
            text = "#${model.number} \u2022 ${model.position}".uppercase(),
            style = sairaTypography.material.bodyLarge.copy(
                color = Color(0xCCF5F5F5)
            ),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * A 74.dp by 1.dp line at the bottom centre whose gradient is strongest at its midpoint stop and
 * fades toward both ends; it is the last layer drawn on the card.
 */
@androidx.compose.runtime.Composable
private fun PlayerCardBottomDecoration(modifier: Modifier) {
    Box(
        modifier = modifier
            .requiredSize(width = 74.dp, height = 1.dp)
            .background(
                brush = Brush.horizontalGradient(
                    colorStops = arrayOf(
                        0.0f to Color(0x00DADADA),
                        0.5f to Color(0xFFDADADA),
                        1.0f to Color(0x00DADADA),
                    ),
                ),
            )
    )
}

/**
 * Renders the card at default dimensions with the model's sample factory inside GamingTheme,
 * padded by 10.dp.
 */
@Preview(showBackground = true, device = "spec:id=phone,shape=Normal,width=360,dpi=144")
@Composable
fun PlayerCardPreview() {
    GamingTheme(true) {
        Box(
            modifier = Modifier.padding(10.dp)
        ) {
            PlayerCard(
                model = PlayerCardModel.shoheiOhtani()
            )
        }
    }

}
