package com.jalvolia.xit.gaming.casino.model

/**
 * Pairs an error code string with a message meant for developers.
 */
data class ErrorStatus(
    val code: String,
    val developerMessage: String
)
