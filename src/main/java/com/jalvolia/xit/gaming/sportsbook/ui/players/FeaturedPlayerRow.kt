package com.jalvolia.xit.gaming.sportsbook.ui.players

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.sportsbook.model.players.PlayerCardModel
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams

/**
 * A headed row of player cards: [featuredLabel] with a [rosterLabel] link that opens the full
 * roster, then the [players] side by side; tapping a card reports it to [onPlayerCardClick].
 */
@Composable
fun FeaturedPlayerRow(
    players: List<PlayerCardModel>,
    featuredLabel: String,
    rosterLabel: String,
    onViewRosterClick: () -> Unit,
    onPlayerCardClick: (UserActionParams.OnPlayerCardClickedParams) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(featuredLabel.uppercase(), color = dkColors.text.display, style = sairaTypography.header1)
            Text(
                text = rosterLabel.uppercase(),
                modifier = Modifier.clickable(onClick = onViewRosterClick),
                color = dkColors.text.activeDefault,
                style = sairaTypography.header3,
            )
        }
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(players, key = { it.playerId }) { player ->
                PlayerCard(model = player, onClick = onPlayerCardClick)
            }
        }
    }
}
