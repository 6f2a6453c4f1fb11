/*
 * Immutable holder pairing a livestream auth token string with a Long.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.livestream

data class IMGAuthTokenResponse(
    val token: String,
    val ms: Long,
)
