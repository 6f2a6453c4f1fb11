/*
 * A selector that returns the TeamPageState's team, which is nullable, so callers must handle
 * null.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Team
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageState

internal object TeamPageTeamSelector : (TeamPageState) -> Team? {
    override fun invoke(it: TeamPageState) = it.team
}
