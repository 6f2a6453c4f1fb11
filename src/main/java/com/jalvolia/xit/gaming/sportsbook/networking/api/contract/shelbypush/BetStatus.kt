/*
 * Two-state marker for whether a bet has been settled.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

enum class BetStatus {
    Settled,
    Unsettled,
}
