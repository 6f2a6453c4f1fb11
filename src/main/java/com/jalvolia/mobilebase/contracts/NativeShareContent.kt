/*
 * Holds share content whose JSON key "type" maps to contentType; both fields default to null.
 */
package com.jalvolia.mobilebase.contracts

import com.google.gson.annotations.SerializedName

data class NativeShareContent(
    @SerializedName("type") val contentType: NativeShareContentType? = null,
    val content: String? = null,
)
