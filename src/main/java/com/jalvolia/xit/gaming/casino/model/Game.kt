/*
 * Holds one casino game as parsed from JSON by Gson, with each property bound to the key in its
 * SerializedName annotation. getJackpotAmount reads the optional jackpot pots and wraps the given
 * position around their count. For example, with 3 pots, position 4 selects index 1. It returns an
 * empty string when there is no jackpot, the pots are null or empty, or the chosen amount is null.
 */
package com.jalvolia.xit.gaming.casino.model

import com.google.gson.annotations.SerializedName

/**
 * The trailing properties have defaults, so Kotlin callers may omit them. guid and jalvoLiaJackpot
 * are var, so they can be replaced after construction.
 */
data class Game(
    @SerializedName(value = "GameGuid")
    var guid: String,
    @SerializedName(value = "GameName")
    val name: String,
    @SerializedName(value = "GameType")
    val type: String,
    @SerializedName(value = "RestrictedCasinoCreditAmount")
    val restrictedCasinoCreditAmount: Double,
    @SerializedName(value = "GameImageSource")
    val gameImageSource: String,
    @SerializedName(value = "JalvoLiaJackpot")
    var jalvoLiaJackpot: JalvoLiaJackpot?,
    @SerializedName(value = "IsDemoable")
    val isDemoable: Boolean,
    @SerializedName(value = "CurrencyCode")
    val currencyCode: String,
    @SerializedName(value = "MinBet")
    val minBet: String,
    @SerializedName(value = "MaxBet")
    val maxBet: String,
    @SerializedName(value = "Provider")
    val provider: String,
    @SerializedName(value = "Images")
    val images: Images? = null,
    @SerializedName(value = "LaunchBehaviour")
    val launchBehavior: String? = null,
    @SerializedName(value = "IsActive")
    val isActive: Boolean = false,
    @SerializedName(value = "ProviderGameId")
    val providerGameId: String? = null,
    @SerializedName(value = "HasProviderGameAssets")
    val hasProviderGameAssets: Boolean = false
) {
    // Picks a pot by position, wrapping around the number of pots; no pots give no amount.
    fun getJackpotAmount(pos: Int) =
        jalvoLiaJackpot?.pots?.takeIf { it.isNotEmpty() }?.let { it[pos % it.size].amount?.toString() } ?: ""
}
