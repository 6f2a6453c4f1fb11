/*
 * Holds the casino lobby's immutable state, which the reducers change only through copy. By
 * default the lobby is not loading, has no pages, selects index 0 and will refresh recently played
 * games.
 */
package com.jalvolia.xit.gaming.casino.redux.casinolobby.state

import com.jalvolia.xit.gaming.casino.model.CasinoPage
import com.jalvolia.xit.gaming.core.repository.RepositoryState

public data class CasinoLobbyState(
    val isLoading: Boolean = false,
    val isLoggedIn: Boolean = false,
    val dynamicKeyIdsToTitle: HashMap<Int, String> = HashMap(),
    val isDynamicCategoryGamesLoaded: Boolean = false,
    val shouldRefreshRecentlyPlayed: Boolean = true,
    val pageList: List<CasinoPage> = emptyList(),
    val selectedPageIndex: Int = 0,
    val casinoConfigRepositoryState: RepositoryState = RepositoryState.Loading,
    val isSearchButtonExpanded: Boolean = false,
)
