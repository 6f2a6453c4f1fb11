/*
 * Reads whether the match tracker is enabled straight from the team page state flag.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageState

private object MatchTrackerEnabledSelector : (TeamPageState) -> Boolean {
    override fun invoke(state: TeamPageState): Boolean = state.isMatchTrackerEnabled
}
