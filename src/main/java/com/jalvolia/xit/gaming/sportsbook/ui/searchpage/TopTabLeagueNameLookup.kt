/*
 * Resolves a league id to a display name by reading a Compose State that holds a map from league
 * id to League.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import androidx.compose.runtime.State
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.League
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault

internal class TopTabLeagueNameLookup(
    private val unknownLeague: String,
    private val leaguesDelegate: State<Map<String, League>>
) : (String) -> String {
    /**
     * The State's value is read on every call, so the current map is used; a missing id, or a null
     * name, falls back through orDefault to unknownLeague.
     */
    override fun invoke(it: String) = leaguesDelegate.value[it]?.name.orDefault(unknownLeague)
}
