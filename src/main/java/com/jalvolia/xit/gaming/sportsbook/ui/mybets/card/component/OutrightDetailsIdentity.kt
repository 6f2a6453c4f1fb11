/*
 * Function object that returns its Int argument unchanged.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component

internal object OutrightDetailsIdentity : (Int) -> Int {
    override fun invoke(value: Int): Int {
        return value
    }
}
