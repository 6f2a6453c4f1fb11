/*
 * Turns a pay table and the current number of selected legs into header state for a progressive
 * parlay. The entry point toHeaderState picks Loading when no pay table exists; otherwise it caps
 * the count and builds the title, footer and rules parts. update swaps that header into an
 * existing Loaded view state. Each part checks the count against the min and max pick limits, and
 * odds are read from a rule as a preformatted string in the chosen format.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header

import com.jalvolia.xit.gaming.sportsbook.model.OddsFormatType
import com.jalvolia.xit.gaming.sportsbook.model.PayTable
import com.jalvolia.xit.gaming.sportsbook.model.Rule
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.ProgressiveParlayState.Companion.MaxProgressiveParlayPicks
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.ProgressiveParlayState.Companion.MinProgressiveParlayPicks
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.ProgressiveParlayViewState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.OddsViewState

/**
 * A null pay table gives Loading, which keeps the showFooter flag.
 */
internal fun PayTable?.toHeaderState(
    selectedLegsAmount: Int,
    oddsFormatType: OddsFormatType,
    showFooter: Boolean = true,
): ProgressiveHeaderState = if (this == null) {
    ProgressiveHeaderState.Loading(showFooter)
} else {
    // The header never shows more than 12 legs
    val selectedAmount = selectedLegsAmount.coerceAtMost(MaxProgressiveParlayPicks)
    ProgressiveHeaderState.Loaded(
        titleState = getTitleState(selectedAmount),
        footerState = if (showFooter) {
            getFooterState(selectedAmount, this, oddsFormatType)
        } else {
            FooterState.Hidden
        },
        rulesState = getRulesState(selectedAmount, this, oddsFormatType),
        selectedAmount = selectedLegsAmount,
    )
}

/**
 * Only a Loaded view state gets a rebuilt header; any other state comes back unchanged.
 */
internal fun ProgressiveParlayViewState.update(
    payTable: PayTable?,
    oddsFormatType: OddsFormatType,
    selectedOutcomeIdsSize: Int,
    showFooter: Boolean,
): ProgressiveParlayViewState =
    if (this is ProgressiveParlayViewState.Loaded) {
        copy(
            progressiveHeaderState = payTable.toHeaderState(
                selectedLegsAmount = selectedOutcomeIdsSize,
                oddsFormatType = oddsFormatType,
                showFooter = showFooter,
            ),
        )
    } else {
        this
    }

private fun getTitleState(selectedLegsAmount: Int): TitleState =
    if (selectedLegsAmount < MinProgressiveParlayPicks) {
        TitleState.MoreNeeded
    } else {
        TitleState.ParlayPicked(selectedLegsAmount)
    }

/**
 * The order of the branches matters: at the max limit, the footer shows MaxPicksSelected rather
 * than next-leg odds.
 */
private fun getFooterState(
    selectedLegsAmount: Int,
    payTable: PayTable,
    oddsFormatType: OddsFormatType,
): FooterState =
    when {
        selectedLegsAmount >= MaxProgressiveParlayPicks -> FooterState.MaxPicksSelected
        selectedLegsAmount >= MinProgressiveParlayPicks -> {
            // Odds of the first rule for one more leg than currently selected
            val rule = payTable.progressiveParlay
                .firstOrNull {
                    // This looks for the tier with one more leg than now selected. If that tier or
                    // its rules are missing, nextOdds is an empty string.
                    it.legs == selectedLegsAmount + 1
                }?.rules?.firstOrNull()

            FooterState.ParlayPicked(
                nextOdds = rule?.toFormattedOdds(oddsFormatType).orEmpty(),
            )
        }
        else -> FooterState.MoreNeeded
    }

private fun getRulesState(
    selectedLegsAmount: Int,
    payTable: PayTable,
    oddsFormatType: OddsFormatType,
): RulesState =
    if (selectedLegsAmount < MinProgressiveParlayPicks) {
        // For example, with a minimum of 3 and 1 leg picked, picksAmount is 2.
        val picksAmount = MinProgressiveParlayPicks - selectedLegsAmount
        RulesState.MoreNeeded(picksAmount)
    } else {
        RulesState.ParlayPicked(
            rules = payTable.toRuleStateList(
                selectedLegsAmount,
                oddsFormatType,
            ),
        )
    }

/**
 * The tier must match the count exactly; no match gives an empty list.
 */
private fun PayTable.toRuleStateList(
    selectedOutcomesCount: Int,
    oddsFormatType: OddsFormatType,
): List<RuleState> =
    progressiveParlay
        .firstOrNull {
            it.legs == selectedOutcomesCount
        }?.rules
        ?.map {
            it.toRuleState(selectedOutcomesCount, oddsFormatType)
        }
        ?: emptyList()

private fun Rule.toRuleState(
    legsCount: Int,
    oddsFormatType: OddsFormatType,
): RuleState {
    return RuleState(
        odds = if (trueOdds == 1.0) {
            OddsViewState.ReturnWager
        } else {
            OddsViewState.PotentialWin(toFormattedOdds(oddsFormatType))
        },
        ruleViewState = if (winningLegs == legsCount) {
            RuleViewState.AllWin(legsCount)
        } else {
            RuleViewState.PotentialWin(legsCount, winningLegs)
        },
    )
}

/**
 * The when covers every format, so adding a format forces a new branch here.
 */
private fun Rule.toFormattedOdds(oddsFormatType: OddsFormatType): String =
    when (oddsFormatType) {
        OddsFormatType.AmericanOdds -> oddsTotalUS
        OddsFormatType.DecimalOdds -> oddsTotalDecimal
        OddsFormatType.FractionalOdds -> oddsTotalFractional
    }
