/*
 * Lists the ways a bet can be settled and groups them through computed flags that are derived only
 * from the constant.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

enum class BetSettlementStatus {
    /**
     * Unknown matches none of the flags below.
     */
    Unknown,
    Lost,
    Won,
    CashOut,
    Open,
    Draw,
    Void,
    Cancelled,
    Error,
    DeadHeatReduction,
    WonDeadHeat,
    PlacedDeadHeat;

    val isVoided: Boolean
        get() = this == Void || this == Cancelled

    /**
     * Because isWon includes all three dead-heat values, DeadHeatReduction is both won and dead
     * heat.
     */
    val isWon: Boolean
        get() = this == Won || isDeadHeat

    val isDeadHeat: Boolean
        get() = this == WonDeadHeat || this == PlacedDeadHeat || this == DeadHeatReduction

    val isLost: Boolean
        get() = this == Lost

    val isOpen: Boolean
        get() = this == Open

    val isCashedOut: Boolean
        get() = this == CashOut

    val isPush: Boolean
        get() = this == Draw

    val isError: Boolean
        get() = this == Error
}
