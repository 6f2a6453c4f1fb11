/*
 * Renders the featured players row for a team page inside a lazy list item. It reads the current
 * player list from the given State, so the item recomposes when that list changes. It resolves the
 * featured and roster labels, and it wires the roster button to the navigation callback.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.model.players.PlayerCardModel
import com.jalvolia.xit.gaming.sportsbook.ui.players.FeaturedPlayerRow

@Composable
internal fun LazyItemScope.FeaturedPlayersItem(
    navigateToRosterTab: () -> Unit,
    dispatch: (Action) -> Unit,
    featuredPlayers: State<List<PlayerCardModel>>,
) {
    val featuredLabel = stringResource(id = R.string.featured_players_label)
    val players = featuredPlayers.value
    val rosterLabel = stringResource(id = R.string.team_pages_view_roster_label)

    FeaturedPlayerRow(
        players = players,
        featuredLabel = featuredLabel,
        rosterLabel = rosterLabel,
        onViewRosterClick = navigateToRosterTab,
        onPlayerCardClick = remember(dispatch, featuredLabel) {
            PlayerCardClickHandler(dispatch, featuredLabel)
        },
    )
}
