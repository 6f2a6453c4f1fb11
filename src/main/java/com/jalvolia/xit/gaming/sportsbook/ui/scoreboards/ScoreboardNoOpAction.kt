/*
 * A shared no-argument action that does nothing, for places that need a callback.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.scoreboards

internal object ScoreboardNoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }
}
