/*
 * Renders one row of a game list as a clickable rounded card: an optional icon on the left, a name
 * and type/bet subtitle on the right, and a jackpot or live-dealer line under them. GameListCell
 * lays out the card and picks overlays, DisplayGameDetails chooses the third line, and
 * DisplayJackpotLables sends one pot to a static label and several pots to
 * MultilevelJackPotsLabel, which rotates them on a timer. Must-hit-by pots get a two-line label
 * whose second line is a currency amount or a date string from convertLongToTime and
 * getDayOfMonthSuffix. The file keeps no state outside composition; only the rotating label
 * remembers an index.
 */
package com.jalvolia.xit.gaming.casino.ui.common

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvolia.xit.gaming.casino.R
import com.jalvolia.xit.gaming.casino.model.Pot
import com.jalvolia.xit.gaming.casino.util.formatFullNumberCurrency
import com.jalvolia.xit.gaming.core.theme.grey900
import com.jalvolia.xit.gaming.core.theme.regularBaseStyle
import com.jalvolia.xit.gaming.core.ui.common.RemoteImage
import java.util.Date
import java.util.Locale
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

private val CARD_HEIGHT = 72.dp
private val CORNER_RADIUS = 16.dp
/**
 * Grey shared by the subtitle and must-hit-by text styles.
 */
private val GAME_TYPE_COLOR = Color(0xFFABABAB)
private val titleStyle =
    TextStyle(
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 16.sp,
    )
private val subTitleStyle =
    TextStyle(
        color = GAME_TYPE_COLOR,
        fontSize = 10.sp,
        lineHeight = 11.sp,
    )
private val mustHitByTextStyle =
    TextStyle(
        color = GAME_TYPE_COLOR,
        fontSize = 8.sp,
        lineHeight = 11.sp,
    )
/**
 * Green style used only when the seat count shows free seats; otherwise the grey subtitle style is
 * used.
 */
private val seatsLeftTextStyle =
    TextStyle(
        color = Color(0xFF53D337),
        fontSize = 10.sp,
        lineHeight = 11.sp,
    )
/**
 * Merged onto regularBaseStyle, so fields set here override the base and unset fields (such as
 * font family, if the base sets one) come from the base.
 */
private val jackpotTextStyle =
    regularBaseStyle.merge(
        TextStyle(
            color = JACKPOT_LABEL_COLOR,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 11.sp,
        ),
    )

/**
 * Every field has a default except the two callbacks, so a cell with only callbacks shows an empty
 * card with no icon and an empty name.
 */
@Composable
fun GameListCell(
    onClick: () -> Unit,
    onClickInfo: () -> Unit,
    modifier: Modifier = Modifier,
    isInfoButtonPresent: Boolean = false,
    cellHeight: Dp = CARD_HEIGHT,
    backgroundColor: Color = Color(0xE6121212),
    gameIconImageSource: String? = null,
    jackpots: List<Pot> = emptyList(),
    liveDealerName: String = "",
    liveDealerTableSeats: String = "",
    minBet: String = "",
    maxBet: String = "",
    gameType: String = "",
    gameName: String = "",
    isNewGame: Boolean = false,
) {
    // Remembered so the same source survives recomposition; with indication = null the click shows
    // no ripple or other visual feedback.
    val source = remember { MutableInteractionSource() }
    val shape =
        RoundedCornerShape(
            CORNER_RADIUS,
        )

    Card(
        shape = shape,
        modifier =
            modifier
                .fillMaxWidth()
                .height(cellHeight)
                .clickable(
                    interactionSource = source,
                    indication = null,
                ) { onClick() },
    ) {
        Box(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
            Row {
                Column(
                    modifier =
                        Modifier
                            .padding(
                                start = 12.dp,
                                top = 12.dp,
                                end = 8.dp,
                                bottom = 8.dp,
                            ).fillMaxHeight(),
                ) {
                    DisplayGameIcon(gameIconImageSource, jackpots)
                }
                // Top padding shrinks from 12dp to 8dp when any pot has a positive must-hit-by
                // amount or time, because those pots add a second line of text under the jackpot
                // line.
                Column(
                    modifier =
                        Modifier
                            .padding(
                                top =
                                    if (jackpots.any {
                                            (it.mustHitByAmount ?: 0.0) > 0.0 || (it.mustHitByTime ?: 0) > 0
                                        }
                                    ) {
                                        8.dp
                                    } else {
                                        12.dp
                                    },
                                bottom = 8.dp,
                            ).fillMaxHeight(),
                ) {
                    DisplayGameDetails(
                        gameName,
                        gameType,
                        minBet,
                        maxBet,
                        jackpots,
                        liveDealerName,
                        liveDealerTableSeats,
                    )
                }
            }

            // The corner badge appears only for exactly one pot. Time is checked before amount, so
            // a pot with both shows the time badge; with several pots no badge is drawn.
            if (jackpots.size == 1) {
                val jackpot = jackpots[0]
                if ((jackpot.mustHitByTime ?: 0L) > 0L) {
                    MustHitByTime(
                        modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
                        isGridCell = false,
                    )
                } else if ((jackpot.mustHitByAmount ?: 0.0) > 0.0) {
                    MustHitByAmount(
                        modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
                        isGridCell = false,
                    )
                }
            }
            // Placed after the badge in the same Box, so it draws on top of it when both sit at
            // the top end; the 16dp end padding shifts it in from the edge.
            if (isNewGame) {
                NewGameBanner(
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(
                            end = 16.dp,
                        ),
                )
            }
            if (isInfoButtonPresent) {
                InfoButton(
                    modifier =
                        Modifier
                            .padding(8.dp)
                            .size(16.dp)
                            .align(Alignment.BottomEnd),
                    onClick = onClickInfo,
                )
            }
        }
    }
}

@Composable
private fun DisplayGameDetails(
    gameName: String,
    gameType: String,
    minBet: String,
    maxBet: String,
    jackpots: List<Pot>,
    liveDealerName: String,
    liveDealerTableSeats: String,
) {
    Row(horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth().padding(end = 32.dp),
        ) {
            Text(
                text = gameName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = titleStyle,
            )

            Spacer(modifier = Modifier.height(1.dp))
            // Only the displayed subtitle is shortened; the check further down still compares the
            // original gameType against "Live Dealer".
            val type = if (gameType == "Live Dealer") "Dealer" else gameType
            // The resource is a format string filled in order with type, minBet and maxBet.
            Text(
                text =
                    String.format(
                        stringResource(R.string.game_list_cell_game_type_description),
                        type,
                        minBet,
                        maxBet,
                    ),
                style = subTitleStyle,
            )
            // Jackpots take priority: a live-dealer game that also has pots shows the jackpot
            // line, not the dealer line.
            if (jackpots.isNotEmpty()) {
                DisplayJackpotLables(jackpots)
            } else if (gameType == "Live Dealer") {
                LiveDealerLabel(liveDealerName, liveDealerTableSeats)
            }
        }
    }
}

@Composable
private fun DisplayGameIcon(
    gameIconImageSource: String?,
    pots: List<Pot>,
) {
    // With a null source nothing is drawn, and the left column stays empty but keeps its padding.
    gameIconImageSource?.let {
        RemoteImage(
            gameIconImageSource,
            modifier =
                Modifier
                    .height(48.dp)
                    .width(48.dp)
                    .clip(shape = RoundedCornerShape(12.dp))
                    .let { mod ->
                        if (pots.isNotEmpty()) {
                            mod.border(
                                width = 0.5.dp,
                                color = JACKPOT_LABEL_COLOR,
                                shape = RoundedCornerShape(CORNER_RADIUS),
                            )
                        } else {
                            mod
                        }
                    },
            placeholder = ColorPainter(grey900),
        )
    }
}

@Composable
private fun DisplayJackpotLables(
    jackpot: List<Pot>,
) {
    // An empty list draws nothing. For one pot, either must-hit-by value routes to the same
    // two-line label; otherwise a plain label appears only for a positive amount, so a null or
    // zero amount shows no line.
    if (jackpot.size == 1) {
        val pot = jackpot[0]
        if ((pot.mustHitByAmount ?: 0.0) > 0.0) {
            MustHitByJackpotLabel(pot)
        } else if ((pot.mustHitByTime ?: 0) > 0L) {
            MustHitByJackpotLabel(pot)
        } else {
            if (pot.amount != null) {
                val amount = pot.amount
                if (amount != null && amount > 0.0) JackpotLabel(amount, pot.name)
            }
        }
    } else if (jackpot.size > 1) {
        // Only reached for two or more pots, which keeps the modulo in the rotating label from
        // dividing by zero.
        MultilevelJackPotsLabel(jackpot)
    }
}

@Composable
private fun JackpotLabel(
    amount: Double = 0.0,
    jackpotName: String = "",
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        val jackpotString = formatFullNumberCurrency(amount)
        // A named pot gives, for example, name "Minor" → "MINOR: " followed by the formatted
        // amount; an empty name falls back to the resource template with the amount.
        val labelText =
            if (jackpotName.isNotEmpty()) {
                "${jackpotName.uppercase(Locale.ROOT)}: $jackpotString"
            } else {
                String.format(stringResource(R.string.regular_jackpot_game_tile_list_view), jackpotString)
            }

        Text(
            modifier = Modifier.align(Alignment.TopStart),
            text = labelText,
            style = jackpotTextStyle,
        )
    }
}

@Composable
private fun MustHitByJackpotLabel(
    pot: Pot,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        // Amount wins over time when both are positive; if neither is positive the second line is
        // the template with an empty value.
        val mustHitBy =
            if ((pot.mustHitByAmount ?: 0.0) > 0.0) {
                formatFullNumberCurrency(pot.mustHitByAmount ?: 0.0)
            } else if ((pot.mustHitByTime ?: 0) > 0L) {
                val time = pot.mustHitByTime ?: 0L
                convertLongToTime(time)
            } else {
                ""
            }

        Column(
            modifier = modifier.fillMaxWidth(),
        ) {
            // A null amount leaves the first line as just the name prefix, or the template, with
            // nothing after it.
            val amountText = pot.amount?.let { formatFullNumberCurrency(it) } ?: ""
            val nameText =
                if (pot.name.isNotEmpty()) {
                    "${(pot.name).uppercase(Locale.ROOT)}: $amountText"
                } else {
                    String.format(stringResource(R.string.regular_jackpot_game_tile_list_view), amountText)
                }

            Text(
                text = nameText,
                style = jackpotTextStyle,
            )
            Text(
                text =
                    String.format(
                        stringResource(R.string.must_hit_by_game_tile_list_view),
                        mustHitBy,
                    ),
                style = mustHitByTextStyle,
            )
        }
    }
}

@Composable
private fun LiveDealerLabel(
    dealer: String = "",
    seats: String = "",
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier.fillMaxWidth(),
    ) {
        // Seats are expected as "available/total". For example, "3/7" splits into "3" and "7", and
        // 3 < 7 selects the green style. A string with no slash gives "0" and "0", so the grey
        // style is used.
        val seatsArray = seats.split("/")
        val availableSeats =
            if (seatsArray.size > 1) {
                seatsArray[0]
            } else {
                "0"
            }
        val totalSeats =
            if (seatsArray.size > 1) {
                seatsArray[1]
            } else {
                "0"
            }

        Text(
            text = String.format(stringResource(R.string.live_dealer_game_tile_list_view), dealer),
            style = subTitleStyle,
        )
        // The whole seats string is shown as received; only the style depends on the parsed
        // halves, which are converted with Integer.parseInt.
        Text(
            text =
                String.format(
                    stringResource(R.string.live_dealer_game_seats_tile_list_view),
                    seats,
                ),
            style =
                if (Integer.parseInt(availableSeats) < Integer.parseInt(totalSeats)) {
                    seatsLeftTextStyle
                } else {
                    subTitleStyle
                },
        )
    }
}

@Composable
private fun MultilevelJackPotsLabel(
    jackpot: List<Pot>,
) {
    // The index is remembered per composition slot and starts at 0; it is not reset when a
    // different pot list arrives.
    var pos by remember { mutableStateOf(0) }

    // Cycle through the jackpots one at a time
    if (pos < jackpot.size) {
        // Each pot uses the same rules as the single-pot case, so a pot with no must-hit-by value
        // and no positive amount shows an empty slot for its 3 seconds.
        val pot = jackpot[pos]
        if ((pot.mustHitByAmount ?: 0.0) > 0.0) {
            MustHitByJackpotLabel(pot)
        } else if ((pot.mustHitByTime ?: 0) > 0L) {
            MustHitByJackpotLabel(pot)
        } else {
            if (pot.amount != null) {
                val amount = pot.amount
                if (amount != null && amount > 0.0) JackpotLabel(amount, pot.name)
            }
        }
    }

    // Effect to update the position every 3 seconds
    LaunchedEffect(pos) {
        // Keyed on pos, so each change cancels the old effect and starts a new 3-second wait. With
        // three pots the index goes 0 → 1 → 2 → 0.
        delay(3.seconds)
        pos = (pos + 1) % jackpot.size
    }
}

/**
 * Converts a millisecond timestamp to an upper-case date and time string.
 * @return A String in the format "MMM D(SUFFIX) AT H:MM AM/PM"
 */
fun convertLongToTime(time: Long): String {
    // The value is read as epoch milliseconds, and android DateFormat formats it with the device's
    // default time zone and locale.
    val date = Date(time)
    val dayString = DateFormat.format("d", date).toString()
    // The day is formatted without leading zeros, so toInt() gets 1 to 31 and the suffix lookup is
    // always in range.
    val daySuffix = getDayOfMonthSuffix(dayString.toInt())
    val monthString = DateFormat.format("MMM", date).toString()
    val timeString = DateFormat.format("h:mm a", date).toString()

    // Month, day, suffix and time are each upper-cased with Locale.ROOT, so day 2 with "nd"
    // becomes "2ND" and "am"/"pm" become "AM"/"PM".
    return "${monthString.uppercase(Locale.ROOT)} ${dayString.uppercase(Locale.ROOT)}${daySuffix.uppercase(
        Locale.ROOT,
    )} AT ${timeString.uppercase(Locale.ROOT)}"
}

/**
 * Returns the appropriate day of month suffix for a given day number.
 * @param n The day number (1-31)
 * @return A string containing the suffix ("st", "nd", "rd", or "th")
 */
fun getDayOfMonthSuffix(n: Int): String {
    // The check for 11 to 13 must come before the last-digit rule; otherwise 11, 12 and 13 would
    // get "st", "nd" and "rd".
    if (n in 11..13) {
        return "th"
    }
    // The last digit decides the remaining days: 21 → "st", 22 → "nd", 23 → "rd", and 31 → "st".
    return when (n % 10) {
        1 -> "st"
        2 -> "nd"
        3 -> "rd"
        else -> "th"
    }
}

@Preview
@Composable
fun GameListCellPreview() {
    // A single pot with a positive must-hit-by amount and no time, which exercises the amount
    // branch of the two-line label and badge.
    val jackpots =
        listOf(
            Pot(
                potId = "1",
                amount = 785548.89,
                name = "Minor",
                mustHitByAmount = 785548.89,
                mustHitByTime = null,
            ),
        )
    GameCellBase(
        gameIconImageSource =
            "https://cdn.example/static/assets/daily-reward/native-ppw-v2-icon.png",
        gameName = "Hart-Race Hold-em",
        minBet = "$0.10",
        maxBet = "$500",
        gameType = "Slot Game",
        jackpots = jackpots,
        onClickInfo = {},
        onClick = {},
        isInfoButtonPresent = true,
    )
}
