/*
 * Builds a Redux middleware for the casino lobby that hands every action to the next middleware
 * first and then starts side effects for three action types: fetching the casino config, telling
 * an optional provider that the lobby failed to load, and fetching dynamic categories. Dynamic
 * categories are requested by the key ids held in the store's state. Each non-null status the
 * repository emits becomes jackpots, games and category ids written to the shared GameStore cache,
 * after which an update action is dispatched. Fetches run in coroutines launched on the given
 * scope, so they complete after the middleware has returned.
 */
package com.jalvolia.xit.gaming.casino.redux.casinolobby.middleware

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.casino.init.CasinoLobbyProvider
import com.jalvolia.xit.gaming.casino.model.JalvoLiaJackpot
import com.jalvolia.xit.gaming.casino.model.Game
import com.jalvolia.xit.gaming.casino.redux.casinolobby.action.CasinoLobbyActions
import com.jalvolia.xit.gaming.casino.redux.casinolobby.state.CasinoLobbyState
import com.jalvolia.xit.gaming.casino.repository.DynamicCategoriesRepository
import com.jalvolia.xit.gaming.casino.repository.DynamicCategoriesStatus
import com.jalvolia.xit.gaming.casino.repository.casinoconfig.CasinoConfigRepository
import com.jalvolia.xit.gaming.casino.repository.gamescarousel.GameStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public fun createCasinoLobbyMiddleware(
    casinoLobbyProvider: CasinoLobbyProvider?,
    casinoConfigRepository: CasinoConfigRepository,
    dynamicCategoriesRepository: DynamicCategoriesRepository,
    scope: CoroutineScope
): (Store<CasinoLobbyState>) -> ((Action) -> Unit) -> (Action) -> Unit {
    return createMiddleware { store, next, action ->
        next(action)

        when(action) {
            is CasinoLobbyActions.FetchCasinoLobby -> {
                handleFetchCasinoLobby(scope, casinoConfigRepository)
            }

            is CasinoLobbyActions.LobbyLoadFailed -> {
                casinoLobbyProvider?.lobbyLoadFailed()
            }

            is CasinoLobbyActions.FetchDynamicCategories -> {
                handleFetchDynamicCategories(store, scope, dynamicCategoriesRepository)
            }
        }
        // The action itself is the lambda's result, and action types not listed above pass through
        // the when with no effect.
        action
    }
}

public fun handleFetchDynamicCategories(
    store: Store<CasinoLobbyState>,
    scope: CoroutineScope,
    dynamicCategoriesRepository: DynamicCategoriesRepository
) {
    scope.launch {
        // Requests categories for the ids currently in state, so an empty map sends an empty list.
        dynamicCategoriesRepository.fetch(store.state.dynamicKeyIdsToTitle.keys.toList())
        // collect keeps this coroutine suspended for as long as the flow emits, and each
        // FetchDynamicCategories launches another coroutine with its own collector.
        dynamicCategoriesRepository.dynamicCategoriesStatusFlow.collect { dynamicCategoriesStatus ->
            dynamicCategoriesStatus?.let {
                // State is read again at each emission, so the titles used are the ones in the
                // store at that moment.
                handleDynamicCategories(it, store.state.dynamicKeyIdsToTitle)
                store.dispatch(CasinoLobbyActions.UpdateCasinoLobbyWithDynamicGames(true))
            }
        }
    }
}

public fun handleFetchCasinoLobby(
    scope: CoroutineScope,
    casinoConfigRepository: CasinoConfigRepository
) {
    scope.launch {
        casinoConfigRepository.fetch()
    }
}

/**
 * Function to parse the DynamicCategoriesStatus and save game/category data in
 * GameStore cache
 */
private fun handleDynamicCategories(
    response: DynamicCategoriesStatus?,
    dynamicKeyIdsToTitle: HashMap<Int, String>
) {
    val games: MutableList<Game> = mutableListOf()
    val jackpots: MutableList<JalvoLiaJackpot> = mutableListOf()
    val jackpotHashMap: MutableMap<String, JalvoLiaJackpot> = mutableMapOf()

    if (response?.jackpots != null) {
        for (j in response.jackpots) {
            // Create jackpot object
            val jackpot = JalvoLiaJackpot(
                j.id,
                j.title,
                j.details,
                j.isAutoOptIn,
                j.contributionValue,
                j.playerContributionPct
            )

            // Add to list of Jackpots
            jackpots.add(jackpot)

            // Add to map that has KEY: JACKPOT ID, and VALUE: JalvoLiaJackpot object for
            // lookup against Game object's jackpotId
            jackpotHashMap[jackpot.id.toString()] = jackpot
        }
    }

    // Jackpots are cached before games, even when the list is empty.
    GameStore.addJackpotsToCache(jackpots)

    if (response?.games != null) {
        for (g in response.games) {
            // The first attribute is taken as the bet and the second as the win, and a missing one
            // becomes "$0". For example, a game with one attribute gets that value as its bet and
            // "$0" as its win.
            val bet = if (g.attributes.isNotEmpty())
                g.attributes[0].attributeValue
            else "$0"

            val win = if (g.attributes.size > 1)
                g.attributes[1].attributeValue
            else "$0"

            games.add(
                Game(
                    g.gameGuid,
                    g.gameName,
                    g.gameType,
                    0.0,
                    "",
                    if (jackpotHashMap.containsKey(g.playerJackpotId))
                        jackpotHashMap[g.playerJackpotId]
                    else null,
                    g.isActive,
                    g.currencyCode,
                    bet,
                    win,
                    g.provider,
                    g.images
                )
            )
        }
    }

    GameStore.addGamesToCache(games)

    // Category ids are cached only when the response carries categories.
    response?.categories?.let { categories ->
        GameStore.addCategoryIdsToCache(categories, dynamicKeyIdsToTitle)
    }
}
