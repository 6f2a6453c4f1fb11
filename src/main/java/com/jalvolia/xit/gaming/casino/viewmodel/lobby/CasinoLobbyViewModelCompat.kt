/*
 * Builds a redux store from the lobby reducer, an empty CasinoLobbyState and the middleware of an
 * environment made for viewModelScope, then drives that store from the casino config repository.
 * Construction dispatches FetchCasinoLobby and collects the repository's state flow in
 * viewModelScope, mapping each result to a lobby action. A successful config is scanned by
 * processResponse for new dynamic category ids before the categories are fetched and the config is
 * marked loaded.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.lobby

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvolia.redux.Store
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.casino.networking.api.contracts.casinoconfig.CasinoConfigResponse
import com.jalvolia.xit.gaming.casino.redux.casinolobby.action.CasinoLobbyActions
import com.jalvolia.xit.gaming.casino.redux.casinolobby.reducers.casinoLobbyActionsReducer
import com.jalvolia.xit.gaming.casino.redux.casinolobby.state.CasinoLobbyState
import com.jalvolia.xit.gaming.casino.repository.gamescarousel.GameStore
import com.jalvolia.xit.gaming.casino.util.RepositoryResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel that builds the casino lobby redux store and feeds it the casino config updates
 * coming from the environment's repository.
 */
abstract class CasinoLobbyViewModelCompat(
    environmentFactory: CasinoLobbyEnvironmentFactory,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    /**
     * Declared before store because the store's middleware is read from it, and Kotlin runs
     * property initializers and init blocks in declaration order.
     */
    val environment: CasinoLobbyEnvironment = environmentFactory
        .createCasinoLobbyEnvironment(viewModelScope)

    val store: Store<CasinoLobbyState> =
        createStore(
            casinoLobbyActionsReducer,
            CasinoLobbyState(),
            applyMiddleware(*environment.middleware.toTypedArray()),
        )

    init {
        store.dispatch(CasinoLobbyActions.FetchCasinoLobby(viewModelScope))

        viewModelScope.launch {
            environment.casinoConfigRepository.repositoryStateFlow.collect { response ->
                when {
                    // An empty result is handled the same way as an error.
                    response == RepositoryResult.Empty || response is RepositoryResult.Error -> {
                        store.dispatch(CasinoLobbyActions.LobbyLoadFailed)
                    }
                    response == RepositoryResult.Loading -> {
                        store.dispatch(CasinoLobbyActions.LoadingCasinoConfig)
                    }
                    response is RepositoryResult.Success -> {
                        // This dispatches UpdateDynamicCategoryIds, so the ids reach the store
                        // before FetchDynamicCategories and LoadedCasinoConfig are dispatched.
                        processResponse(response.data)
                        // load the dynamic categories collected from the config
                        store.dispatch(
                            CasinoLobbyActions.FetchDynamicCategories(viewModelScope)
                        )
                        store.dispatch(CasinoLobbyActions.LoadedCasinoConfig(response.data))
                    }
                }
            }
        }
    }

    /**
     * Maps numeric id to title for each DynamicGames widget whose dynamicCategoryId GameStore does
     * not already know. For example, values {dynamicCategoryId=42, title=Slots} with "42" not in
     * GameStore yield {42: "Slots"}.
     */
    internal fun processResponse(data: CasinoConfigResponse?) {
        val list = HashMap<Int, String>()

        data?.pages?.forEach { page ->
            page.widgets.forEach { model ->
                if (model.key == "DynamicGames") {
                    if (model.values.containsKey("dynamicCategoryId")) {
                        val dynamicCategoryId =
                            model.values["dynamicCategoryId"].toString()
                        if (dynamicCategoryId !in GameStore.dynamicCategoryIdToCategory) {
                            // The id string must parse as an Int, or toInt throws. When several
                            // widgets share an id, the last widget's title is kept.
                            list[dynamicCategoryId.toInt()] =
                                model.values["title"].toString()
                        }
                    }
                }
            }
        }

        // Dispatched even when data is null or no widget matches, in which case the map is empty.
        store.dispatch(CasinoLobbyActions.UpdateDynamicCategoryIds(list))
    }
}
