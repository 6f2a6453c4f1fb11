/*
 * Renders a suggested-games section: a header with a title, the game count and two toggle buttons,
 * above either a list or a grid of the same games. SuggestedGamesView keeps the toggle in
 * remembered state and, for the grid, picks a phone or a tablet layout through isTablet(). The
 * phone grid puts a full-width featured row, built from the first game, ahead of every game in
 * adaptive columns. The tablet grid puts the first game in a double-size cell beside a short fixed
 * grid and sends the remaining games to a wider grid below, with column counts that follow
 * orientation. Click callbacks receive the Game; info callbacks receive its guid.
 */
package com.jalvolia.xit.gaming.casino.ui.games

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvolia.xit.gaming.casino.model.JalvoLiaJackpot
import com.jalvolia.xit.gaming.casino.model.Game
import com.jalvolia.xit.gaming.casino.model.PCJPOptStatus
import com.jalvolia.xit.gaming.casino.model.Pot
import com.jalvolia.xit.gaming.casino.ui.common.GameCellBase
import com.jalvolia.xit.gaming.core.isTablet
import com.jalvolia.xit.gaming.casino.R

/**
 * Minimum column width for the phone grid and the base unit for the tablet featured cell's
 * declared size; internal so other files in the module can size cells to match.
 */
internal val STANDARD_CELL_SIZE = 109.dp
private val VERTICAL_CELL_PADDING = 4.dp
private val HORIZONTAL_CELL_PADDING = 4.dp
/**
 * Gap between tablet cells, used both inside the grids and between the featured cell and the side
 * grid.
 */
private val TABLET_CELL_PADDING = 16.dp
private val typeSelectorBackgroundColor = Color(0xFF242424)
private val resultTextStyle = TextStyle(
    color = Color.White,
    fontSize = 20.sp,
    fontWeight = FontWeight.Bold,
    textAlign = TextAlign.Start,
    lineHeight = 28.sp
)
/**
 * Small grey style for the count shown after the title, e.g. "(10)".
 */
private val resultNumberStyle = TextStyle(
    color = Color(0xFFABABAB),
    fontSize = 8.sp,
    textAlign = TextAlign.Center,
    lineHeight = 10.sp
)

/**
 * Stateful entry point: callers supply the games and the two callbacks, while the list or grid
 * choice lives only in this composable.
 */
@Composable
fun SuggestedGamesView(
    gamesList: List<Game>,
    onClick: (Game) -> Unit,
    onInfoClick: (String) -> Unit
) {
    // List view is the starting mode; each toggle button writes this flag, and both the icons and
    // the body below read it, so one tap recomposes the header and the content together.
    var shouldShowListView by remember { mutableStateOf<Boolean>(true) }
    Column(modifier = Modifier.padding(16.dp, 0.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Title and count sit together on the left, while SpaceBetween on the outer row pushes
            // the toggle buttons to the right edge.
            Row(
                modifier = Modifier.padding(vertical = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.suggested_games_title),
                    style = resultTextStyle
                )
                // Count is the size of the whole list, so it includes the featured game; an empty
                // list shows "(0)".
                Text(
                    text = "(" + gamesList.size + ")",
                    modifier = Modifier.padding(vertical = 8.dp),
                    style = resultNumberStyle
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Grid toggle: it turns list mode off, and its icon uses the highlighted drawable
                // only while the grid is showing.
                IconButton(
                    onClick = { shouldShowListView = false },
                    modifier = Modifier
                        .size(32.dp)
                        .background(
                            color = typeSelectorBackgroundColor,
                            shape = RoundedCornerShape(24.dp)
                        )
                ) {
                    // Color.Unspecified draws the drawable's own colours, so the plain and
                    // highlighted looks come from the two drawables rather than from a tint.
                    Icon(
                        painter = painterResource(
                            if (shouldShowListView) R.drawable.suggested_games_grid else R.drawable.suggested_games_grid_highlighted
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = Color.Unspecified
                    )
                }
                Spacer(modifier = Modifier.width(24.dp))
                // List toggle, the mirror of the grid toggle: it turns list mode on and shows its
                // highlighted drawable while the list is showing, so exactly one of the two icons
                // is highlighted at any time.
                IconButton(
                    onClick = { shouldShowListView = true },
                    modifier = Modifier
                        .size(32.dp)
                        .background(
                            color = typeSelectorBackgroundColor,
                            shape = RoundedCornerShape(24.dp)
                        )
                ) {
                    Icon(
                        painter = painterResource(
                            if (shouldShowListView) R.drawable.suggested_games_list_highlighted else R.drawable.suggested_games_list
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }
        if (shouldShowListView) {
            GameListWidget(gamesList, onClick = onClick, onInfoClick = onInfoClick)
        } else {
            // The device check, not the current width, picks the grid layout; the list widget
            // above is the same on both.
            if (isTablet()) {
                // The lambdas forward each Game and guid unchanged.
                SuggestedGamesTabletGridView(
                    gamesList,
                    onClick = { game -> onClick(game) },
                    onInfoClick = { guid -> onInfoClick(guid) }
                )
            } else {
                SuggestedGamesGridView(
                    gamesList,
                    onClick = { game -> onClick(game) },
                    onInfoClick = { guid -> onInfoClick(guid) }
                )
            }
        }
    }
}

/**
 * Phone grid: adaptive columns fit as many 109dp-minimum columns as the width allows, e.g. 360dp
 * with 4dp gaps gives (360 + 4) / (109 + 4) = 3.2, so 3 columns.
 */
@Composable
fun SuggestedGamesGridView(
    games: List<Game>,
    onClick: (Game) -> Unit,
    onInfoClick: (String) -> Unit
) {
    // Null when games is empty; the featured composable then receives null together with the empty
    // list.
    val featuredGame = games.firstOrNull()
    Column(modifier = Modifier.fillMaxWidth()) {

        Spacer(modifier = Modifier.height(VERTICAL_CELL_PADDING))

        LazyVerticalGrid(
            columns = GridCells.Adaptive(STANDARD_CELL_SIZE),
            verticalArrangement = Arrangement.spacedBy(HORIZONTAL_CELL_PADDING),
            horizontalArrangement = Arrangement.spacedBy(VERTICAL_CELL_PADDING)
        ) {
            // maxLineSpan stretches this single item across every column, whatever count the
            // adaptive rule picked for the current width.
            item(span = { GridItemSpan(maxLineSpan) }) {
                SuggestedGamesGridViewFeatured(featuredGame, onClick, onInfoClick, games)
            }
            // Indices start at 0 on the full list, so the game handed to the featured row also
            // appears here as item 0.
            itemsIndexed(games) { index, game ->
                SuggestedGamesGridViewItem(game = game, index = index, onClick, onInfoClick)
            }
        }
    }

}

@Composable
fun SuggestedGamesTabletGridView(
    games: List<Game>,
    onClick: (Game) -> Unit,
    onInfoClick: (String) -> Unit
) {
    val featuredGame = games.firstOrNull()
    // Read from LocalConfiguration, so a rotation recomposes this layout with the new counts.
    val isLandscapeMode = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Bottom-grid column count; it equals the sum of the row weights above (2 for the featured
    // cell plus 5 or 4 for the side grid), so the featured cell is about two columns wide and the
    // side cells line up roughly with the bottom columns.
    val columnCount = if (isLandscapeMode) 7 else 6

    Column(modifier = Modifier.fillMaxWidth()) {

        Spacer(modifier = Modifier.height(VERTICAL_CELL_PADDING))

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // With an empty list no featured cell is drawn, and the row then holds only the spacer
            // and the side grid.
            featuredGame?.let {
                // Jackpot text is the first pot's amount as a Double string, e.g. 400.0 gives
                // "400.0"; no jackpot, no pots or a null amount give "". Declared size is 2 × 109
                // + 16 = 234dp wide and 2 × 109 + 2 × 16 = 250dp high, while weight(2f) and
                // aspectRatio(1f) set the box the row lays it out in.
                GameCellBase(
                    jackpotPot = it.jalvoLiaJackpot?.pots?.firstOrNull()?.amount?.toString() ?: "",
                    imageUrlString = featuredGame.gameImageSource,
                    onGameImageClick = { onClick(it) },
                    onGameInfoClick = { onInfoClick(it.guid) },
                    modifier = Modifier
                        .weight(2f)
                        .aspectRatio(1f),
                    isLargeCell = true,
                    cellWidth = (2 * STANDARD_CELL_SIZE) + TABLET_CELL_PADDING,
                    cellHeight = (2 * STANDARD_CELL_SIZE) + (2 * TABLET_CELL_PADDING),
                    isTabletLayout = true
                )
            }

            // Same gap the grids use between cells, so the featured cell is spaced like a grid
            // neighbour.
            Spacer(modifier = Modifier.width(TABLET_CELL_PADDING))

            // The first games sit beside the featured cell, the rest go into the full-width grid below
            LazyVerticalGrid(
                columns = GridCells.Fixed(if (isLandscapeMode) 5 else 4),
                verticalArrangement = Arrangement.spacedBy(TABLET_CELL_PADDING),
                horizontalArrangement = Arrangement.spacedBy(TABLET_CELL_PADDING),
                modifier = Modifier.weight(if (isLandscapeMode) 5f else 4f)
            ) {
                // take counts from the start of the full list, so game 0 is included here too; 10
                // in landscape fills two rows of 5, 8 in portrait fills two rows of 4, and a
                // shorter list just shows fewer cells.
                items(games.take(if (isLandscapeMode) 10 else 8)) { game ->
                    SuggestedGamesTabletItem(
                        game = game,
                        onClick,
                        onInfoClick
                    )

                }
            }
        }

        // Separates the upper row from the bottom grid by the same cell gap.
        Spacer(modifier = Modifier.height(TABLET_CELL_PADDING))

        LazyVerticalGrid(
            columns = GridCells.Fixed(columnCount),
            verticalArrangement = Arrangement.spacedBy(TABLET_CELL_PADDING),
            horizontalArrangement = Arrangement.spacedBy(TABLET_CELL_PADDING),
        ) {
            // drop uses the same 10 or 8 as take above, so every game after the first block
            // appears exactly once down here; the two counts must change together. With 10 games
            // the bottom grid gets the last 2 in portrait and nothing in landscape.
            val subList = games.drop(if (isLandscapeMode) 10 else 8)
            // Bottom-grid cells use a different item composable from the side-grid cells above.
            items(subList) { game ->
                SuggestedGamesTabletItemInColumn(game, onClick, onInfoClick)
            }
        }
    }
}

/**
 * Two previews of the phone grid on the same device and locale, differing only in background
 * colour and night mode; the suppression silences the unused-member warning for a function called
 * only by the preview tooling.
 */
@Suppress("UnusedPrivateMember")
@Preview(
    showBackground = true,
    backgroundColor = 0xFF000000,
    showSystemUi = true,
    device = "id:Nexus 4",
    locale = "en",
    name = "en_Light",
)
@Preview(
    showBackground = true,
    backgroundColor = 0xFF1E1E1E,
    showSystemUi = true,
    device = "id:Nexus 4",
    locale = "en",
    name = "en_Dark",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
fun SuggestedGamesGridViewPreview() {
    // Sample jackpot with four pots, built with positional arguments; only games 8 to 10 carry it,
    // so the preview shows cells both with and without a jackpot.
    val jackpot = JalvoLiaJackpot(
        "jackpotId",
        "Example Progressive Jackpot",
        "",
        false,
        0.1,
        0.0,
        PCJPOptStatus.NotOptedIn,
        mutableListOf(
            Pot("potId", 400.0, "MAX", null, null),
            Pot("potId", 300.0, "MAJOR", 500.0, null),
            Pot("potId", 200.0, "MID", null, null),
            Pot("potId", 100.0, "MINI", null, 1693427958174),
        )
    )
    // Ten sample games mixing an image URL with empty image strings; calling the phone grid
    // directly leaves out the toggle header and the tablet layout, and game 1 becomes the featured
    // row.
    SuggestedGamesGridView(
        listOf(
            Game(
                "1",
                "Test Game 1",
                "Slot",
                10.0,
                "https://casino.example/static/games/baseballsquare.png",
                null, false, "", "0.0", "500", ""
            ),
            Game(
                "2",
                "Test Game 2",
                "Slot",
                10.0,
                "",
                null, false, "", "0.0", "500", ""
            ),
            Game(
                "3",
                "Test Game 3",
                "Slot",
                10.0,
                "",
                null, false, "", "0.0", "500", ""
            ),
            Game(
                "4",
                "Test Game 4",
                "Slot",
                10.0,
                "https://casino.example/static/games/baseballsquare.png",
                null, false, "", "0.0", "500", ""
            ),
            Game(
                "5",
                "Test Game 5",
                "Slot",
                10.0,
                "",
                null, false, "", "0.0", "500", ""
            ),
            Game(
                "6",
                "Test Game 6",
                "Slot",
                10.0,
                "https://casino.example/static/games/baseballsquare.png",
                null, false, "", "0.0", "500", ""
            ),
            Game(
                "7",
                "Test Game 7",
                "Slot",
                10.0,
                "",
                null, false, "", "0.0", "500", ""
            ),
            Game(
                "8",
                "Test Game 8",
                "Slot",
                10.0,
                "https://casino.example/static/games/baseballsquare.png",
                jackpot, false, "", "0.0", "500", ""
            ),
            Game(
                "9",
                "Test Game 9",
                "Slot",
                10.0,
                "",
                jackpot, false, "", "0.0", "500", ""
            ),
            Game(
                "10",
                "Test Game 10",
                "Slot",
                10.0,
                "https://casino.example/static/games/baseballsquare.png",
                jackpot, false, "", "0.0", "500", ""
            ),
        ),
        onClick = {},
        onInfoClick = {}
    )

}
