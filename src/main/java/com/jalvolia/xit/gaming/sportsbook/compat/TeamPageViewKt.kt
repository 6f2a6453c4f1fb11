/*
 * Composition local key, made by createStoreKey, for handing a Redux store of TeamPageState down
 * to team page composables.
 */
package com.jalvolia.xit.gaming.sportsbook.compat

import androidx.compose.runtime.ProvidableCompositionLocal
import com.jalvolia.redux.Store
import com.jalvolia.xit.gaming.core.ui.redux.createStoreKey
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageState

val LocalTeamPageStore: ProvidableCompositionLocal<Store<TeamPageState>> = createStoreKey()
