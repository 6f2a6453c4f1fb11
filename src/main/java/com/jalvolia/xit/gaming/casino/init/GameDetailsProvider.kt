package com.jalvolia.xit.gaming.casino.init

import com.jalvolia.xit.gaming.casino.model.Game
import kotlinx.coroutines.flow.Flow

interface GameDetailsProvider {
    /**
     * Callers must handle null when no game is known for the guid.
     */
    fun getGameDetails(guid: String): Game?
    val gameInfoModalVisibilityFlow: Flow<Boolean>
    /**
     * Checked per game guid, not per user.
     */
    fun canUseFreeCredits(guid: String): Boolean

    /**
     * Event that is called when a user taps on a jackpot terms button.
     *
     * @param guid The GUID of the game that was tapped.
     */
    fun onJackpotTermsTapped(guid: String)

    /**
     * Checks if the current user is logged in.
     *
     * @return `true` if a user is logged in, `false` otherwise.
     */
    fun isUserLoggedIn(): Boolean
}
