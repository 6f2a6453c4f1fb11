/*
 * Gson maps the JSON keys "Amount" and "ExpirationDate" onto the amount and expiry Date fields.
 */
package com.jalvolia.xit.gaming.casino.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class FreeCreditBalanceModel(
    @SerializedName("Amount")
    val amount: Double,
    @SerializedName("ExpirationDate")
    val expirationDate: Date
)
