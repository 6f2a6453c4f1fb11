/*
 * A no-argument callback whose invocation does nothing, for places that require a handler but want
 * no action.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

private object LeagueRowItemEmptyCallback : () -> Unit {
    override fun invoke() {}
}
