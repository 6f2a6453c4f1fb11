/*
 * Defines a live in-game action that carries a RepositoryState for each LeagueSubcategoryPair, so
 * one dispatch can report several league states at once.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.liveingame

import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.LeagueSubcategoryPair

data class UpdateLeagueState(
    val state: Map<LeagueSubcategoryPair, RepositoryState>,
) : LiveInGameAction
