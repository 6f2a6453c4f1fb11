/*
 * Pairs a nullable game list with a free-credit balance, and Gson maps the capitalised JSON keys
 * onto these fields.
 */
package com.jalvolia.xit.gaming.casino.networking.api.contracts.gamescarousel

import com.jalvolia.xit.gaming.casino.model.Game
import com.google.gson.annotations.SerializedName

data class RecentlyPlayedResponse(
    @SerializedName("Games")
    val games: List<Game>?,
    @SerializedName("UnrestrictedFreeCredits")
    val unrestrictedFreeCredits: FreeCreditBalance,
)
