/*
 * A shared no-argument callback that does nothing, for slots that need a () -> Unit.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card

object ContentNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
