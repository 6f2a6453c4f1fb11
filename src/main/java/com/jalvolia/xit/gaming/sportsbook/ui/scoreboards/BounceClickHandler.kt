/*
 * Wraps a click callback in a function object that forwards each call to it.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.scoreboards

internal class BounceClickHandler
(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
