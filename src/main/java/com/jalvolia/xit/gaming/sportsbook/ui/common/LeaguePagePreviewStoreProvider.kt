package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.core.ui.redux.StoreProvider
import com.jalvolia.xit.gaming.sportsbook.compat.LocalLeaguePageStore
import com.jalvolia.xit.gaming.sportsbook.redux.common.FeatureFlagState
import com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.reducers.leaguePageActionsReducer
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState

@Composable
fun LeaguePagePreviewStoreProvider(content: @Composable () -> Unit) {
    // Remembered, so the store and its state survive recomposition.
    val store = remember {
        createStore(
            reducer = leaguePageActionsReducer,
            initialState = LeaguePageState(
                selectedLeagueId = "0",
                featureFlagState = FeatureFlagState()
            )
        )
    }

    // Supplies the store through LocalLeaguePageStore so that previewed content reading it finds
    // one.
    StoreProvider(LocalLeaguePageStore, store) {
        content()
    }
}
