/*
 * Pairs a live game's period label with an optional game time.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets

data class LiveGameState(
    val period: String,
    val gameTime: Int?,
)
