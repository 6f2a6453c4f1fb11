package com.jalvolia.xit.gaming.sportsbook.compat

import androidx.compose.runtime.ProvidableCompositionLocal
import com.jalvolia.redux.Store
import com.jalvolia.xit.gaming.core.ui.redux.createStoreKey
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsState

/**
 * Key that StoreProvider binds to the My Bets store, so composables below it can reach that
 * store.
 */
val LocalMyBetsStore: ProvidableCompositionLocal<Store<MyBetsState>> =
    createStoreKey()
