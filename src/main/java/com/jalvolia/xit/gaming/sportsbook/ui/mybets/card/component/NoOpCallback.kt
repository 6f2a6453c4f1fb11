/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
