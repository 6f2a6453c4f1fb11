package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader

/**
 * A player result; disableImage hides the player's image.
 */
data class SchraderPlayer(
    val playerId: String,
    val playerName: String?,
    val disableImage: Boolean?,
)
