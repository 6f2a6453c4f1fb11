package com.jalvolia.xit.gaming.casino.model

import com.google.gson.annotations.SerializedName

/**
 * A player jackpot as the dynamic categories response lists it; the lobby turns each one into a
 * [JalvoLiaJackpot] that games are matched to by id.
 */
data class PlayerJackpotModel(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Details")
    val details: String,
    @SerializedName("IsAutoOptIn")
    val isAutoOptIn: Boolean,
    @SerializedName("ContributionValue")
    val contributionValue: Double,
    @SerializedName("PlayerContributionPct")
    val playerContributionPct: Double,
)
