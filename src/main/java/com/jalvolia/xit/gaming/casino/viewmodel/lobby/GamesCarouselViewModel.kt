/*
 * Keeps the lobby's game carousels in a redux-style store whose reducer sends each
 * GamesCarouselActions subtype to a private handler. Handlers that add or refresh rows resolve
 * game guids through the shared GameStore.gameGuidToGameMap, so only guids already present there
 * reach the state. Click handlers leave the state unchanged and only track events or call the
 * carousel provider. The fetch handler starts a coroutine that feeds repository results back into
 * the store as AddGameCarousel actions. Injection runs in init before the store is built, so the
 * lateinit dependencies are set before any action is reduced.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.lobby

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvolia.compat.DaggerInjectorProvider
import com.jalvolia.redux.Store
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.analytics.GamesCarouselAnalyticsBuilder
import com.jalvolia.xit.gaming.casino.init.CasinoDomainProvider
import com.jalvolia.xit.gaming.casino.init.GamesCarouselProvider
import com.jalvolia.xit.gaming.casino.model.Game
import com.jalvolia.xit.gaming.casino.repository.gamescarousel.GameStore
import com.jalvolia.xit.gaming.casino.repository.gamescarousel.GamesCarouselRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GamesCarouselViewModel(
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
): ViewModel() {

    @Inject
    lateinit var domainProvider: CasinoDomainProvider

    @Inject
    lateinit var gamesCarouselProvider: GamesCarouselProvider

    @Inject
    lateinit var gamesCarouselRepository: GamesCarouselRepository

    @Inject
    lateinit var trackingCoordinator: TrackingCoordinator

    val store: Store<GamesCarouselState>

    init {
        DaggerInjectorProvider.getInstance().inject(this)

        val initialState = GamesCarouselState()
        store = com.jalvolia.redux.createStore(
            reducer = { state, action ->
                when (action) {
                    is GamesCarouselActions.AddGameCarousel ->
                        addGamesCarousel(state, action)
                    is GamesCarouselActions.ClickGameIcon ->
                        onGameIconClicked(state, action)
                    is GamesCarouselActions.ClickGameInfoIcon ->
                        onGameInfoButtonClick(state, action)
                    is GamesCarouselActions.UpdateGamesCarouselsJackpots ->
                        updateGamesCarouselsJackpots(state, action)
                    is GamesCarouselActions.FetchGameCarouselGames -> {
                        // The constructor's dispatcher is captured by the reducer here, so callers
                        // can run the fetch on a dispatcher other than Dispatchers.IO.
                        fetchRecentlyPlayedGames(state, action, coroutineDispatcher)
                    }
                    else -> state
                }
            },
            initialState = initialState,
        )
    }

    /**
     * Returns the state untouched; the work is done by a launched coroutine that first calls
     * fetch() and then collects gamesCarouselFlow, dispatching one AddGameCarousel with
     * isRecentlyPlayed true per emission. A null response or null games list gives a null guid
     * list, which addGamesCarousel turns into an empty recently played row. The coroutine runs in
     * viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    private fun fetchRecentlyPlayedGames(
        state: GamesCarouselState,
        action: GamesCarouselActions.FetchGameCarouselGames,
        coroutineDispatcher: CoroutineDispatcher,
    ): GamesCarouselState {
        viewModelScope.launch(coroutineDispatcher) {
            gamesCarouselRepository.fetch()

            // collect keeps suspending while the flow stays open, so each later emission replaces
            // the recently played row again.
            gamesCarouselRepository.gamesCarouselFlow.collect { response ->
                store.dispatch(GamesCarouselActions.AddGameCarousel(
                    title = action.title,
                    games = response?.games?.map { game -> game.guid },
                    isRecentlyPlayed = true,
                ))
            }
        }

        return state
    }

    private fun addGamesCarousel(
        state: GamesCarouselState,
        action: GamesCarouselActions.AddGameCarousel,
    ): GamesCarouselState {
        // Guids missing from GameStore are skipped: with guids [a, b, c] and only a and c known,
        // the row holds two games in that order.
        val games = arrayListOf<Game>()
        action.games?.forEach { gameGuid ->
            val existingGame = GameStore.gameGuidToGameMap[gameGuid]
            if (existingGame != null) {
                games.add(existingGame)
            }
        }

        if (action.isRecentlyPlayed == true) {
            // A null or empty title becomes "Recently Played"; this row is replaced rather than
            // appended and always gets index 0.
            val title = if (action.title.isNullOrEmpty()) "Recently Played" else action.title
            return state.copy(
                recentlyPlayedRow = GamesCarouselRowState(title = title, games = games, gameRowIndex = 0),
            )
        } else {
            // Regular rows are appended: with two existing rows the new row gets gameRowIndex 2,
            // and its dynamicCategoryId, if set, maps to 2 as well.
            val gamesCarouselRows = state.gameRows.toMutableList()
            gamesCarouselRows.add(GamesCarouselRowState(title = action.title ?: "",
                games = games, gameRowIndex = gamesCarouselRows.size,
                dynamicCategoryId = action.dynamicCategoryId))
            // The map is written in place, and the same instance is put into the copied state.
            val dynamicCategoryListMap = state.dynamicCategoryIdToRowIndex
            if (action.dynamicCategoryId != null) {
                dynamicCategoryListMap[action.dynamicCategoryId] = gamesCarouselRows.size - 1
            }

            return state.copy(
                gameRows = gamesCarouselRows,
                dynamicCategoryIdToRowIndex = dynamicCategoryListMap,
            )
        }
    }

    /**
     * Rebuilds every row by looking up each game's guid again in GameStore, so the rows pick up
     * whatever Game objects the store now holds, and games whose guid is no longer there drop out.
     * Row order, titles, indexes and category ids are kept, and a null recently played row stays
     * null.
     */
    private fun updateGamesCarouselsJackpots(
        state: GamesCarouselState,
        action: GamesCarouselActions.UpdateGamesCarouselsJackpots,
    ): GamesCarouselState {
        val newRecentlyPlayedGames = arrayListOf<Game>()
        state.recentlyPlayedRow?.games?.forEach { game ->
            val existingGame = GameStore.gameGuidToGameMap[game.guid]
            if (existingGame != null) {
                newRecentlyPlayedGames.add(existingGame)
            }
        }
        val newRecentlyPlayedRow = state.recentlyPlayedRow?.copy(games = newRecentlyPlayedGames)

        val newGameRows = arrayListOf<GamesCarouselRowState>()
        state.gameRows.forEach { gamesCarouselRow ->
            val newCarouselRow = GamesCarouselRowState()
            newCarouselRow.title = gamesCarouselRow.title
            val newGames = arrayListOf<Game>()
            gamesCarouselRow.games.forEach { game ->
                val existingGame = GameStore.gameGuidToGameMap[game.guid]
                if (existingGame != null) {
                    newGames.add(existingGame)
                }
            }
            newCarouselRow.games = newGames
            newCarouselRow.gameRowIndex = gamesCarouselRow.gameRowIndex
            newCarouselRow.dynamicCategoryId = gamesCarouselRow.dynamicCategoryId
            newGameRows.add(newCarouselRow)
        }
        return state.copy(
            recentlyPlayedRow = newRecentlyPlayedRow,
            gameRows = newGameRows,
        )
    }

    /**
     * The launch event is tracked on every click, with action.index as the slot index. The game is
     * launched only when the guid resolves in GameStore, and the state comes back unchanged.
     */
    private fun onGameIconClicked(
        state: GamesCarouselState,
        action: GamesCarouselActions.ClickGameIcon,
    ): GamesCarouselState {
        val eventProperties = GamesCarouselAnalyticsBuilder.buildEventProperties(
            model = action.model,
            slotIndex = action.index.toString())
        trackingCoordinator.trackEvent(GamesCarouselAnalyticsBuilder.buildGameCarouselLaunch(properties = eventProperties))

        GameStore.gameGuidToGameMap[action.guid]?.let {
            gamesCarouselProvider.launchGamesCarouselGame(game = it,  eventProperties)
        }

        return state
    }

    /**
     * Opens the info modal only for a guid found in GameStore; otherwise the click changes
     * nothing.
     */
    private fun onGameInfoButtonClick(
        state: GamesCarouselState,
        action: GamesCarouselActions.ClickGameInfoIcon,
    ): GamesCarouselState {
        GameStore.gameGuidToGameMap[action.gameGuid]?.let {
            gamesCarouselProvider.showGameInfoModal(it)
        }
        return state
    }
}
