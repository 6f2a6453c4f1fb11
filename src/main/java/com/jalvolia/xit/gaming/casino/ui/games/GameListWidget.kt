/*
 * Shows a list of games as tappable cells, with one layout for tablets and another for phones.
 * GameListWidget picks the layout. Both layouts show the first game in a larger featured cell and
 * put the other games in lazy lists or grids. Every cell shows the amount of the game's first
 * jackpot pot as text, or an empty string when there is none. A game click passes the whole Game
 * to onClick, and an info click passes only its guid to onInfoClick. On tablets, the device
 * orientation decides how many games go beside the featured cell and how many grid columns are
 * used.
 */
package com.jalvolia.xit.gaming.casino.ui.games

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.casino.model.JalvoLiaJackpot
import com.jalvolia.xit.gaming.casino.model.Game
import com.jalvolia.xit.gaming.casino.model.PCJPOptStatus
import com.jalvolia.xit.gaming.casino.model.Pot
import com.jalvolia.xit.gaming.casino.ui.common.GameCellBase
import com.jalvolia.xit.gaming.core.isTablet

/**
 * Puts the chosen layout in a Column with 8dp spacing and hands the list and both callbacks to it
 * unchanged; isTablet() alone decides which layout is used.
 */
@Composable
fun GameListWidget(
    gamesList: List<Game>,
    onClick: (Game) -> Unit,
    onInfoClick: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (isTablet()) {
            GameListTabletView(gamesList, onClick, onInfoClick)
        } else {
            GameListMobileView(gamesList, onClick, onInfoClick)
        }
    }
}

/**
 * Shows the first game as a full-width 128dp cell that has no bet, type or name details, then all
 * other games in a LazyColumn with 4dp spacing. An empty list shows no featured cell and a
 * LazyColumn with no items.
 */
@Composable
fun GameListMobileView(
    gamesList: List<Game>,
    onClick: (Game) -> Unit,
    onInfoClick: (String) -> Unit
) {
    // The progressive text is the toString of the first pot's amount, so 400.0 becomes "400.0". It
    // falls back to an empty string when the jackpot is null, pots is null or pots is empty; the
    // same expression is repeated in every cell below.
    gamesList.firstOrNull()?.let { gameData ->
        GameCellBase(
            gameImageSource = gameData.gameImageSource,
            modifier = Modifier.fillMaxWidth(),
            isProgressive = true,
            containerHeight = 128.dp,
            containerWidth = 128.dp,
            progressiveAmount = gameData.jalvoLiaJackpot?.pots?.firstOrNull()?.amount?.toString() ?: "",
            onInfoIconClick = { onInfoClick(gameData.guid) },
            onGameClick = { onClick(gameData) }
        )
    }

    LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // itemsIndexed walks the whole list, including index 0. The first game is skipped by
        // checking the index, not by slicing the list, so its item slot exists but draws nothing.
        itemsIndexed(gamesList) { index, gameData ->
            // The first game is already shown above the list
            if (index > 0) {
                Row(verticalAlignment = Alignment.Top) {
                    // List cells get the game's full pot list as jackpots, plus bet limits, type
                    // and name. A game without a jackpot gets an empty pot list, not null.
                    GameCellBase(
                        gameImageSource = gameData.gameImageSource,
                        isProgressive = true,
                        progressiveAmount = gameData.jalvoLiaJackpot?.pots?.firstOrNull()?.amount?.toString() ?: "",
                        jackpots = gameData.jalvoLiaJackpot?.pots ?: listOf(),
                        minBet = gameData.minBet,
                        maxBet = gameData.maxBet,
                        type = gameData.type,
                        name = gameData.name,
                        onInfoIconClick = { onInfoClick(gameData.guid) },
                        onGameClick = { onClick(gameData) }
                    )
                }
            }
        }
    }
}

/**
 * Splits the games into three zones: the featured first game, a grid beside it and a grid below.
 * Orientation comes from LocalConfiguration, so a rotation recomposes the view with the other
 * split and column counts.
 */
@Composable
fun GameListTabletView(
    gamesList: List<Game>,
    onClick: (Game) -> Unit,
    onInfoClick: (String) -> Unit,
) {
    val currentConfiguration = LocalConfiguration.current
    // Landscape puts four games beside the featured cell in two columns and uses three columns
    // below; portrait puts two beside in one column and uses two below.
    val isLandscape = currentConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first game is shown large, the next ones fill the grid beside it and the rest go in the grid below
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // The featured tablet cell passes its image as tabletImageSource, not gameImageSource.
            // Its width is shared with the side grid by weight, with a 4dp top padding.
            gamesList.firstOrNull()?.let { gameData ->
                GameCellBase(
                    tabletImageSource = gameData.gameImageSource,
                    isProgressive = true,
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 4.dp),
                    containerHeight = 144.dp,
                    containerWidth = 72.dp,
                    progressiveAmount = gameData.jalvoLiaJackpot?.pots?.firstOrNull()?.amount?.toString()
                        ?: "",
                    onInfoIconClick = { onInfoClick(gameData.guid) },
                    onGameClick = { onClick(gameData) }
                )
            }

            // Keeps an 8dp gap between the featured cell and the side grid inside the Row.
            Spacer(modifier = Modifier.width(8.dp))

            // With weight 2f in landscape against the featured cell's 1f, the side grid takes
            // about two thirds of the row width. In portrait both weights are 1f, so each takes
            // half.
            LazyVerticalGrid(
                columns = GridCells.Fixed(if (isLandscape) 2 else 1),
                modifier = Modifier
                    .weight(if (isLandscape) 2f else 1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // endIndex is the exclusive end of the side-grid slice, capped by the list size.
                // With 12 games in landscape it is 5, so the slice holds games 2 to 5. With 2
                // games it is 2, giving only game 2.
                val endIndex = (if (isLandscape) 5 else 3).coerceAtMost(gamesList.size)
                // fromIndex is capped at endIndex so that subList never gets a start greater than
                // its end. With an empty list, endIndex is 0 and subList(0, 0) is empty. With one
                // game, subList(1, 1) is empty.
                items(gamesList.subList(1.coerceAtMost(endIndex), endIndex)) { gameData ->
                    GameCellBase(
                        gameImageSource = gameData.gameImageSource,
                        isProgressive = true,
                        progressiveAmount = gameData.jalvoLiaJackpot?.pots?.firstOrNull()?.amount?.toString()
                            ?: "",
                        jackpots = gameData.jalvoLiaJackpot?.pots ?: listOf(),
                        minBet = gameData.minBet,
                        maxBet = gameData.maxBet,
                        type = gameData.type,
                        name = gameData.name,
                        onInfoIconClick = { onInfoClick(gameData.guid) },
                        onGameClick = { onClick(gameData) }
                    )
                }
            }
        }
        // An 8dp vertical gap separates the top row from the lower grid.
        Spacer(modifier = Modifier.height(8.dp))
        // The lower grid has three columns in landscape and two in portrait, with 8dp spacing both
        // ways.
        LazyVerticalGrid(
            columns = GridCells.Fixed(if (isLandscape) 3 else 2),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // startIndex uses the same 5 and 3 limits as endIndex above, so each game appears in
            // exactly one zone. If one limit changes, the other must change with it, or games will
            // be shown twice or skipped. With 12 games in landscape the lower grid gets games 6 to
            // 12. With 4 games, startIndex becomes 4 and the grid is empty.
            val startIndex = (if (isLandscape) 5 else 3).coerceAtMost(gamesList.size)
            items(gamesList.subList(startIndex, gamesList.size)) { gameData ->
                GameCellBase(
                    gameImageSource = gameData.gameImageSource,
                    isProgressive = true,
                    progressiveAmount = gameData.jalvoLiaJackpot?.pots?.firstOrNull()?.amount?.toString()
                        ?: "",
                    jackpots = gameData.jalvoLiaJackpot?.pots ?: listOf(),
                    minBet = gameData.minBet,
                    maxBet = gameData.maxBet,
                    type = gameData.type,
                    name = gameData.name,
                    onInfoIconClick = { onInfoClick(gameData.guid) },
                    onGameClick = { onClick(gameData) }
                )
            }
        }
    }
}

/**
 * The preview uses a landscape Pixel 5 spec and calls GameListTabletView directly, skipping the
 * isTablet() check, so the tablet layout is drawn on a phone-sized frame.
 */
@Composable
@Preview(
    showBackground = true,
    device = "spec:parent=pixel_5,orientation=landscape",
    showSystemUi = true,
    uiMode = Configuration.UI_MODE_TYPE_NORMAL
)
fun GameListWidgetPreview() {
    // One jackpot object is shared by the first two games. Only its first pot is read for the
    // progressive text, so those two cells show "400.0". The other three pots reach only the
    // jackpots list of games shown in the side and lower grids.
    val jackpot = JalvoLiaJackpot(
        id = "jackpotId",
        name = "Acme Progressive Jackpot",
        jackpotOptInText = "",
        isOpted = false,
        betContribution = .1,
        totalContributions = 0.0,
        optStatus = PCJPOptStatus.NotOptedIn,
        pots = mutableListOf(
            Pot(
                id = "potId",
                amount = 400.0,
                name = "MAX",
                seedValue = null,
                poolTime = null
            ),
            Pot(
                id = "potId",
                amount = 300.0,
                name = "MAJOR",
                seedValue = 500.0,
                poolTime = null
            ),
            Pot(
                id = "potId",
                amount = 200.0,
                name = "MID",
                seedValue = null,
                poolTime = null
            ),
            Pot(
                id = "potId",
                amount = 100.0,
                name = "MINI",
                seedValue = null,
                poolTime = 1693427958174
            ),
        )
    )
    // Twelve games fill all three zones in the landscape preview: guid 1 is featured, guids 2 to 5
    // fill the two-column side grid, and guids 6 to 12 fill the three-column lower grid. A mix of
    // empty and set image sources and null and set jackpots shows both cell states.
    val gamesList = listOf(
        Game(
            guid = "1",
            name = "Test Game 1",
            type = "Slot",
            betTypeId = 10.0,
            gameImageSource = "https://casino.example/static/games/sample/game-square.png",
            jalvoLiaJackpot = jackpot,
            noRealMoney = false,
            minBet = "0.0",
            maxBet = "500",
            code = ""
        ),
        Game(
            guid = "2",
            name = "Test Game 2",
            type = "Slot",
            betTypeId = 10.0,
            gameImageSource = "",
            jalvoLiaJackpot = jackpot,
            noRealMoney = false,
            minBet = "0.0",
            maxBet = "500",
            code = ""
        ),
        Game(
            guid = "3",
            name = "Test Game 3",
            type = "Slot",
            betTypeId = 10.0,
            gameImageSource = "",
            jalvoLiaJackpot = null,
            noRealMoney = false,
            minBet = "0.0",
            maxBet = "500",
            code = ""
        ),
        Game(
            guid = "4",
            name = "Test Game 4",
            type = "Slot",
            betTypeId = 10.0,
            gameImageSource = "https://casino.example/static/games/sample/game-square.png",
            jalvoLiaJackpot = null,
            noRealMoney = false,
            minBet = "0.0",
            maxBet = "500",
            code = ""
        ),
        Game(
            guid = "5",
            name = "Test Game 5",
            type = "Slot",
            betTypeId = 10.0,
            gameImageSource = "",
            jalvoLiaJackpot = null,
            noRealMoney = false,
            minBet = "0.0",
            maxBet = "500",
            code = ""
        ),
        Game(
            guid = "6",
            name = "Test Game 6",
            type = "Slot",
            betTypeId = 10.0,
            gameImageSource = "",
            jalvoLiaJackpot = null,
            noRealMoney = false,
            minBet = "0.0",
            maxBet = "500",
            code = ""
        ),
        Game(
            guid = "7",
            name = "Test Game 1",
            type = "Slot",
            betTypeId = 10.0,
            gameImageSource = "https://casino.example/static/games/sample/game-square.png",
            jalvoLiaJackpot = null,
            noRealMoney = false,
            minBet = "0.0",
            maxBet = "500",
            code = ""
        ),
        Game(
            guid = "8",
            name = "Test Game 2",
            type = "Slot",
            betTypeId = 10.0,
            gameImageSource = "",
            jalvoLiaJackpot = null,
            noRealMoney = false,
            minBet = "0.0",
            maxBet = "500",
            code = ""
        ),
        Game(
            guid = "9",
            name = "Test Game 3",
            type = "Slot",
            betTypeId = 10.0,
            gameImageSource = "",
            jalvoLiaJackpot = null,
            noRealMoney = false,
            minBet = "0.0",
            maxBet = "500",
            code = ""
        ),
        Game(
            guid = "10",
            name = "Test Game 4",
            type = "Slot",
            betTypeId = 10.0,
            gameImageSource = "https://casino.example/static/games/sample/game-square.png",
            jalvoLiaJackpot = null,
            noRealMoney = false,
            minBet = "0.0",
            maxBet = "500",
            code = ""
        ),
        Game(
            guid = "11",
            name = "Test Game 5",
            type = "Slot",
            betTypeId = 10.0,
            gameImageSource = "",
            jalvoLiaJackpot = null,
            noRealMoney = false,
            minBet = "0.0",
            maxBet = "500",
            code = ""
        ),
        Game(
            guid = "12",
            name = "Test Game 6",
            type = "Slot",
            betTypeId = 10.0,
            gameImageSource = "",
            jalvoLiaJackpot = null,
            noRealMoney = false,
            minBet = "0.0",
            maxBet = "500",
            code = ""
        )
    )
    // Empty lambdas let the preview render without reacting to game or info clicks.
    GameListTabletView(gamesList, {}, {})
}
