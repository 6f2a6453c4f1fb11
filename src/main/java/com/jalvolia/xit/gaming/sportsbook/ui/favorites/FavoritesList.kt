/*
 * Renders the favorites screen from a FavoritesState.ListState and reports every user action back
 * as a FavoritesActions value through dispatchAction, keeping no list data of its own.
 * FavoritesList draws optional league and team tab rows, built by FavoritesTabs and getTab. It
 * then picks a body from listContentState: a grid of items, an error view with a refresh action, a
 * placeholder, or the view from FavoritesEmptyState. When reordering is allowed, each cell goes
 * through ReorderableFavoriteItem, which wobbles cells being adjusted and attaches dragToReorder.
 * That modifier reads the same LazyGridState the grid scrolls with, so FavoritesList must pass its
 * own state down. A drag only reports a move; the new order appears once the caller's state
 * changes.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round

import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState
import com.jalvolia.xit.gaming.sportsbook.ui.common.EmptyStateView
import com.jalvolia.xit.gaming.sportsbook.ui.common.PrimaryTabStyle
import com.jalvolia.xit.gaming.sportsbook.ui.common.ScrollableTabs
import com.jalvolia.xit.gaming.sportsbook.ui.common.SecondaryTabStyle
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabsStyle
import com.jalvolia.xit.gaming.sportsbook.ui.favorites.placeholders.FavoritesListPlaceholder
import com.jalvolia.xit.gaming.sportsbook.util.composeextensions.conditional
import com.jalvolia.xit.gaming.sportsbook.util.extension.isNotNullOrEmpty

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch


/**
 * Stateless apart from grid scroll state: every tap, filter change, removal or move is sent to
 * dispatchAction and shows up only when a new listState arrives.
 */
@Composable
internal fun FavoritesList(
    listState: FavoritesState.ListState,
    dispatchAction: (FavoritesActions) -> Unit,
    modifier: Modifier = Modifier,
    allowReordering: Boolean = false
) {
    // Drag positions are grid positions; they line up with content.items only because the items
    // come first in the grid and the League spacer is added after them.
    val lazyGridState = rememberLazyGridState()
    // This scope is tied to the composition, so a pending team-tab scroll is cancelled if
    // FavoritesList leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    // The tab rows sit above the content in one column, so the grid below gets whatever height
    // they leave.
    Column(modifier = modifier.fillMaxSize()) {
        // A league tab row needs both a non-empty leaguesFilter and a selected league id; if
        // either is missing, no row is drawn.
        if (listState.filter.leaguesFilter.isNotNullOrEmpty()) {
            val selectedLeagueId = listState.filter.selectedLeagueId
            if (selectedLeagueId != null) {
                FavoritesTabs(
                    filterItems = listState.filter.leaguesFilter,
                    selectedFilterId = selectedLeagueId,
                    onTabClickAction = { dispatchAction(FavoritesActions.SelectLeagueFilter(it)) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(49.dp),
                    tabStyle = PrimaryTabStyle(),
                )
            }
        }

        // The team row follows the same two conditions as the league row, independently, so both
        // rows, one or neither can show.
        if (listState.filter.teamsFilter.isNotNullOrEmpty()) {
            val selectedTeamId = listState.filter.selectedTeamId
            if (selectedTeamId != null) {
                FavoritesTabs(
                    filterItems = listState.filter.teamsFilter,
                    selectedFilterId = selectedTeamId,
                    onTabClickAction = {
                        dispatchAction(FavoritesActions.SelectTeamFilter(it))
                        coroutineScope.launch {
                            // Wait briefly, then scroll back to the first item
                            delay(100)
                            // Scrolls the grid this composable owns back to index 0, the first
                            // favorite, after a team filter change.
                            lazyGridState.scrollToItem(0)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp),
                    tabStyle = SecondaryTabStyle,
                )
            }
        }

        // Only Loaded, Error and Loading render anything; any other content state leaves the
        // column with just the tab rows.
        when (val content = listState.listContentState) {
            is FavoritesState.ListContentState.Loaded -> {
                if (content.items.isEmpty()) {
                    // An empty loaded list shows the type-specific empty state instead of an empty
                    // grid.
                    FavoritesEmptyState(listState.favoritesType)
                } else {
                    // Adaptive(100.dp) fits as many columns of at least 100.dp as the width
                    // allows, so column count changes with screen size.
                    LazyVerticalGrid(
                        columns = GridCells.Adaptive(100.dp),
                        state = lazyGridState,
                        contentPadding = PaddingValues(
                            horizontal = spacingDimensions.medium,
                            vertical = spacingDimensions.xl
                        ),
                        verticalArrangement =
                            Arrangement.spacedBy(28.dp),
                        horizontalArrangement =
                            Arrangement.spacedBy(spacingDimensions.x_small)
                    ) {
                        // Keys must be unique among the items, because Compose rejects duplicate
                        // lazy keys. A dragged cell is followed by the same item.id.
                        itemsIndexed(items = content.items, key = { _, item -> item.id }) { index, item ->
                            if (allowReordering) {
                                // The reorderable cell receives the grid state and its own index
                                // so it can find itself among visible cells and choose its wobble
                                // direction.
                                ReorderableFavoriteItem(
                                    state = lazyGridState,
                                    item = item,
                                    index = index,
                                    dispatchAction = dispatchAction
                                )
                            } else {
                                // Without reordering the cell has no drag or rotation modifiers,
                                // only click and remove handlers.
                                FavouritesListItem(
                                    item = item,
                                    type = FavoritesType.Normal,
                                    onItemClick = { dispatchAction(FavoritesActions.PickItem(it)) },
                                    onRemove = { dispatchAction(FavoritesActions.RemoveItem(it)) }
                                )
                            }
                        }

                        // The trailing spacer is added only for League favorites and after all
                        // items, which keeps grid indices equal to item indices.
                        if (listState.favoritesType == FavoritesState.FavoritesType.League) {
                            // The spacer asks for a span of 100 so it takes a row of its own below
                            // the last item.
                            item(span = { GridItemSpan(100) }) {
                                Spacer(modifier =
                                    Modifier.height(spacingDimensions.xl)
                                )
                            }
                        }
                    }
                }
            }
            is FavoritesState.ListContentState.Error -> {
                // The error view's only action is Refresh; retrying is left to whatever handles
                // that action.
                EmptyStateView(
                    title = stringResource(id = R.string.error_title),
                    subtitle = stringResource(id = R.string.error_description),
                    modifier = Modifier.fillMaxSize(),
                    iconPainter = painterResource(id = R.drawable.ic_error_state),
                    actionTitle = stringResource(id = R.string.error_refresh_action),
                    tapAction = {
                        dispatchAction(
                            FavoritesActions.Refresh
                        )
                    }
                )
            }
            is FavoritesState.ListContentState.Loading -> {
                // Loading shows a placeholder in place of the grid; the tab rows above stay
                // visible.
                FavoritesListPlaceholder()
            }
            else -> {
            }
        }
    }
}

/**
 * Shared by the league and team rows; the caller picks the style and the action a tab id is sent
 * to.
 */
@Composable
private fun FavoritesTabs(
    modifier: Modifier = Modifier,
    tabStyle: TabsStyle,
    filterItems: List<FavoritesState.FilterItem>,
    selectedFilterId: String?,
    onTabClickAction: (String) -> Unit
) {
    // Selection falls back to index 0 when no item matches: for ids [a, b, c], a selected id b
    // gives 1, while z gives firstOrNull null, indexOf -1, so 0. A tapped tab with a null id
    // dispatches nothing.
    ScrollableTabs(
        tabItems = filterItems.map { getTab(it) },
        selectedTabIndex =
            filterItems.indexOf(filterItems.firstOrNull { it.id == selectedFilterId })
                .takeIf { it != -1 } ?: 0,
        tabsStyle = tabStyle,
        onClick = { it.id?.let(onTabClickAction) },
        modifier = modifier
    )
}

/**
 * Runs inside a grid item scope and wraps the normal list item with wobble and drag behaviour that
 * apply only while item.adjusting is true.
 */
@Composable
internal fun LazyGridItemScope.ReorderableFavoriteItem(
    state: LazyGridState,
    item: FavoritesState.ListItem,
    index: Int,
    dispatchAction: (FavoritesActions) -> Unit
) {
    // The test tag lets UI tests find reorderable cells apart from plain ones.
    Column(modifier = Modifier.testTag("ReorderableItem")) {
        // Each cell owns its own infinite transition, so cells wobble independently of each other.
        val animatedRotation = rememberInfiniteTransition()
        // Even indices swing from -1 to 1 degree and odd ones from 1 to -1, 100 ms each way with
        // reverse repeat, so neighbouring cells tilt in opposite directions.
        val angle =
        animatedRotation.animateFloat(
            initialValue = if (index % 2 == 0) -1f else 1f,
            targetValue = if (index % 2 == 0) 1f else -1f,
            animationSpec =
                infiniteRepeatable(
                    animation = tween(100, easing = LinearEasing),
                    repeatMode = RepeatMode.Reverse
                ),
            label = "Dragging Angle Animation"
        )
        // Rotation and dragging are added together under the same adjusting check, so a cell that
        // is not adjusting can be neither rotated nor dragged.
        FavouritesListItem(
            modifier =
            Modifier
                .conditional(item.adjusting) { rotate(angle.value) }
                .conditional(item.adjusting) {
                    // Keyed by item.id, the same key the grid uses, so the drag keeps tracking
                    // this item after it moves to a new index.
                    dragToReorder(state, item.id) { from, to ->
                        dispatchAction(FavoritesActions.MoveFavorite(from, to))
                    }
                },
            item = item,
            type = FavoritesType.Normal,
            onItemClick = { dispatchAction(FavoritesActions.PickItem(it)) },
            onRemove = { dispatchAction(FavoritesActions.RemoveItem(it)) }
        )
    }
}

/**
 * After a long press, dragging the cell with [key] over another visible cell reports
 * `onMove(from, to)` with both grid indices; the cell then follows the finger to its new place.
 * A move is reported again only once the grid shows the cell at the index it was moved to.
 */
private fun Modifier.dragToReorder(
    gridState: LazyGridState,
    key: Any,
    onMove: (from: Int, to: Int) -> Unit,
): Modifier = composed {
    // The pointer coroutine is not restarted when onMove changes, so it reads the newest callback
    // through this state rather than the one captured at start.
    val move by rememberUpdatedState(onMove)
    // Restarting only when key changes keeps an ongoing gesture alive while the list recomposes
    // during a drag.
    pointerInput(key) {
        // Holds the index last reported as the target; it lives across events of one gesture and
        // is cleared at each drag start.
        var movedTo: Int? = null
        // The dragged amount is ignored; each event is judged only by where the finger is now.
        detectDragGesturesAfterLongPress(onDragStart = { movedTo = null }) { change, _ ->
            change.consume()
            // Only visible cells are checked, so a cell cannot be dropped onto an item scrolled
            // out of view.
            val cells = gridState.layoutInfo.visibleItemsInfo
            // If the dragged cell is scrolled out of view, the event is ignored.
            val from = cells.firstOrNull { it.key == key } ?: return@detectDragGesturesAfterLongPress
            // After a reported move, further events are ignored until the grid lays the cell out
            // at movedTo, which prevents reporting the same swap repeatedly.
            if (movedTo != null && from.index != movedTo) return@detectDragGesturesAfterLongPress
            // change.position is local to the cell, so adding the cell's offset gives a grid
            // point: offset (0, 128) and touch (40, 30) give (40, 158).
            val point = from.offset + change.position.round()
            // The first other visible cell whose bounds contain the point becomes the target; a
            // point over a gap or the dragged cell itself reports nothing.
            cells.firstOrNull { it.key != key && IntRect(it.offset, it.size).contains(point) }?.let { to ->
                movedTo = to.index
                move(from.index, to.index)
            }
        }
    }
}

/**
 * Chooses the empty-state texts by favorites type and shows nothing at all for All.
 */
@Composable
private fun FavoritesEmptyState(type: FavoritesState.FavoritesType) {
    // Only Team and Player have their own title; League, Sport and All get an empty string.
    val titleText = when (type) {
        FavoritesState.FavoritesType.Team ->
            stringResource(R.string.favorites_teams_empty_state_title)
        FavoritesState.FavoritesType.Player ->
            stringResource(R.string.favorites_players_empty_state_title)
        else -> ""
    }
    // The subtitle follows the same split as the title, with text only for Team and Player.
    val subtitleText = when (type) {
        FavoritesState.FavoritesType.Team ->
            stringResource(R.string.favorites_teams_empty_state_subtitle)
        FavoritesState.FavoritesType.Player ->
            stringResource(R.string.favorites_players_empty_state_subtitle)
        else -> ""
    }
    // This when lists every type, so adding a FavoritesType makes it fail to compile until a case
    // is chosen here. League and Team pass null while Sport and All pass an empty string, and only
    // Player gets an action title.
    val actionText = when (type) {
        FavoritesState.FavoritesType.League -> null
        FavoritesState.FavoritesType.Sport -> ""
        FavoritesState.FavoritesType.Team -> null
        FavoritesState.FavoritesType.Player ->
            stringResource(R.string.favorites_players_empty_state_action)
        FavoritesState.FavoritesType.All -> ""
    }
    // All is excluded here, so an empty All list leaves blank space under the tabs.
    if (type != FavoritesState.FavoritesType.All) {
        EmptyStateView(
            title = titleText,
            subtitle = subtitleText,
            actionTitle = actionText,
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Only Url icon sources set imageUrl; every other source gives a tab with no imageUrl.
 */
private fun getTab(item: FavoritesState.FilterItem): TabItem {
    // The id and name are copied the same way on both branches; only the Url branch adds an image
    // URL and an icon.
    return when (val iconSource = item.iconSource) {
        is FavoritesState.IconSource.Url ->
            TabItem(
                id = item.id,
                title = item.name,
                imageUrl = iconSource.url,
                content = {
                    Tab(
                        icon = { Icon(painter = painterResource(id = R.drawable.ic_nfl_logo), contentDescription = null) },
                        selected = false,
                        onClick = { },
                    )
                },
            )
        else ->
            TabItem(
                id = item.id,
                title = item.name,
                content = {
                    Tab(
                        selected = false,
                        onClick = { },
                    )
                },
            )
    }
}

/**
 * Preview of the League type with reordering on; actions are dropped and listState uses its
 * defaults apart from the type.
 */
@Preview
@Composable
fun FavoritesListPreview() {
    // The theme wraps the content so that spacingDimensions and the tab styles resolve as in the
    // app.
    GamingTheme {
        // The card gives the preview a surface behind the list.
        Card {
            // fillMaxSize lets the tab rows and grid lay out as they would on a full screen.
            FavoritesList(
                listState =
                FavoritesState.ListState(favoritesType = FavoritesState.FavoritesType.League),
                dispatchAction = {},
                modifier = Modifier.fillMaxSize(),
                allowReordering = true
            )
        }
    }
}
