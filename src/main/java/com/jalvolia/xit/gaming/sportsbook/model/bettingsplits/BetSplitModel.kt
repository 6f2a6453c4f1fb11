/*
 * Holds betting split data for one event and derives each participant's bet percent and betslip
 * line for moneyline, spread and total markets. Participant 1 is the away side and participant 2
 * the home side when isTeamSwap is true, which is the default; when it is false, they are
 * reversed. Each derived value looks up the market by type and takes the first selection whose
 * outcomeType equals getOutcomeType for that participant under the same swap flag. These values
 * are fixed at construction, so copy() recomputes them.
 */
package com.jalvolia.xit.gaming.sportsbook.model.bettingsplits

import com.jalvolia.xit.gaming.sportsbook.model.bettingsplits.BetSplitParticipant.Companion.getOutcomeType

import com.jalvolia.xit.gaming.sportsbook.model.MarketType

data class BetSplitModel(
    val eventId: String,
    val leagueId: String,

    private val homeParticipant: BetSplitParticipantModel,
    private val awayParticipant: BetSplitParticipantModel,

    val isTeamSwap: Boolean = true,

    val markets: Map<MarketType, BetSplitMarketModel>,
) {
    /**
     * Example: with isTeamSwap = true, betSplitParticipant1Model is awayParticipant; with false,
     * it is homeParticipant.
     */
    val betSplitParticipant1Model: BetSplitParticipantModel =
        if (isTeamSwap) awayParticipant else homeParticipant
    val betSplitParticipant2Model: BetSplitParticipantModel =
        if (isTeamSwap) homeParticipant else awayParticipant

    /**
     * These initializers read markets and isTeamSwap, which are constructor properties already set
     * before the class body runs.
     */
    val betSplitParticipant1MoneylineBetPercent: String? =
        getBetPercent(MarketType.Moneyline, BetSplitParticipant.Participant1)

    val betSplitParticipant2MoneylineBetPercent: String? =
        getBetPercent(MarketType.Moneyline, BetSplitParticipant.Participant2)

    val betSplitParticipant1SpreadBetPercent: String? =
        getBetPercent(MarketType.Spread, BetSplitParticipant.Participant1)

    val betSplitParticipant1SpreadBetslipLine: String? =
        getBetslipLine(MarketType.Spread, BetSplitParticipant.Participant1)

    val betSplitParticipant2SpreadBetPercent: String? =
        getBetPercent(MarketType.Spread, BetSplitParticipant.Participant2)

    val betSplitParticipant2SpreadBetslipLine: String? =
        getBetslipLine(MarketType.Spread, BetSplitParticipant.Participant2)

    val betSplitParticipant1TotalBetPercent: String? =
        getBetPercent(MarketType.Total, BetSplitParticipant.Participant1)

    val betSplitParticipant1TotalBetslipLine: String? =
        getBetslipLine(MarketType.Total, BetSplitParticipant.Participant1)

    val betSplitParticipant2TotalBetPercent: String? =
        getBetPercent(MarketType.Total, BetSplitParticipant.Participant2)

    val betSplitParticipant2TotalBetslipLine: String? =
        getBetslipLine(MarketType.Total, BetSplitParticipant.Participant2)

    /**
     * Both the participant slot and the outcome type it maps to depend on isTeamSwap, so the
     * selection follows the same side as the participant models above.
     */
    private fun getFirstSelection(
        marketType: MarketType,
        participant: BetSplitParticipant
    ): BetSplitSelectionModel? {
        // A market type absent from the map yields null, not an empty lookup.
        val selections = markets[marketType]?.selections ?: return null
        // Only the first match is used, so further selections with the same outcome type are
        // ignored; no match gives null.
        return selections.firstOrNull { it.outcomeType == participant.getOutcomeType(isTeamSwap) }
    }

    private fun getBetPercent(marketType: MarketType, participant: BetSplitParticipant): String? {
        return getFirstSelection(marketType, participant)?.betPercent
    }

    private fun getBetslipLine(marketType: MarketType, participant: BetSplitParticipant): String? {
        return getFirstSelection(marketType, participant)?.betslipLine
    }
}
