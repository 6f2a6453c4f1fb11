/*
 * Rollover bonus progress: the amount earned against the amount needed, with currency, description
 * and expiry.
 */
package com.jalvolia.xit.gaming.casino.repository.rolloverbonus

import java.util.Date

data class RolloverBonus(
    val amountEarned: Double,
    val amountNeeded: Double,
    val currency: String,
    val description: String,
    val expirationDate: Date?
)
