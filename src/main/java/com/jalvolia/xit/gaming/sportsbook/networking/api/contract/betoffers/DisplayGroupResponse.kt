/*
 * Wraps exactly one display group, with no other fields alongside it.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class DisplayGroupResponse(
    val displayGroup: DisplayGroup,
)
