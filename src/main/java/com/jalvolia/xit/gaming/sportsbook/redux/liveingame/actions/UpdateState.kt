/*
 * A LiveInGameAction that carries a single RepositoryState, not keyed by league or subcategory.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.liveingame.actions

import com.jalvolia.xit.gaming.core.repository.RepositoryState

data class UpdateState(
    val state: RepositoryState): LiveInGameAction
