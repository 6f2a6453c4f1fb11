/*
 * A LiveInGameAction that carries a RepositoryState for each LeagueSubcategoryPair; map keys are
 * unique, so each pair has exactly one state.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.liveingame.actions

import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.LeagueSubcategoryPair

data class UpdateLeagueState(
    val state: Map<LeagueSubcategoryPair, RepositoryState>): LiveInGameAction
