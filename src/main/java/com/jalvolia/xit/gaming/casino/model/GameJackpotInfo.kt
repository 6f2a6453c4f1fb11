/*
 * Bundles a token string, a path string and the jackpot details, each read by Gson from its
 * annotated key.
 */
package com.jalvolia.xit.gaming.casino.model

import com.google.gson.annotations.SerializedName

data class GameJackpotInfo(
    @SerializedName(value = "FbJWT")
    val fbJWT: String,
    @SerializedName(value = "InGameMatchedGameFbPath")
    val inGameMatchedGameFbPath: String,
    @SerializedName(value = "JackpotDetails")
    val jackpotDetails: JackpotDetails
)
