/*
 * Function object that halves an Int using integer division.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component

internal object OutrightDetailsHalf : (Int) -> Int {
    /**
     * Integer division truncates toward zero, so 7 gives 3 and -7 gives -3.
     */
    override fun invoke(value: Int): Int {
        return value / 2
    }
}
