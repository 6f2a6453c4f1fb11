/*
 * Wraps a card-tap callback so that invoking it forwards the call.
 */
package com.jalvolia.xit.gaming.casino.ui.ppw

private class PPWRolloverBonusCardTapAction(
    private val onCardTapped: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCardTapped()
    }
}
