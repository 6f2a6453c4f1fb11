/*
 * Merges the leagues of all domain market states into one map from league id to League.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.League
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState

internal object TopTabLeagues : (SearchPageState) -> Map<String, League> {
    override fun invoke(state: SearchPageState) = buildMap {
        // putAll overwrites on repeated ids, so the state iterated later wins: leagues [A with id
        // 1] then [B with id 1] give {1: B}.
        state.domainMarketStates.values.forEach {
            putAll(it.leagues.associateBy { league ->
                league.id
            })
        }
    }
}
