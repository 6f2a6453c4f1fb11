/*
 * Shows a team's roster tab: it picks a loading, content, empty or error view from the roster
 * state held in the team page store, and lays out featured and all players as card grids. Store
 * values are read through rememberSelectedState, and user actions go back to the store as
 * dispatched actions. TeamPageRoster decides which view to show. Roster builds the grid, and
 * rosterSection adds one headed block of cards per non-empty player list.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.core.ui.redux.rememberSelectedState
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.compat.LocalTeamPageStore
import com.jalvolia.xit.gaming.sportsbook.model.players.PlayerCardModel
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToSupport
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageTab
import com.jalvolia.xit.gaming.sportsbook.ui.common.EmptyStateView
import com.jalvolia.xit.gaming.sportsbook.ui.common.ListHeading
import com.jalvolia.xit.gaming.sportsbook.ui.players.PlayerCard
import com.jalvolia.xit.gaming.sportsbook.ui.players.PlayerCardDimensions
import com.jalvolia.xit.gaming.sportsbook.ui.teampages.placeholders.TeamRosterPlaceholder

/**
 * Shared by rosterSection: headings get 8.dp above them and each card gets 8.dp below it.
 */
val headingPadding = PaddingValues(top = 8.dp)
val cardPadding = PaddingValues(bottom = 8.dp)

@Composable
fun TeamPageRoster() {
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalTeamPageStore)
    val loadingState = rememberSelectedState(LocalTeamPageStore, { it.rosterLoadingState }, coroutineScope)

    // Check if roster data is already available
    val rosterDataAvailable = rememberSelectedState(LocalTeamPageStore, {
        // True as soon as either list holds a player, so one featured player is enough even when
        // the full list is empty.
        it.featuredPlayers.isNotEmpty() || it.players.isNotEmpty()
    }, coroutineScope)

    // If data is already available, use it even if loading state is still Loading
    val state = remember(rosterDataAvailable.value) {
        derivedStateOf {
            when {
                loadingState.value == RepositoryState.Loading && rosterDataAvailable.value -> RepositoryState.Success
                loadingState.value == RepositoryState.Loading -> RepositoryState.Loading
                else -> loadingState.value
            }
        }
    }

    // Any state other than the four handled here renders nothing.
    when (state.value) {
        is RepositoryState.Loading -> TeamRosterPlaceholder()
        is RepositoryState.Success -> Roster()
        is RepositoryState.Empty ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                val title = stringResource(R.string.team_pages_roster_empty_title)
                val subtitle = stringResource(R.string.team_pages_tab_empty_subtitle)
                val actionText = stringResource(R.string.team_pages_tab_empty_action)

                // The empty view's action sends the user to the TeamOdds tab, tagging the switch
                // with the EMPTY_STATE source.
                EmptyStateView(
                    title = title,
                    subtitle = subtitle,
                    modifier = Modifier.align(Alignment.Center),
                    actionTitle = actionText,
                    tapAction = { dispatch(TeamPageAction.SelectTab(TeamPageTab.TeamOdds, TeamPageAction.TabSources.EMPTY_STATE)) }
                )
            }

        is RepositoryState.Error -> {
            // Refresh dispatches LoadRoster with fromError set, and the support action dispatches
            // NavigateToSupport to the same store.
            EmptyStateView(
                title = stringResource(R.string.error_title),
                subtitle = stringResource(R.string.error_description),
                modifier = Modifier.fillMaxSize(),
                iconPainter = painterResource(R.drawable.ic_error_state),
                actionTitle = stringResource(R.string.error_refresh_action),
                tapAction = { dispatch(TeamPageAction.LoadRoster(fromError = true)) },
                supportAction = { dispatch(NavigateToSupport) }
            )
        }

        else -> {}
    }
}

@Composable
private fun Roster() {
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalTeamPageStore)
    val featuredPlayersState = rememberSelectedState(LocalTeamPageStore, { it.featuredPlayers }, coroutineScope)
    val allPlayersState = rememberSelectedState(LocalTeamPageStore, { it.players }, coroutineScope)
    val featuredLabel = stringResource(R.string.featured_players_label)
    val allPlayersLabel = stringResource(R.string.all_players_label)

    // The adaptive grid fits as many columns as allow the compact card width plus 4.dp each.
    // SpaceBetween spreads any leftover width between the columns, and the 54.dp bottom padding
    // leaves room after the last card.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(PlayerCardDimensions.Compact.size.width + 4.dp),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = 54.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Featured players come before all players. An empty list adds neither a heading nor
        // cards, so two empty lists give a blank grid.
        if (featuredPlayersState.value.isNotEmpty()) {
            rosterSection(featuredPlayersState.value, featuredLabel, dispatch)
        }

        if (allPlayersState.value.isNotEmpty()) {
            rosterSection(allPlayersState.value, allPlayersLabel, dispatch)
        }
    }
}

/**
 * Adds one heading, then one card per player, then an empty trailing row. Both the heading and the
 * trailing row span the full grid width.
 */
private fun LazyGridScope.rosterSection(
    players: List<PlayerCardModel>,
    header: String,
    dispatch: (Action) -> Unit,
) {
    item(span = { GridItemSpan(maxLineSpan) }) {
        ListHeading(title = header, modifier = Modifier.padding(headingPadding), showDivider = false)
    }

    // Each card click sends the player's id and name along with this section's heading, so the
    // navigation action records which section was tapped.
    items(players) { player ->
        PlayerCard(
            model = player,
            modifier = Modifier.padding(cardPadding),
            dimensions = PlayerCardDimensions.Compact,
            onClick = { param ->
                dispatch(TeamPageAction.NavigateToPlayer(param.playerId, param.playerName, header))
            }
        )
    }
    // This empty full-span row takes no content, but the grid's 8.dp vertical spacing still
    // applies around it, adding a gap before the next section.
    item(span = { GridItemSpan(maxLineSpan) }) {
        // Full-width trailing item
    }
}
