package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

/**
 * The league (event group) a bet offers widget shows, with its sport (display group).
 */
data class WidgetLeague(
    val eventGroupId: String,
    val displayGroupId: String,
    val name: String,
)
