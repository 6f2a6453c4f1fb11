/*
 * Request pairing cash-out details from the push contract with the amount to cash out.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.wager

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.CashOutInformation

internal data class CashOutOperationRequest (
    val cashOutInformation: CashOutInformation,
    val cashOutAmount: Float
)
