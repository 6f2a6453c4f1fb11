/*
 * Selector that returns the more-bets feature flag from a live in-game state, for use wherever a
 * function is expected.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.liveingame

import com.jalvolia.xit.gaming.sportsbook.redux.liveingame.LiveInGameState

object LiveInGameMoreBetsEnabledSelector : (LiveInGameState) -> Boolean {
    override fun invoke(state: LiveInGameState): Boolean = state.featureFlagState.isMoreBetsEnabled
}
