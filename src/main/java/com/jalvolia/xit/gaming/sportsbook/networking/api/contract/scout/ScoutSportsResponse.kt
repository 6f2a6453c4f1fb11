/*
 * Wraps a list of ScoutSport entries; the list itself may be null.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout

data class ScoutSportsResponse(
    val sports: List<ScoutSport>?
)
