/*
 * Holds one loyalty tier's name with the numeric bounds of its range.
 */
package com.jalvolia.xit.gaming.casino.networking.api.contracts.loyaltystatus

data class LoyaltyStatusTierRange(
    val status: String,
    val from: Double,
    val to: Double,
)
