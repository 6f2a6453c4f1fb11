/*
 * Draws a clickable, rounded game tile in Jetpack Compose: a remote background image with badges
 * stacked over it inside one Box. GameCell decides what to show only from which of its amount
 * strings are non-empty and from its two flags, so an empty string means the matching badge is
 * hidden. The top-start slot holds at most one of the must-hit, live-dealer or free-credit badges,
 * picked in a fixed priority order, while the jackpot strip, new-game banner and info button are
 * placed on their own. Most of the private badge composables share the same pill shape (16dp high,
 * 8dp corners, BADGE_COLOR fill) and the text styles declared below.
 */
package com.jalvolia.xit.gaming.casino.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalvolia.xit.gaming.casino.R
import com.jalvolia.xit.gaming.core.theme.grey700
import com.jalvolia.xit.gaming.core.theme.green400
import com.jalvolia.xit.gaming.core.theme.regularBaseStyle
import com.jalvolia.xit.gaming.core.theme.volt
import com.jalvolia.xit.gaming.core.theme.white
import com.jalvolia.xit.gaming.core.ui.common.RemoteImage

/**
 * A game cell that shows the game's background image and, on top of it,
 * whichever labels and badges apply to the game.
 */

val FREE_CREDIT_ACCENT_COLOR = volt
val FREE_CREDIT_PRIMARY_COLOR = green400

/**
 * Fill color for the LIVE, live-dealer amount, new-game and free-credit pills.
 */
val BADGE_COLOR = white
/**
 * Used both for the thin border around the image and for the jackpot strip's background, so the
 * two match.
 */
val JACKPOT_LABEL_COLOR = Color(0xFFF6B700)

/**
 * Default for both cellHeight and cellWidth, so a caller that passes neither gets a 48x48dp
 * square.
 */
private val CELL_SIZE = 48.dp
/**
 * Shared by the cell's clip and the jackpot border, so the border follows the clipped corners
 * exactly.
 */
private val CORNER_RADIUS = 12.dp

/**
 * merge keeps every other attribute of regularBaseStyle and overrides only color, weight, size and
 * line height; besides free credits it also styles the jackpot label, the LIVE text and the
 * live-dealer amount.
 */
private val freeCreditTextStyle = regularBaseStyle.merge(
    TextStyle(
        color = Color.Black,
        fontWeight = FontWeight.Bold,
        fontSize = 8.sp,
        lineHeight = 14.sp,
    ),
)

/**
 * Light gray rather than black because the seat label sits on the dark gradient, not on a light
 * pill.
 */
private val SeatIndicatorTextStyle = regularBaseStyle.merge(
    TextStyle(
        color = Color.LightGray,
        fontSize = 8.sp,
        lineHeight = 14.sp,
    ),
)

/**
 * Slightly larger text and a tighter line height than the other badge styles.
 */
private val newGameTextStyle = regularBaseStyle.merge(
    TextStyle(
        color = Color.Black,
        fontWeight = FontWeight.Bold,
        fontSize = 10.sp,
        lineHeight = 12.sp,
    ),
)

/**
 * Each amount string is displayed as given, so formatting is the caller's job. The seat label
 * appears only when liveDealerAmount is non-empty and both must-hit amounts are empty, but the
 * shading gradient depends on liveDealerTableSeats alone.
 */
@Composable
fun GameCell(
    backgroundImageSource: String,
    onClick: () -> Unit,
    onClickInfo: () -> Unit,
    modifier: Modifier = Modifier,
    isInfoButtonPresent: Boolean = false,
    cellHeight: Dp = CELL_SIZE,
    cellWidth: Dp = CELL_SIZE,
    jackpotCellAmount: String = "",
    mustHitByTimedJackpotCellAmount: String = "",
    mustHitByJackpotCellAmount: String = "",
    liveDealerAmount: String = "",
    liveDealerTableSeats: String = "",
    freeCasinoCreditsAmount: String = "",
    isNewGame: Boolean = false,
) {
    // The clip comes before clickable so the click indication stays inside the rounded corners; in
    // this Box, children declared later are drawn on top of earlier ones.
    Box(
        modifier = modifier
            .height(cellHeight)
            .width(cellWidth)
            .clip(RoundedCornerShape(CORNER_RADIUS))
            .clickable(onClick = onClick),

        ) {
        // Built up conditionally so the gradient and the border attach to the image itself rather
        // than to the whole Box with its badges.
        var bgImageModifier = Modifier.fillMaxSize()
        if (liveDealerTableSeats.isNotEmpty()) {
            // Shade the lower part of the image behind the seat label
            bgImageModifier = bgImageModifier.drawWithCache {
                // drawWithCache rebuilds this brush only when the size changes; for a 96px-tall
                // image the shade runs from transparent at 48px to black at 96px, leaving the top
                // half untouched.
                val gradient = Brush.verticalGradient(
                    colors = listOf(Color.Transparent, Color.Black),
                    startY = size.height / 2,
                    endY = size.height,
                )
                // drawContent runs before drawRect, so the shade lies over the image; the other
                // order would paint the image over the gradient.
                onDrawWithContent {
                    drawContent()
                    drawRect(gradient)
                }
            }
        }

        if (jackpotCellAmount.isNotEmpty()) {
            // Added after the gradient step, and only for jackpot games, with the same corner
            // radius as the cell clip.
            bgImageModifier = bgImageModifier.border(
                width = 0.5.dp,
                color = JACKPOT_LABEL_COLOR,
                shape = RoundedCornerShape(CORNER_RADIUS)
            )
        }

        // FillBounds stretches the image to the cell's exact size whatever its aspect ratio; the
        // grey700 placeholder fills the cell until the image is ready.
        RemoteImage(
            model = backgroundImageSource,
            modifier = bgImageModifier,
            scale = ContentScale.FillBounds,
            placeholder = ColorPainter(grey700),
        )

        // Outside the if/else chain below, so the jackpot strip can appear together with a
        // must-hit badge.
        if (jackpotCellAmount.isNotEmpty())
            JackpotLabel(jackpotCellAmount, Modifier.align(Alignment.BottomCenter))

        // Priority order is timed must-hit, then must-hit amount, then live dealer, then free
        // credits; if both must-hit amounts are set, only the timed one is shown.
        if (mustHitByTimedJackpotCellAmount.isNotEmpty()) {
            MustHitByTime(
                amount = mustHitByTimedJackpotCellAmount,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(5.dp),
            )
        } else if (mustHitByJackpotCellAmount.isNotEmpty()) {
            MustHitByAmount(
                amount = mustHitByJackpotCellAmount,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(5.dp),
            )
        } else if (liveDealerAmount.isNotEmpty()) {
            // Places the LIVE pill and the amount pill side by side, 2dp apart, at the top-left.
            Row(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(5.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Top,
            ) {
                LiveGames()
                LiveDealerAmount(liveDealerAmount)
            }

            // Placed whenever this branch runs, even if liveDealerTableSeats is empty.
            LiveDealerSeatLabel(
                liveDealerTableSeats,
                modifier = Modifier.align(Alignment.BottomStart),
            )
        } else if (freeCasinoCreditsAmount.isNotEmpty()) {
            FreeCasinoCredits(
                freeCasinoCreditsAmount,
                modifier = Modifier
                    .align(Alignment.TopStart),
            )
        }

        // Also aligned TopStart and declared after the chain, so it draws over whichever top-start
        // badge was chosen.
        if (isNewGame) {
            NewGameBanner(Modifier.align(Alignment.TopStart))
        }

        // Declared last, so it draws above the full-width jackpot strip that shares the bottom
        // edge.
        if (isInfoButtonPresent) {
            InfoButton(
                Modifier
                    .padding(7.dp)
                    .align(Alignment.BottomEnd),
                onClickInfo,
            )
        }
    }
}

/**
 * fillMaxWidth makes the strip span the whole cell width at a fixed 18dp height.
 */
@Composable
private fun JackpotLabel(amount: String, modifier: Modifier = Modifier) = Box(
    modifier = modifier
        .fillMaxWidth()
        .height(18.dp)
        .background(JACKPOT_LABEL_COLOR),
    contentAlignment = Alignment.TopStart,
) {
    // "$$amount" is a literal dollar sign followed by the amount, so "1,000" becomes "$1,000";
    // Center alignment overrides the Box's TopStart default.
    Text(
        text = "$$amount",
        style = freeCreditTextStyle,
        modifier = Modifier.align(Alignment.Center),
    )
}

/**
 * Has no background of its own, so its contrast comes from the gradient GameCell draws when seats
 * are given.
 */
@Composable
private fun LiveDealerSeatLabel(amount: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .padding(5.dp)
            .clip(RoundedCornerShape(8.dp))
            .height(16.dp)
            .padding(horizontal = 1.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(7.dp))
                .height(14.dp)
                .align(Alignment.Center)
                .padding(horizontal = 2.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(R.drawable.live_dealer_seat_icon),
                contentDescription = null,
            )
            Text(
                text = amount,
                style = SeatIndicatorTextStyle,
            )
        }
    }
}

@Composable
private fun LiveGames(modifier: Modifier = Modifier) {
    // The "LIVE" text is a literal rather than a string resource, so it is the same in every
    // locale.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .height(16.dp)
            .background(BADGE_COLOR),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(7.dp))
                .height(14.dp)
                .align(Alignment.Center)
                .padding(horizontal = 2.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(1.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(R.drawable.live_dot),
                contentDescription = null,

                modifier = Modifier.padding(vertical = 2.5.dp)
            )
            Text(
                text = "LIVE",
                modifier = Modifier.padding(horizontal = 2.dp),
                style = freeCreditTextStyle,
            )
        }
    }
}

@Composable
private fun LiveDealerAmount(amount: String, modifier: Modifier = Modifier) {
    // Like JackpotLabel, this prefixes the amount with a dollar sign.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .height(16.dp)
            .background(BADGE_COLOR),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(7.dp))
                .height(14.dp)
                .align(Alignment.Center)
                .padding(horizontal = 2.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = "$$amount",
                style = freeCreditTextStyle,
            )
        }
    }
}

/**
 * Public, and takes a required modifier because the caller decides where the banner goes.
 */
@Composable
fun NewGameBanner(modifier: Modifier) {
    Box(
        modifier = modifier
            .padding(5.dp)
            .clip(RoundedCornerShape(8.dp))
            .height(16.dp)
            .background(BADGE_COLOR)
            .padding(horizontal = 1.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(7.dp))
                .height(14.dp)
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // size(12.dp) is applied before the start padding, so the icon's drawable area is 10dp
            // wide inside a 12dp slot.
            Image(
                painter = painterResource(R.drawable.new_game_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(12.dp)
                    .padding(start = 2.dp)
            )
            // Taken from a string resource, so unlike the LIVE badge this text can be localized.
            Text(
                text = stringResource(R.string.suggested_games_new_icon_text),
                modifier = Modifier.padding(end = 2.dp),
                style = newGameTextStyle
            )
        }
    }
}

@Composable
private fun FreeCasinoCredits(amount: String, modifier: Modifier = Modifier) {
    // Same pill shape as the new-game banner, holding the credits icon and the amount as given,
    // with no currency prefix.
    Box(
        modifier = modifier
            .padding(5.dp)
            .clip(RoundedCornerShape(8.dp))
            .height(16.dp)
            .background(BADGE_COLOR)
            .padding(horizontal = 1.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(7.dp))
                .height(14.dp)
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(R.drawable.free_casino_credits_icon),
                contentDescription = null,
                modifier = modifier.padding(start = 2.dp, top = 2.dp, bottom = 2.dp),
            )
            Text(
                text = amount,
                modifier = modifier.padding(top = 1.dp, end = 2.dp, bottom = 2.dp),
                style = freeCreditTextStyle,
            )
        }
    }
}

/**
 * An empty image source with every other argument left at its default shows only the base image
 * and placeholder path, with no badges.
 */
@Preview(backgroundColor = 0x000000, showSystemUi = true)
@Composable
fun GameCellPreview() {
    GameCell(
        backgroundImageSource = "",
        onClick = {},
        onClickInfo = {},
    )
}
