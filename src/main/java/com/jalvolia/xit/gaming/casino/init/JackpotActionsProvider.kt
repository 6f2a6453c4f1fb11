package com.jalvolia.xit.gaming.casino.init

import com.jalvolia.xit.gaming.casino.model.JackpotOptStatusUpdate
import kotlinx.coroutines.flow.Flow

/**
 * Opt-in changes arrive through the flow; opt-out taps are reported by game guid.
 */
interface JackpotActionsProvider {
    /**
     * A flow of [JackpotOptStatusUpdate] that emits updates when a player's opt-in status changes.
     */
    val jackpotOptStatusFlow: Flow<JackpotOptStatusUpdate>

    /**
     * Method to listen opt-out button taps on a [JackpotOptInButton] Source
     * */
    fun playerContributionOptOutButtonTapped(guid: String)
}
