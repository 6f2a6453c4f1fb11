/*
 * Declares the composition-local key under which a GlobalHeaderState store is provided to
 * composables.
 */
@file:JvmName("GlobalHeaderViewWrapperKt")

package com.jalvolia.onedk

import androidx.compose.runtime.ProvidableCompositionLocal
import com.jalvolia.onedk.redux.createStoreKey
import com.jalvolia.redux.Store

val LocalTeamPageStore: ProvidableCompositionLocal<Store<GlobalHeaderState>> = createStoreKey()
