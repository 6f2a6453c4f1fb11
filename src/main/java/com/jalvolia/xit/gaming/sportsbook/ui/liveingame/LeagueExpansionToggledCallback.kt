/*
 * Wraps a league-expansion handler in a named function object; each call forwards the given params
 * unchanged to the wrapped handler.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.liveingame

import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams.OnLeagueExpansionToggledParams

class LeagueExpansionToggledCallback(
    private val onLeagueExpansionToggled: (OnLeagueExpansionToggledParams) -> Unit,
) : (OnLeagueExpansionToggledParams) -> Unit {
    override fun invoke(it: OnLeagueExpansionToggledParams) {
        onLeagueExpansionToggled(it)
    }
}
