/*
 * Renders a promotional card for games playable with restricted casino credits, with a title and
 * description on the left and game cells on the right. The first overload collects the view
 * model's store state and passes it to the second, stateless overload. A tapped cell's guid is
 * turned into a ClickGameIcon action and dispatched to the store. The stateless overload chooses
 * its layout by game count. It shares one scroll state between the games row and the text column's
 * graphics layer.
 */
package com.jalvolia.xit.gaming.casino.ui.ppw

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.jalvolia.xit.gaming.casino.R
import com.jalvolia.xit.gaming.casino.model.PPWCasinoCreditGame
import com.jalvolia.xit.gaming.casino.ui.common.GameCell
import com.jalvolia.xit.gaming.casino.ui.common.restrictedCasinoCreditsTextLayer
import com.jalvolia.xit.gaming.casino.util.formatTruncatedCurrency
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWRestrictedCasinoCreditsCardActions
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWRestrictedCasinoCreditsCardViewModel
import com.jalvolia.xit.gaming.core.theme.regularBaseStyle

/**
 * Title style: trimming line height at both ends with centered alignment keeps the 20sp line box
 * tight around the 16sp bold white text.
 */
private val nativeHeaderMedium =
    regularBaseStyle.merge(
        TextStyle(
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.Both),
            fontWeight = FontWeight.Bold,
            color = Color.White,
            fontSize = 16.sp,
            lineHeight = 20.sp,
        ),
    )
/**
 * Description style: white 10sp text on an 11sp line height, layered over the same
 * regularBaseStyle as the title.
 */
private val nativeBodyMedium =
    regularBaseStyle.merge(
        TextStyle(
            color = Color.White,
            fontSize = 10.sp,
            lineHeight = 11.sp,
        ),
    )

/**
 * The text column is 16dp start padding plus 175dp wide, so it ends at 191dp. The games row's
 * 200dp start padding therefore leaves a 9dp gap before the first cell at rest.
 */
private val textWidth = 175.dp
private val textPadding = 24.dp
/**
 * This one value is both the row's start padding and an argument to the text layer, so changing it
 * moves both together.
 */
private val gameLeftPadding = 200.dp

@Composable
fun PPWRestrictedCasinoCreditsCard(
    modifier: Modifier = Modifier,
    model: PPWRestrictedCasinoCreditsCardViewModel = viewModel(),
) {
    // Collection is lifecycle-aware, and each new store state recomposes the card with the current
    // games and background.
    val state by model.store.stateFlow.collectAsStateWithLifecycle()

    // Cell taps arrive as a guid, which is wrapped in a ClickGameIcon action and dispatched to the
    // view model's store.
    PPWRestrictedCasinoCreditsCard(
        freeCreditGames = state.games,
        backgroundImageSource = state.backgroundImageSource,
        onGameCellTapped = { guid ->
            model.store.dispatch(PPWRestrictedCasinoCreditsCardActions.ClickGameIcon(guid))
        },
        modifier = modifier,
    )
}

@Composable
fun PPWRestrictedCasinoCreditsCard(
    freeCreditGames: List<PPWCasinoCreditGame>,
    backgroundImageSource: String,
    onGameCellTapped: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card body ignores taps, so only game cells report clicks.
    PPWCard(modifier = modifier,
        backgroundImageSource = backgroundImageSource,
        onCardClicked = {},
    ) {
        Box(Modifier
            .fillMaxWidth()
            .background(Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {
            // The games row scrolls with this state, and the text column's layer reads it along
            // with the 200dp and 24dp values converted to pixels for the current density.
            val state = rememberScrollState()

            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .width(textWidth)
                    .align(Alignment.CenterStart)
                    .graphicsLayer { restrictedCasinoCreditsTextLayer(state, gameLeftPadding.toPx(), textPadding.toPx(), this) }) {

                Text(
                    text = stringResource(id = R.string.ppw_casino_credits_title),
                    style = nativeHeaderMedium,
                )

                Text(
                    text = stringResource(id = R.string.ppw_casino_credits_description),
                    style = nativeBodyMedium,
                )
            }

            // With two or more games, the cells go into a horizontally scrolling row. Because
            // padding follows horizontalScroll in the chain, the 200dp start padding lies inside
            // the scrolled content. The first cell starts beside the text and moves left across
            // the text area when scrolled. With zero games neither branch runs, and only the text
            // is shown.
            if(freeCreditGames.size > 1) {

                Row(
                    modifier = Modifier
                        .horizontalScroll(state)
                        .align(Alignment.CenterEnd)
                        .padding(start = gameLeftPadding, end = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Cells are emitted without keys, so repeated guids, as in the preview, still
                    // produce one cell per list entry. Each cell formats its own amount.
                    freeCreditGames.forEach { game ->
                        var formattedAmount = formatTruncatedCurrency(game.freeCreditAmount, "%s")
                        GameCell(
                            backgroundImageSource = game.gameImageSource,
                            onClick = { onGameCellTapped(game.guid) },
                            onClickInfo = { },
                            freeCasinoCreditsAmount = formattedAmount,

                        )
                    }

                }
            }
            else if(freeCreditGames.size == 1) {
                // A lone game skips scrolling and the 200dp offset. It sits at the card's right
                // edge with 16dp end padding.
                val game = freeCreditGames.first()

                // This local shadows the function's modifier parameter, which has already been
                // applied to PPWCard.
                val modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp)

                // The single-game branch uses formatTruncatedCurrency, like the multi-game row.
                var formattedAmount = formatTruncatedCurrency(game.freeCreditAmount, "%s")

                // The info callback is a no-op here, as in the multi-game row.
                GameCell(
                    backgroundImageSource = game.gameImageSource,
                    onClick = { onGameCellTapped(game.guid) },
                    onClickInfo = { },
                    modifier = modifier,
                    freeCasinoCreditsAmount = formattedAmount,

                    )
            }
        }
    }
}

@Preview
@Composable
fun PPWRestrictedCasinoCreditsCardPreview() {
    // Stacks two cards 20dp apart: five games exercise the scrolling row, and one game exercises
    // the single-cell branch.
    Column {

        PPWRestrictedCasinoCreditsCard(
            freeCreditGames = listOf(
                PPWCasinoCreditGame("1", 5.0, "", null),
                PPWCasinoCreditGame("1", 10.0, "", null),
                PPWCasinoCreditGame("1", 15.0, "", null),
                PPWCasinoCreditGame("1", 15.0, "", null),
                PPWCasinoCreditGame("1", 15.0, "", null),
            ),
            backgroundImageSource = "https://assets.example/static/ppw/casino-game-credits-native-v2-background.png",
            onGameCellTapped = {},
        )

        Spacer(Modifier.height(20.dp))

        PPWRestrictedCasinoCreditsCard(
            freeCreditGames = listOf(
                     PPWCasinoCreditGame("1", 5.0, "", null),
            ),
            backgroundImageSource = "https://assets.example/static/ppw/casino-game-credits-native-v2-background.png",
            onGameCellTapped = {},
        )
    }
}
