/*
 * Holds a sport's name and id, either of which may be null.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout

data class ScoutSport(
    val name: String?,
    val id: String?
)
