/*
 * Loads the league metadata map from the repository and turns any thrown Exception into a logged
 * error.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage

import android.util.Log
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository

private suspend fun leagueMetadataMapTask(repository: LeagueMetadataRepository): LeagueMetadataMap? =
    try {
        repository.getLeagueMetadataMap()
    } catch (e: Exception) {
        Log.e("DkstaticService", "Logos call failed: ${e.message ?: ""}")
        // Callers get null instead of the exception, so they must handle a missing map.
        null
    }
