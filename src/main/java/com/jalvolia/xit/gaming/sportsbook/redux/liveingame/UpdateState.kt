/*
 * Defines a live in-game action that carries one RepositoryState, not keyed by league or
 * subcategory.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.liveingame

import com.jalvolia.xit.gaming.core.repository.RepositoryState

data class UpdateState(
    val state: RepositoryState,
) : LiveInGameAction
