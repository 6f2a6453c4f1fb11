/*
 * Turns a BetState into a Modifier transform that makes the card clickable. Each click runs a
 * ToggleBetCardExpandAction, which dispatches an expand toggle for that bet's id.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState

class BetCardClickModifier (
    private val dispatch: (Action) -> Unit,
    private val state: BetState,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.clickable(onClick = ToggleBetCardExpandAction(dispatch, state))
    }
}
