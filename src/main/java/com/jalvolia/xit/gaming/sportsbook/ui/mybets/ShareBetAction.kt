/*
 * Packs a bet id and title into MyBetsActions.ShareBet, keeping them in that order, and dispatches
 * it on each call.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsActions

class ShareBetAction(private val dispatch: (Action) -> Unit) : (String, String) -> Unit {
    override fun invoke(betId: String, betTitle: String) {
        dispatch(MyBetsActions.ShareBet(betId, betTitle))
    }
}
