/*
 * Groups the progress records for one bonus entry with an optional expiry date and optional text.
 */
package com.jalvolia.xit.gaming.casino.networking.api.contracts.rolloverbonus

import java.util.Date

data class PPWRolloverBonusProgress(
    val progressMadeTowardsBonusOffer: List<PPWRolloverBonusProgressRecord>,
    val userExpiresDate: Date?,
    val offerCopy: String?
)
