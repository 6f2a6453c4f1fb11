/*
 * Builds the favorites store for a screen. It combines the favorites and data reducers with
 * middleware from an optional environment. The initial state is either the one passed in or one
 * derived from openHub or from whether the environment has favorites.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.combineReducers
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.favoritesDataReducer
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.favoritesReducer
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState

data class FavoritesViewModel(
    private val initialState: FavoritesState? = null,
    private val environmentFactory: FavoritesEnvironmentFactory? = null,
    private val favoritesProvider: FavoritesProvider? = null,
    private val openHub: Boolean? = null
): ViewModel() {

    /**
     * The environment must be set up before store, because getState reads it through getFlow
     * during store creation. When there is no factory, it and the middleware are null, and the
     * store has no enhancer.
     */
    private val environment =  environmentFactory?.createFavoritesEnvironment(viewModelScope)
    private val appliedMiddleware = environment?.middleware?.run { applyMiddleware(*this.toTypedArray()) }

    val store = createStore(
        reducer = combineReducers(
            favoritesReducer,
            favoritesDataReducer(favoritesProvider)
        ),
        initialState = getState(),
        enhancer = appliedMiddleware
    )

    private fun getState(): FavoritesState {
        // A given initialState is used as it is, and openHub and the environment are then ignored.
        return initialState ?: FavoritesState(
            currentStage = getCurrentStage(),
            flow = getFlow()
        )
    }

    private fun getFlow(): FavoritesState.Flow {
        // openHub, when not null, takes precedence over the environment; with neither, the flow
        // falls back to OnBoarding.
        return if (openHub ?: environment?.hasFavorites() ?: false) {
            FavoritesState.Flow.Hub
        } else {
            FavoritesState.Flow.OnBoarding
        }
    }

    private fun getCurrentStage(): FavoritesState.Stage {
        // The stage follows the flow, so Hub opens on the Hub stage and OnBoarding starts at
        // Leagues; this calls getFlow a second time.
        return if (getFlow() == FavoritesState.Flow.Hub) {
            FavoritesState.Stage.Hub
        } else {
            FavoritesState.Stage.Leagues
        }
    }

}
