package com.jalvolia.xit.gaming.sportsbook.viewmodel.archive

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Supplies a coroutine dispatcher and the store middleware for the live data store.
 */
interface LiveDataEnvironment {
    val io: CoroutineDispatcher
    val middleware: List<(Store<LiveDataState>) -> ((Action) -> Unit) -> (Action) -> Unit>
}
