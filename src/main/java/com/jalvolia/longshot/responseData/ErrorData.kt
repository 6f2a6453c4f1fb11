package com.jalvolia.longshot.responseData

import com.google.gson.JsonElement

/**
 * Data class representing meaningful error information from a Longs Shot message
 */
data class ErrorData(
    val code: Int,
    val message: String,
    val data: JsonElement?
)
