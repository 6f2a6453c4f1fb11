/*
 * Declares the composition-local key for the event page store, exposed to Java through the class
 * name EventPageViewKt.
 */
@file:JvmName("EventPageViewKt")

package com.jalvolia.xit.gaming.sportsbook.compat

import androidx.compose.runtime.ProvidableCompositionLocal

import com.jalvolia.redux.Store
import com.jalvolia.xit.gaming.core.ui.redux.createStoreKey
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageState

/**
 * EventPageView supplies this key with its view model's store.
 */
val LocalEventPageStore: ProvidableCompositionLocal<Store<EventPageState>> = createStoreKey<EventPageState>()
