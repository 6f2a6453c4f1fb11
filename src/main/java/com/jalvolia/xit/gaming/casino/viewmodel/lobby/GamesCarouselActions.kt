/*
 * Defines the carousel actions the store can dispatch: fetching and adding carousels, updating
 * jackpots from an event string, and clicks on a game icon or its info icon.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.lobby

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.casino.model.GamesModel

sealed interface GamesCarouselActions : Action {
    data class FetchGameCarouselGames(
        val title: String? = ""
    ) : GamesCarouselActions
    /**
     * When the caller does not set them, isRecentlyPlayed defaults to false and dynamicCategoryId
     * defaults to -1.
     */
    data class AddGameCarousel(
        val title: String? = "",
        val games: List<String>?,
        val isRecentlyPlayed: Boolean? = false,
        val dynamicCategoryId: Int? = -1,
    ) : GamesCarouselActions
    data class UpdateGamesCarouselsJackpots(val jackpotEvent: String) : GamesCarouselActions
    data class ClickGameIcon(
        val model: GamesModel,
        val index: Int,
        val guid: String
    ) : GamesCarouselActions
    data class ClickGameInfoIcon(
        val gameGuid: String
    ) : GamesCarouselActions
}
