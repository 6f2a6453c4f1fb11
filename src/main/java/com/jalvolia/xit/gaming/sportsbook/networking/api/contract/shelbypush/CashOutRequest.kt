/*
 * Request body with two flags, each true unless a caller passes false.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

data class CashOutRequest(
    val information: Boolean = true,
    val pullOperations: Boolean = true,
)
