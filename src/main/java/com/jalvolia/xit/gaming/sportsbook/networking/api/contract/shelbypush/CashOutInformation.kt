/*
 * Cash-out state for one bet and purchase, held in CashOutOperation and keyed by string in
 * CashOutResponse.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

data class CashOutInformation(
    val betId: String,
    val purchaseId: String,
    val cashOutEnabled: Boolean,
    val partialCashOutEnabled: Boolean,
    val minPartialReturn: Float?,
    val maxPartialReturn: Float?,
    val cashOutStatus: CashOutStatus,
    val fullReturn: Float,
)
