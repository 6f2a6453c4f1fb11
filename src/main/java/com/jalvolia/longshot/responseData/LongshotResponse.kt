package com.jalvolia.longshot.responseData

/**
 * Representation of a Longshot message
 */
data class LongshotResponse(
    val id: String?,
    val event: String?,
    val data: LongshotData,
    val error: ErrorData?,
    val metadata: Map<String, String>?
)
