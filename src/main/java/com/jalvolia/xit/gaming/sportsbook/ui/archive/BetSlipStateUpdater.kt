/*
 * A listener function that puts each BetSlipState it receives into a Compose MutableState.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.archive

import androidx.compose.runtime.MutableState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.archive.BetSlipState

internal class BetSlipStateUpdater(
    private val betSlipState: MutableState<BetSlipState>
) : (BetSlipState) -> Unit {
    override fun invoke(value: BetSlipState) {
        // Composables that read this state recompose after the write.
        betSlipState.value = value
    }
}
