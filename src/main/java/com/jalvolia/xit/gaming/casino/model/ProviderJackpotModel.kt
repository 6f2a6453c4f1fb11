/*
 * Gson fills these fields from a provider's jackpot JSON with capitalized keys.
 */
package com.jalvolia.xit.gaming.casino.model

import com.google.gson.annotations.SerializedName

/**
 * Gson may leave a non-null field null when its key is absent.
 */
data class ProviderJackpotModel(
    @SerializedName("Amount")
    val amount: Double,

    @SerializedName("CurrencyCode")
    val currencyCode: String,

    @SerializedName("DefaultDisplayValue")
    val defaultDisplayValue: String,

    @SerializedName("DefaultDisplayValueShort")
    val defaultDisplayValueShort: String,

    @SerializedName("IsDefaultAmount")
    val isDefaultAmount: Boolean
)
