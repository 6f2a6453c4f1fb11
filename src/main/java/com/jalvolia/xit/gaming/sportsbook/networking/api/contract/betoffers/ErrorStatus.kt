package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

/**
 * Error details as a code and developer message, both of them nullable.
 */
data class ErrorStatus(
    val code: String?,
    val developerMessage: String?,
)
