/*
 * Defines a live in-game action that carries a RepositoryState for each SportSubcategoryPair, the
 * sport-keyed counterpart of UpdateLeagueState.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.liveingame

import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.SportSubcategoryPair

data class UpdateSubcategoryState(
    val state: Map<SportSubcategoryPair, RepositoryState>,
) : LiveInGameAction
