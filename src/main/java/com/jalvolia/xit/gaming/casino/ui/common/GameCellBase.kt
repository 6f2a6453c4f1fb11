/*
 * Shared composables for casino game cells: GameCellBase picks a grid or list presentation and
 * forwards its parameters, and two small pill badges show an icon with an optional dollar amount.
 * Each caller chooses the layout through isGridCell, and only the parameters that the chosen child
 * takes are forwarded; the rest are ignored. Both badges share the same text style and
 * nested-shape sizing, so a change to one usually belongs in the other.
 */
package com.jalvolia.xit.gaming.casino.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvolia.xit.gaming.casino.R
import com.jalvolia.xit.gaming.casino.model.Pot
import com.jalvolia.xit.gaming.core.theme.regularBaseStyle

/**
 * Merging lays these fields over regularBaseStyle, so the colour, 8sp size, bold weight and 14sp
 * line height win and any other base fields are kept.
 */
private val freeCreditTextStyle = regularBaseStyle.merge(
    TextStyle(
        color = Color.Black,
        fontSize = 8.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 14.sp
    )
)

/**
 * Serves as the default cell height and, in grid mode only, as the width when cellWidth is null.
 */
private val CELL_SIZE = 48.dp

/**
 * Every amount is a preformatted String, and the defaults are empty strings or an empty list, so a
 * caller passes only what its layout needs.
 */
@Composable
fun GameCellBase(
    gameIconImageSource: String = "",
    backgroundImageSource: String = "",
    onClick: () -> Unit,
    onClickInfo: () -> Unit,
    modifier: Modifier = Modifier,
    isInfoButtonPresent: Boolean = false,
    cellHeight: Dp = CELL_SIZE,
    cellWidth: Dp? = null,
    jackpotCellAmount: String = "",
    mustHitByTimedJackpotCellAmount: String = "",
    mustHitByJackpotCellAmount: String = "",
    liveDealerAmount: String = "",
    liveDealerTableSeats: String = "",
    freeCasinoCreditsAmount: String = "",
    liveDealerName: String = "",
    isGridCell: Boolean = true,
    minBet: String = "",
    maxBet: String = "",
    gameType: String = "",
    gameName: String = "",
    jackpots: List<Pot> = listOf(),
    isNewGame: Boolean = false
) {
    // The grid branch forwards the background image, the size and the jackpot, live dealer and
    // credit amounts, while the list branch forwards the icon image, the jackpots list, the bet
    // range and the names instead. For example, gameName is dropped when isGridCell is true, and
    // so is cellHeight when it is false.
    if (isGridCell) {
        /* Grid Cell */
        GameCell(
            backgroundImageSource = backgroundImageSource,
            onClick = onClick,
            onClickInfo = onClickInfo,
            modifier = modifier,
            isInfoButtonPresent = isInfoButtonPresent,
            cellHeight = cellHeight,
            cellWidth = cellWidth ?: CELL_SIZE,
            jackpotCellAmount = jackpotCellAmount,
            mustHitByTimedJackpotCellAmount = mustHitByTimedJackpotCellAmount,
            mustHitByJackpotCellAmount = mustHitByJackpotCellAmount,
            liveDealerAmount = liveDealerAmount,
            liveDealerTableSeats = liveDealerTableSeats,
            freeCasinoCreditsAmount = freeCasinoCreditsAmount,
            isNewGame = isNewGame
        )
    } else {
        /* List Cell */
        GameListCell(
            onClick = onClick,
            onClickInfo = onClickInfo,
            modifier = modifier,
            isInfoButtonPresent = isInfoButtonPresent,
            gameIconImageSource = gameIconImageSource,
            jackpots = jackpots,
            liveDealerName = liveDealerName,
            liveDealerTableSeats = liveDealerTableSeats,
            minBet = minBet,
            maxBet = maxBet,
            gameType = gameType,
            gameName = gameName,
            isNewGame = isNewGame
        )
    }
}

@Composable
fun MustHitByTime(
    amount: String = "",
    modifier: Modifier = Modifier,
    isGridCell: Boolean = true
) {
    // Clip comes before background so the fill is rounded, and the 1dp padding comes after it so
    // it sits inside the coloured area.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .height(16.dp)
            .background(BADGE_COLOR)
            .padding(horizontal = 1.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // It is 14dp tall, centred in the 16dp box, so there is a 1dp margin on each side, and its
        // 7dp corners sit concentric with the outer 8dp ones. Its 2dp padding leaves 10dp of
        // height for the icon and text, spaced 2dp apart.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(

                    7.dp
                ))
                .height(14.dp)
                .align(Alignment.Center)
                .padding(horizontal = 2.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Image(
                painter = painterResource(R.drawable.mhb_time_icon),
                contentDescription = null
            )
            // Outside grid mode only the icon shows, so amount goes unused.
            if (isGridCell) {
                // The escaped `${'$'}` adds a literal dollar sign, so "1,250" becomes "$1,250". An
                // empty amount still renders "$".
                Text(
                    text = "${'$'}$amount",
                    style = freeCreditTextStyle
                )
            }
        }
    }
}

/**
 * Same layout as MustHitByTime, differing only in the icon drawable.
 */
@Composable
fun MustHitByAmount(
    amount: String = "",
    modifier: Modifier = Modifier,
    isGridCell: Boolean = true
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .height(16.dp)
            .background(BADGE_COLOR)
            .padding(horizontal = 1.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(

                    7.dp
                ))
                .height(14.dp)
                .align(Alignment.Center)
                .padding(horizontal = 2.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Image(
                painter = painterResource(R.drawable.mhb_amount_icon),
                contentDescription = null
            )
            if (isGridCell) {
                Text(
                    text = "${'$'}$amount",
                    style = freeCreditTextStyle
                )
            }
        }
    }
}
