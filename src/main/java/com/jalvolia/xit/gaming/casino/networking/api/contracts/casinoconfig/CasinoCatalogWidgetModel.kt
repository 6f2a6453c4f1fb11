/*
 * Gson-mapped catalog widget, identified by its key.
 */
package com.jalvolia.xit.gaming.casino.networking.api.contracts.casinoconfig

import com.google.gson.annotations.SerializedName

/**
 * Because values is Map<String, Any>, Gson fills it with generic types, with JSON numbers arriving
 * as Double.
 */
data class CasinoCatalogWidgetModel(
    @SerializedName("Key")
    val key: String,
    @SerializedName("Values")
    val values: Map<String, Any>
)
