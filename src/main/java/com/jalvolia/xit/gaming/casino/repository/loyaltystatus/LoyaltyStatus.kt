/*
 * A user's current tier, with an optional next tier and the amounts toward it.
 */
package com.jalvolia.xit.gaming.casino.repository.loyaltystatus

data class LoyaltyStatus(
    val currentStatusTier: String,
    val nextStatusTier: String?,
    val earnedAmount: Double,
    val amountNeeded: Double?
)
