package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState

/**
 * Keys each row by its bet's hashCode, so two equal-hash bets share a key.
 */
class MyBetsListItemKey(private val betList: List<BetState>) : (Int) -> Any {
    override fun invoke(index: Int): Any = betList[index].hashCode()
}
