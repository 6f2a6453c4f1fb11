/*
 * JWT reply; both fields may be null, and expiresIn is treated as seconds.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.wager

data class EnterpriseJwtResponse(
    val token: String?,
    val expiresIn: Int?
)
