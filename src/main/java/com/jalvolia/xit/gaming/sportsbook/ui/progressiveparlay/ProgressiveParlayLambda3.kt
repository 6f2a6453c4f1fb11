/*
 * Renders `lambda-2` under a freshly built league page store, so the error view composes with a
 * LocalLeaguePageStore available.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.core.ui.redux.StoreProvider
import com.jalvolia.xit.gaming.sportsbook.compat.LocalLeaguePageStore
import com.jalvolia.xit.gaming.sportsbook.redux.common.FeatureFlagState
import com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.reducers.leaguePageActionsReducer
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState

internal val `lambda-3`: @Composable () -> Unit =
    @Composable {
        val vm = remember {
            // remember keeps one store across recompositions; without it each recomposition would
            // build a new store from the "0" state and default feature flags, losing anything
            // dispatched since.
            createStore(leaguePageActionsReducer, LeaguePageState("0", FeatureFlagState()))
        }

        // Anything under `lambda-2` that reads LocalLeaguePageStore receives this store.
        StoreProvider(
            key = LocalLeaguePageStore,
            store = vm,
            content = `lambda-2`,
        )
    }
