/*
 * Read-only state for live in-game betting data, tracking loading progress at three levels (whole
 * repository, each sport–subcategory pair and each league–subcategory pair) next to per-league
 * expansion flags and the subcategory chosen for each sport.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.liveingame

import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.model.SportCategory
import com.jalvolia.xit.gaming.sportsbook.redux.common.FeatureFlagState
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.LeagueSubcategoryPair
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.SportLeaguePair
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.SportSubcategoryPair

/**
 * Every field has a default, so LiveInGameState() is the starting state: Loading, no sport
 * selected and all maps empty.
 */
data class LiveInGameState(
    val sportCategories: Map<String, SportCategory> = emptyMap(),
    val repositoryState: RepositoryState = RepositoryState.Loading,
    val subcategoryState: Map<SportSubcategoryPair, RepositoryState> = mapOf(),
    val leagueState: Map<LeagueSubcategoryPair, RepositoryState> = mapOf(),
    val leaguesExpandedStatus: Map<SportLeaguePair, Boolean> = mapOf(),
    val sportSelectedSubcategory: Map<String, Int> = mapOf(),
    val selectedSport: String? = null,
    val featureFlagState: FeatureFlagState = FeatureFlagState(),
)
