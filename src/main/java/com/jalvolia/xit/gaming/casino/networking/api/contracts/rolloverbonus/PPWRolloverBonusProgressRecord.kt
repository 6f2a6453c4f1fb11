/*
 * One progress record: a named action and trigger with an optional numerator, denominator and
 * currency.
 */
package com.jalvolia.xit.gaming.casino.networking.api.contracts.rolloverbonus

data class PPWRolloverBonusProgressRecord(
    val actionName: String,
    val triggerName: String,
    val numerator: Double?,
    val denominator: Double?,
    val currency: String?
)
