/*
 * Pairs a jackpot id with a game GUID; as a plain class, two instances with equal values are not
 * equal.
 */
package com.jalvolia.xit.gaming.casino.model

class GameUnmatchedEvents(
    val jackpotId: String,
    val gameGuid: String,
) {
    override fun toString(): String {
        return "GameUnmatchedEvents jackpotId - $jackpotId gameGuid - $gameGuid"
    }
}
