/*
 * Defines the closed set of messages for live in-game state: clearing it, choosing a sport or
 * subcategory by display group, and toggling a league's expansion. It also covers pushing
 * repository results, which are sport data keyed by string, the overall and per-league load
 * states, and the default subcategory. Being sealed, a `when` over these actions can be
 * exhaustive.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel

import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.model.SportCategory
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.DefaultSubcategory
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.LeagueSubcategoryPair

internal sealed interface LiveInGameActions {
    /**
     * Carries no data, so a single object instance serves every dispatch.
     */
    object ClearState : LiveInGameActions

    data class SelectSport(
        val displayGroupId: String
    ) : LiveInGameActions

    data class UpdateData(
        val data: Map<String, SportCategory>
    ) : LiveInGameActions

    data class UpdateState(
        val state: RepositoryState
    ) : LiveInGameActions

    /**
     * Load state is tracked separately for each league and subcategory pair.
     */
    data class UpdateLeagueState(
        val state: Map<LeagueSubcategoryPair, RepositoryState>
    ) : LiveInGameActions

    data class UpdateDefaultSelectedSubcategory(
        val defaultSubcategory: DefaultSubcategory
    ) : LiveInGameActions

    data class SelectSubcategory(
        val displayGroupId: String,
        val subcategoryId: Int
    ) : LiveInGameActions

    data class ToggleLeagueExpansion(
        val eventGroupId: String
    ): LiveInGameActions
}
