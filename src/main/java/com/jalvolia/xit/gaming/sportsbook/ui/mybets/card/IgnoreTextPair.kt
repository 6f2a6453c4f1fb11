/*
 * A two-string callback that discards both arguments, matching the (String, String) -> Unit type
 * of BetCardBody's share callback.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card

object IgnoreTextPair : (String, String) -> Unit {
    override fun invoke(text1: String, text2: String) {

    }
}
