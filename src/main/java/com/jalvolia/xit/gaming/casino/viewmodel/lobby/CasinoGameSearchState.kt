/*
 * Immutable snapshot of the casino game search screen, defaulting to an empty, collapsed search
 * that has not started loading.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.lobby

import com.jalvolia.xit.gaming.casino.model.Game

data class CasinoGameSearchState(
    val allGames: List<Game> = emptyList(),
    val suggestedGames: List<Game> = allGames,
    val searchResults: List<Game> = emptyList(),
    val searchText: String = "",
    val isNoResultsBannerVisible: Boolean = false,
    val loadingState: LoadingState = LoadingState.NotStarted,
    val isExpanded: Boolean = false
)
