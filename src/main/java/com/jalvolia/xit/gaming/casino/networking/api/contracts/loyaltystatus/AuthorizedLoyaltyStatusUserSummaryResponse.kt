/*
 * Immutable data class holding a user's loyalty summary: current tier, period earnings, next tier
 * and period dates, and the tier ranges.
 */
package com.jalvolia.xit.gaming.casino.networking.api.contracts.loyaltystatus

import java.util.Date

data class AuthorizedLoyaltyStatusUserSummaryResponse(
    val currentStatusTier: String,
    val currentStatusActiveThrough: Date?,
    val earnedAmountInCurrentPeriod: Double,
    val amountNeededToEarnNextTier: Double?,
    val nextStatusTier: String,
    val currentEarningPeriodName: String,
    val nextEarningPeriodName: String,
    val nextEarningPeriodStartDate: Date,
    val nextEarningPeriodEndDate: Date,
    val tierRanges: List<LoyaltyStatusTierRange>,
    val mode: String,
)
