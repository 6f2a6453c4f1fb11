/*
 * Holds the display data for one bet by filling the shared BetStateInfo fields and adding bet-only
 * ones such as selection, receipt, odds, boost and image, most nullable with null defaults.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet

import com.jalvolia.xit.gaming.sportsbook.util.UiText

data class BetInfo(
    override val betTitle: UiText,
    override val topDescription: UiText?,
    override val secondDescription: String? = null,
    override val status: BetStatus,
    override val isConnected: Boolean = false,
    override val resultInfo: Info? = null,
    override val teamScore: TeamScore? = null,
    override val legTracking: LegTracking? = null,
    val selectionId: String? = null,
    val receiptId: String? = null,
    val odds: String? = null,
    val betType: BetType,
    val wagerInfo: Info? = null,
    val betBoost: BetBoost? = null,
    val issue: UiText? = null,
    val imageUrl: String? = null,
) : BetStateInfo {

    /**
     * BetType has no default in BetInfo, so every instance must name one of these seven kinds,
     * Unknown included.
     */
    enum class BetType {
        Single,
        Parlay,
        SGP,
        SGPx,
        RoundRobin,
        ProgressiveParlay,
        Unknown,
    }
}
