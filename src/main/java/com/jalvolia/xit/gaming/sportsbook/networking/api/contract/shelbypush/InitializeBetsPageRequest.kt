/*
 * Pairs an optional bets request with an optional cash-out request; either may be null.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

data class InitializeBetsPageRequest(
    val betsRequest: BetsRequest?,
    val cashOut: CashOutRequest?,
)
