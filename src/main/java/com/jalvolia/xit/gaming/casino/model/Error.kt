package com.jalvolia.xit.gaming.casino.model

/**
 * Describes one error: its code, the affected field, a message and metadata.
 */
data class Error(
    val errorCode: String,
    val fieldName: String,
    val message: String,
    val meta: Meta
)
