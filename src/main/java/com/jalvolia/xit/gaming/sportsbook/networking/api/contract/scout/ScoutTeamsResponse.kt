/*
 * Wraps a nullable list of ScoutTeam entries, in the same shape as the sports response.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout

data class ScoutTeamsResponse (
    val teams: List<ScoutTeam>?
    )
