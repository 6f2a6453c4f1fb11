/*
 * True when at least one subcategory list in state is non-empty; an empty map gives false.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageState

internal object OddsDataAvailableSelector : (TeamPageState) -> Boolean {
    override fun invoke(state: TeamPageState): Boolean =
        state.subcategories.values.any { it.isNotEmpty() }
}
