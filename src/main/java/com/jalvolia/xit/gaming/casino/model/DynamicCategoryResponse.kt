/*
 * Gson-mapped response that pairs dynamic categories, each listing game GUIDs, with lists of games
 * and jackpots, a JWT string, a lobby path string and a free-credit balance.
 */
package com.jalvolia.xit.gaming.casino.model

import com.google.gson.annotations.SerializedName

data class DynamicCategoryResponse (
    @SerializedName("Categories") val categories : List<DynamicCategoryGameModel>,
    @SerializedName("FbJWT") val fbJWT : String,
    @SerializedName("Games") val games : List<GameModelV5>,
    @SerializedName("Jackpots") val jackpots : List<PlayerJackpotModel>,
    @SerializedName("LobbyMatchedGamesFbPath") val lobbyMatchedGamesFbPath : String,
    @SerializedName("UnrestrictedFreeCredits") val unrestrictedFreeCredits : FreeCreditBalanceModel,

)
