/*
 * A selector that returns the TeamPageTab stored in a TeamPageState as the selected tab,
 * unchanged.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageState
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageTab

internal object TeamPageSelectedTabSelector : (TeamPageState) -> TeamPageTab {
    override fun invoke(it: TeamPageState) = it.selectedTab
}
