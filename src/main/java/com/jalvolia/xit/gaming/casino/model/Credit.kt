/*
 * Credit amount and expiry date, read by Gson from capitalized JSON keys.
 */
package com.jalvolia.xit.gaming.casino.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Credit(
    @SerializedName("Amount") val amount: Double,
    @SerializedName("ExpirationDate") val expirationDate: Date)
