/*
 * Reads the base domain string straight from team page state, without any transformation.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageState

private object BaseDomainSelector : (TeamPageState) -> String {
    override fun invoke(state: TeamPageState): String = state.baseDomain
}
