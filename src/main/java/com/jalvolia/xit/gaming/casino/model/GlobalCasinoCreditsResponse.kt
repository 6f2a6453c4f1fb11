/*
 * Holds a casino credits reply that Gson fills from capitalized JSON keys; it includes a credit
 * list, the earliest-expiring credit, status objects and a total.
 */
package com.jalvolia.xit.gaming.casino.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must null-check each one before use.
 */
data class GlobalCasinoCreditsResponse(
    @SerializedName("Credits")
    val credits: List<Credit>?,
    @SerializedName("EarliestExpiringCredit")
    val earliestExpiringCredit: Credit?,
    @SerializedName("ErrorStatus")
    val errorStatus: ErrorStatus?,
    @SerializedName("ResponseStatus")
    val responseStatus: ResponseStatus?,
    @SerializedName("TotalAmount")
    val totalAmount: Double?
)
