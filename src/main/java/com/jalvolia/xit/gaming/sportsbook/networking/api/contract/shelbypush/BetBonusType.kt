/*
 * Lists the kinds of bet bonus; Unknown is declared first, so its ordinal is zero.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

enum class BetBonusType {
    Unknown,
    FreeBet,
    Fixed,
    FixedExtension,
    PercentOdds,
    PercentNetProfit,
    EarlyWin,
    QualifyingBet,
}
