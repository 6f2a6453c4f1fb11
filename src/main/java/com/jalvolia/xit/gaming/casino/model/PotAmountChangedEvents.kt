/*
 * Carries a new amount for one pot within one jackpot.
 */
package com.jalvolia.xit.gaming.casino.model

class PotAmountChangedEvents(val jackpotId: String, val potId: String, val amount: Float) {
    /**
     * Labels each field with its name.
     */
    override fun toString(): String {
        return "PotAmountChangedEvents jackpotId - $jackpotId potId - $potId amount - $amount"
    }
}
