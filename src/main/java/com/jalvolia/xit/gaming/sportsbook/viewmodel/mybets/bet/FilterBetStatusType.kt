/*
 * Six bet status filter choices; their declared order sets each one's ordinal.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet

enum class FilterBetStatusType {
    Open,
    CashOut,
    Live,
    Settled,
    Won,
    Lost,
}
