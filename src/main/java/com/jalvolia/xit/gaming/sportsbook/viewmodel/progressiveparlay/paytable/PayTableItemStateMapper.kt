/*
 * Turns a PayTable into UI rows, with one item per progressive parlay chart. Each chart's rules
 * become rows holding a title, an odds cell and a payout for the fixed default wager, and a
 * closing Lost row is added after them.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable

import com.jalvolia.xit.gaming.sportsbook.init.CurrencyFormatProvider
import com.jalvolia.xit.gaming.sportsbook.model.OddsFormatType
import com.jalvolia.xit.gaming.sportsbook.model.PayTable
import com.jalvolia.xit.gaming.sportsbook.model.Rule

/**
 * The appended Lost row takes the last rule's winningLegs minus one, so a last rule needing 3
 * winning legs gives Lost(2). An empty rules list makes last() throw.
 */
fun PayTable.toListOfItemState(oddsFormatType: OddsFormatType, currencyFormatProvider: CurrencyFormatProvider): List<PayTableItemState> =
    progressiveParlay.map { progressiveParlayChart ->
        PayTableItemState(
            progressiveParlayChart.legs,
            currencyFormatProvider.formatNoDoubleZeros(PayTableState.defaultWager),
            progressiveParlayChart.rules.map { it.toRuleState(progressiveParlayChart.legs, oddsFormatType, currencyFormatProvider) }
                .toMutableList().apply { add(RuleState(RuleTitleViewState.Lost(progressiveParlayChart.rules.last().winningLegs - 1), OddsViewState.Lost, PayViewState.Lost)) }
        )
    }


/**
 * A rule whose winningLegs equals the leg count becomes AllWin. trueOdds of exactly 1.0 shows
 * ReturnWager. The payout is defaultWager times trueOdds, so odds of 2.5 give 25.0.
 */
private fun Rule.toRuleState(legsCount: Int, oddsFormatType: OddsFormatType, currencyFormatProvider: CurrencyFormatProvider) = RuleState(
    if (legsCount == winningLegs) RuleTitleViewState.AllWin(legsCount) else RuleTitleViewState.PotentialWin(legsCount, winningLegs),
    if (trueOdds == 1.0) OddsViewState.ReturnWager else OddsViewState.PotentialWin(
        when(oddsFormatType) {
            OddsFormatType.DecimalOdds -> oddsTotalDecimal
            OddsFormatType.AmericanOdds -> oddsTotalUS
            OddsFormatType.FractionalOdds -> oddsTotalFractional
        }
    ),
    PayViewState.PotentialWin(currencyFormatProvider.format(PayTableState.defaultWager * trueOdds))
)
