/*
 * Change for one id: American odds, display odds and whether it is suspended.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata

public data class PrePacksResponseChangeData(
    val id: String,
    val americanOdds: Int,
    val displayOdds: PrePackDisplayOdds,
    val isSuspended: Boolean,
)
