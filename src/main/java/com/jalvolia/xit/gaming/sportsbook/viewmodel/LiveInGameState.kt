/*
 * Holds one snapshot of a live/in-game screen: sport categories by key, repository and per-league
 * load states, league expansion flags, each sport's chosen subcategory id and the selected sport.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel

import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.model.SportCategory
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.LeagueSubcategoryPair
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.SportLeaguePair

/**
 * Every property has a default, so the no-argument form is a loading state with no data, no
 * expanded leagues and no sport selected.
 */
data class LiveInGameState(
    val sportCategories: Map<String, SportCategory> = mapOf(),
    val repositoryState: RepositoryState = RepositoryState.Loading,
    val leagueState: Map<LeagueSubcategoryPair, RepositoryState> = mapOf(),
    val leaguesExpandedStatus: Map<SportLeaguePair, Boolean> = mapOf(),
    val sportSelectedSubcategory: Map<String, Int> = mapOf(), // sport id to selected subcategory id map
    val selectedSport: String? = null,
)
