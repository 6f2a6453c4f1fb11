/*
 * Carries a jackpot win, naming the jackpot, player and pot with a Float amount, and toString
 * prints them as one labelled line.
 */
package com.jalvolia.xit.gaming.casino.model

// Jackpot won event model
class JackpotWonEvents(
    val jackpotId: String,
    val playerId: String,
    val potId: String,
    val amount: Float
) {
    override fun toString(): String {
        return "JackpotWonEvents " +
                "jackpotId - $jackpotId " +
                "playerId - $playerId " +
                "potId - $potId " +
                "amount - $amount"
    }
}
