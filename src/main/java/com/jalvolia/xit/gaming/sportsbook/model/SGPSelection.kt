/*
 * One same-game-parlay leg: selection, market and event ids and names, optional points.
 */
package com.jalvolia.xit.gaming.sportsbook.model

data class SGPSelection(
    val id: String,
    val points: Double? = null,
    val eventId: String,
    val marketId: String,
    val prePackId: String? = null,
    val selectionName: String,
    val marketName: String
)
