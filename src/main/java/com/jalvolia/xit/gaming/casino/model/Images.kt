/*
 * Holds five image strings, each filled by Gson from the lowercase JSON key named in its
 * annotation.
 */
package com.jalvolia.xit.gaming.casino.model

import com.google.gson.annotations.SerializedName

data class Images(
    @SerializedName("featured")
    val featured: String,
    @SerializedName("featuredBackground")
    val featuredBackground: String,
    @SerializedName("featuredGameV2")
    val featuredGameV2: String,
    @SerializedName("round")
    val round: String,
    @SerializedName("square")
    val square: String
)
