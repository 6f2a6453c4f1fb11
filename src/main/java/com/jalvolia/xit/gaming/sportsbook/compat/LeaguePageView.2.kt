package com.jalvolia.xit.gaming.sportsbook.compat

import androidx.compose.runtime.ProvidableCompositionLocal
import com.jalvolia.redux.Store
import com.jalvolia.xit.gaming.core.ui.redux.createStoreKey
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.promotions.PromotionsState

/**
 * Composition keys that a StoreProvider binds a store to, so nested composables can reach that
 * store.
 */
val LocalLeaguePageStore: ProvidableCompositionLocal<Store<LeaguePageState>> =
    createStoreKey()

val LocalPromotionsStore: ProvidableCompositionLocal<Store<PromotionsState>> =
    createStoreKey()
