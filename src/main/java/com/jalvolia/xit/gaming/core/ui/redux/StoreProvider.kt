/*
 * Hands a store down the Compose tree through a CompositionLocal key. createStoreKey makes the
 * key, StoreProvider binds a store to it, and the remember helpers read that store back. They can
 * dispatch actions or collect its state, either whole or through a selector, while the lifecycle
 * is at least started.
 */
package com.jalvolia.xit.gaming.core.ui.redux

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.onedk.redux.map
import kotlinx.coroutines.CoroutineScope

fun <State> createStoreKey(): ProvidableCompositionLocal<Store<State>> =
    compositionLocalOf { throw IllegalStateException("No store for the given State type exists") }

@Composable
fun <State> rememberStore(key: ProvidableCompositionLocal<Store<State>>): Store<State> = key.current

@Composable
fun <State> rememberDispatch(key: ProvidableCompositionLocal<Store<State>>): (Action) -> Unit =
    rememberStore(key).dispatch

@Composable
fun <State> rememberState(key: ProvidableCompositionLocal<Store<State>>): androidx.compose.runtime.State<State> =
    rememberStore(key).stateFlow.collectAsStateWithLifecycle()

/**
 * The mapped StateFlow is remembered per store, coroutineScope and selector, so map runs again
 * only when one of them changes.
 */
@Composable
fun <S, T> rememberSelectedState(
    key: ProvidableCompositionLocal<Store<S>>,
    selector: (state: S) -> T,
    coroutineScope: CoroutineScope
): androidx.compose.runtime.State<T> {
    val store = rememberStore(key)
    return remember(store, coroutineScope, selector) {
        store.stateFlow.map(
            coroutineScope,
            selector
        )
    }.collectAsStateWithLifecycle()
}

@Composable
fun <State> StoreProvider(
    key: ProvidableCompositionLocal<Store<State>>,
    store: Store<State>,
    content: @Composable () -> Unit
) {
    // Only content inside this call sees store through key, and a nested provider for the same key
    // overrides it.
    CompositionLocalProvider(key provides store, content = content)
}
