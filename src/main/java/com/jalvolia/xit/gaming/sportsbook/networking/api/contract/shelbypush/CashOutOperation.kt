/*
 * Pairs a bet's cash-out information with an optional, possibly null, cash-out amount.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

data class CashOutOperation(
    val cashOutInformation: CashOutInformation,
    val cashOutAmount: Float?,
)
