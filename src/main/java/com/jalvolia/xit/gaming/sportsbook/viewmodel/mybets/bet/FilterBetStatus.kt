/*
 * Seven filter choices for the bet list, with All first.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet

enum class FilterBetStatus {
    All,
    CashOut,
    Open,
    Live,
    Settled,
    Won,
    Lost
}
