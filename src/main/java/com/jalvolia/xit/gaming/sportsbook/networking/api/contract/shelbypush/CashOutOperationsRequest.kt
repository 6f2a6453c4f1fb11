/*
 * Request body whose single flag is true unless a caller passes false.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

data class CashOutOperationsRequest(
    val initial: Boolean = true,
)
