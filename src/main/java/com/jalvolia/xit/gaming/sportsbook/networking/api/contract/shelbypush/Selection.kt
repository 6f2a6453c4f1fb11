package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

/**
 * Only the ids, both statuses and isEarlyWinSettled are always present. nestedSGPSelections holds
 * more Selection values, so generated equals, hashCode and toString recurse through the whole
 * nested tree.
 */
data class Selection(
    val selectionId: String,
    val eventId: String,
    val marketId: String,
    val status: BetStatus,
    val settlementStatus: BetSettlementStatus,
    /**
     * The text representation of the bet selection odds formatted according to the locale
     */
    val displayOdds: String?,

    /**
     * Name of selection (e.g. Team, Player, etc.)
     */
    val selectionDisplayName: String?,

    /**
     * Name of the market (e.g. Moneyline)
     */
    val marketDisplayName: String?,

    /**
     * Name of the event (e.g. team1@team2)
     */
    val eventDisplayName: String?,

    /**
     * True if Bet Boost has been offered on selection
     */
    val isInBetBoost: Boolean?,

    /**
     * The current game score (e.g. 1-1)
     */
    val gameScore: String?,

    /**
     * Market Blurb of the current selection
     */
    val marketBlurb: MarketBlurb?,

    /**
     * List of nested selections of the current selection
     */
    val nestedSGPSelections: List<Selection>?,

    /**
     *  True if Early Win has settled
     */
    val isEarlyWinSettled: Boolean,
    /**
     * Modified line value for points collection
     */
    val pointsMetadata: PointsMetaData?
)
