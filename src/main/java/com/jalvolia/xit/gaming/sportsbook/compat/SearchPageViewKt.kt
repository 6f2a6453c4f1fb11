/*
 * Composition local key, made by createStoreKey, through which SearchPageView provides the search
 * page's Redux store to composables.
 */
package com.jalvolia.xit.gaming.sportsbook.compat

import androidx.compose.runtime.ProvidableCompositionLocal
import com.jalvolia.redux.Store
import com.jalvolia.xit.gaming.core.ui.redux.createStoreKey
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState

val LocalSearchPageStore: ProvidableCompositionLocal<Store<SearchPageState>> = createStoreKey()
