/*
 * Factory functions that each return a new BetStatus, pairing an on-card label with a
 * BetState.BetStatusType and a BetSettlementStatus. Story entries use them to set a bet's status
 * in one call.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.BetSettlementStatus
import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetStatus

fun wonStatus(): BetStatus {
    return BetStatus(
        UiText.StringValue("WON"),
        BetState.BetStatusType.Won,
        BetSettlementStatus.Won
    )
}

fun voidedStatus(): BetStatus {
    return BetStatus(
        UiText.StringValue("VOIDED"),
        BetState.BetStatusType.Void,
        BetSettlementStatus.Void
    )
}

/**
 * Push pairs BetStatusType.Push with the settlement status Draw, so the display type and the
 * settlement type carry different names here.
 */
fun pushStatus(): BetStatus {
    return BetStatus(
        UiText.StringValue("PUSH"),
        BetState.BetStatusType.Push,
        BetSettlementStatus.Draw
    )
}

fun openStatus(): BetStatus {
    return BetStatus(
        UiText.StringValue("OPEN"),
        BetState.BetStatusType.Open,
        BetSettlementStatus.Open
    )
}

fun cashOutStatus(): BetStatus {
    return BetStatus(
        UiText.StringValue("CASHED OUT"),
        BetState.BetStatusType.CashOut,
        BetSettlementStatus.CashOut
    )
}

fun lostStatus(): BetStatus {
    return BetStatus(
        UiText.StringValue("LOST"),
        BetState.BetStatusType.Lost,
        BetSettlementStatus.Lost
    )
}

/**
 * Used by the ERROR story, which builds its own BetInfo instead of copying the default.
 */
fun errorStatus(): BetStatus {
    return BetStatus(
        UiText.StringValue("Error"),
        BetState.BetStatusType.Error,
        BetSettlementStatus.Error
    )
}
