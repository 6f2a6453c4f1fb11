/*
 * Carries an optional error status, so readers must handle null here.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class ErrorResponse(
    val errorStatus: ErrorStatus?,
)
