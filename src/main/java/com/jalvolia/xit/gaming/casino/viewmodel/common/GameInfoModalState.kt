/*
 * Immutable modal state where every field has a default, so GameInfoModalState() is a showing
 * modal, logged out, with empty game details and no jackpot.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.common

import com.jalvolia.xit.gaming.casino.model.JalvoLiaJackpot

data class GameInfoModalState(
    val gameDetails: GameDetails = GameDetails.emptyDetails(),
    val jalvoLiaJackpot: JalvoLiaJackpot? = null,
    val isUserLoggedIn: Boolean = false,
    val isOptOutButtonLoading: Boolean = false,
    val isGameInfoModalShowing: Boolean = true,
    val isComposedLayout: Boolean = false
)
