package com.jalvolia.xit.gaming.sportsbook.redux.liveingame

import com.jalvolia.redux.Action

/**
 * The live in-game store's own actions: what the repository reports and the reset after a long
 * time in the background. The user's selections are the common SelectSport, SelectSubcategory and
 * ToggleLeagueExpansion actions.
 */
sealed interface LiveInGameAction : Action {
    /** Drops the selections and data, back to the initial state (flags kept). */
    data object ClearState : LiveInGameAction
}
