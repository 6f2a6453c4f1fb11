/*
 * Builds the three entries of the add dropdown, leagues then teams then players, with a divider
 * inset 16dp on each side between neighbouring entries. Each entry's click handler is a small
 * action object that first dispatches a tracking action and then calls navigateTo with the
 * matching stage.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState.Stage

// Entries of the favorites hub "add" dropdown: leagues, teams and players, separated by dividers.
@Composable
internal fun ColumnScope.FavoritesHubAddMenuItems(
    dispatchAction: (FavoritesActions) -> Unit,
    navigateTo: (Stage) -> Unit
) {
    DropdownItem(
        text = stringResource(R.string.favorites_hub_leagues),
        onClick = remember(dispatchAction, navigateTo) {
            FavoritesHubLeaguesAction(dispatchAction, navigateTo)
        }
    )
    // Dividers sit only between entries, so three entries get two dividers.
    Divider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = dkColors.objects.divider2
    )
    DropdownItem(
        text = stringResource(R.string.favorites_hub_teams),
            onClick = remember(dispatchAction, navigateTo) {
                FavoritesHubTeamsAction(dispatchAction, navigateTo)
            }
    )
    Divider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = dkColors.objects.divider2
    )
    DropdownItem(
        text = stringResource(R.string.favorites_hub_players),
            onClick = remember(dispatchAction, navigateTo) {
                FavoritesHubPlayersAction(dispatchAction, navigateTo)
            }
    )
}
