package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader

/**
 * The failure of a search request: the exception thrown, or the HTTP error code.
 */
data class SchraderError(
    val throwable: Throwable?,
    val httpErrorCode: Int?,
)
