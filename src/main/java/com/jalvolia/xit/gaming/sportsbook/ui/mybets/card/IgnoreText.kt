/*
 * A single-string callback that discards its argument, for slots that need a (String) -> Unit.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card

object IgnoreText : (String) -> Unit {
    override fun invoke(text: String) {
    }
}
