/*
 * Bundles a required UiText title with optional UiText returns, which defaults to null, and a
 * plain String info field.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet

import com.jalvolia.xit.gaming.sportsbook.util.UiText

data class Info(
    val title: UiText, val returns: UiText? = null, val info: String = ""
)
