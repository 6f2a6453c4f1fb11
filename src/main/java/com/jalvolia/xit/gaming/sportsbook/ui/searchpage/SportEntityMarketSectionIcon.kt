/*
 * Draws the league or sport icon for one market section, using the sport and league ids fixed at
 * construction.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.sportsbook.ui.common.image.LeagueOrSportIcon

private class SportEntityMarketSectionIcon(private val sportId: String, private val leagueId: String) {
  @Composable
  fun Content() {
    // requiredSize keeps the icon at 20 by 20 dp even when the parent's constraints ask for
    // another size.
    LeagueOrSportIcon(
      modifier = Modifier.requiredSize(20.dp),
      sportId = sportId,
      leagueId = leagueId
    )
  }
}
