/*
 * Wraps a CashOutOperation with a status string and its update time; decline reason, delay period,
 * status code, expected value and new offer id may each be null.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

import java.util.Date

data class CashOutOperationResponse(
    val cashOutOperation: CashOutOperation,
    val status: String,
    val statusUpdateTime: Date,
    val declineReason: CashOutDeclineReason?,
    val delayPeriod: Float?,
    val statusCode: String?,
    val expectedValue: Float?,
    val newOfferId: String?,
)
