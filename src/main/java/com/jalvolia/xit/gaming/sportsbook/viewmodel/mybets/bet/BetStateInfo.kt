/*
 * Declares the display fields BetInfo overrides: title, descriptions, status, connection flag,
 * result, score and leg tracking.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet

import com.jalvolia.xit.gaming.sportsbook.util.UiText

interface BetStateInfo {
    val betTitle: UiText
    val topDescription: UiText?
    val secondDescription: String?
    val status: BetStatus
    val isConnected: Boolean
    val resultInfo: Info?
    val teamScore: TeamScore?
    val legTracking: LegTracking?
}
