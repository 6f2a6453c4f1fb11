package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.runtime.Composable
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.core.ui.redux.StoreProvider
import com.jalvolia.xit.gaming.sportsbook.compat.LocalLeaguePageStore
import com.jalvolia.xit.gaming.sportsbook.redux.common.FeatureFlagState
import com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.reducers.leaguePageActionsReducer
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState

@Composable
fun LeaguePagePreviewStoreProvider(content: @Composable () -> Unit) {
    // Built without remember, so each recomposition creates a fresh store in this initial state.
    val store = createStore(
        reducer = leaguePageActionsReducer,
        initialState = LeaguePageState(
            selectedLeagueId = "0",
            featureFlagState = FeatureFlagState()
        )
    )

    // Supplies the store through LocalLeaguePageStore so that previewed content reading it finds
    // one.
    StoreProvider(LocalLeaguePageStore, store) {
        content()
    }
}
