/*
 * Gson reads an amount and its expiration text, either of which may be null.
 */
package com.jalvolia.xit.gaming.casino.model

import com.google.gson.annotations.SerializedName

data class RestrictedFreeCredits(

    @SerializedName("Amount")
    val amount: Double?,

    @SerializedName("ExpirationDate")
    val expirationDate: String?
)
