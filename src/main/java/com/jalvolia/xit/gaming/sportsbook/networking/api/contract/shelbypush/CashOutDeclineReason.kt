/*
 * Pairs a name with a reason string; CashOutOperationResponse carries it only as an optional
 * decline reason.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

data class CashOutDeclineReason(
    val name: String,
    val reason: String,
)
