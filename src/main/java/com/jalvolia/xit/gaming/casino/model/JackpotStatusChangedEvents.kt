/*
 * Carries a jackpot status change as three strings, and toString renders them as one labelled
 * line.
 */
package com.jalvolia.xit.gaming.casino.model

class JackpotStatusChangedEvents(
    val jackpotId: String,
    val status: String,
    val inactiveReason: String
) {
    override fun toString(): String {
        return "JackpotStatusChangedEvents " +
                "jackpotId - $jackpotId " +
                "status - $status " +
                "inactiveReason - $inactiveReason"
    }
}
