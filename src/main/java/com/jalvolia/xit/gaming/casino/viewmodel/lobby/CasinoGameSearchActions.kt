/*
 * Redux actions for the casino game search screen: typing, replacing the search state in one step,
 * tapping a game or its info, going back, and toggling whether the search view is expanded.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.lobby

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.casino.model.Game

sealed interface CasinoGameSearchActions : Action {
    data class UpdateSearchText(val searchText: String?) : CasinoGameSearchActions

    /**
     * Every field except loadingState is nullable, so only the loading state must always be
     * supplied.
     */
    data class UpdateSearchState(
        val searchResults: List<Game>?,
        val suggestedGames: List<Game>?,
        val allGames: List<Game>?,
        val isNoResultsBannerVisible: Boolean?,
        val searchText: String?,
        val loadingState: LoadingState
    ) : CasinoGameSearchActions

    data class GameClicked(val game: Game, val searchText: String) : CasinoGameSearchActions
    data class GameInfoClicked(val game: Game) : CasinoGameSearchActions
    object BackPressed : CasinoGameSearchActions
    data class IsSearchViewExpanded(val isExpanded: Boolean) : CasinoGameSearchActions
}
