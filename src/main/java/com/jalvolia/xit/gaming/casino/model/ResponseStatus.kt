/*
 * Groups an error code, message and stack trace with a list of errors.
 */
package com.jalvolia.xit.gaming.casino.model

data class ResponseStatus(
    val errorCode: String,
    val errors: List<Error>,
    val message: String,
    val meta: Meta,
    val stackTrace: String
)
