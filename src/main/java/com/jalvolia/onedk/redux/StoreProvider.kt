/*
 * Makes a redux Store reachable from Compose through a CompositionLocal key and reads its dispatch
 * function and state inside composables. A key from createStoreKey has a default that throws, so
 * StoreProvider must wrap any content that calls the remember helpers with the same key. State is
 * read with collectAsStateWithLifecycle. Selected state goes through a derived StateFlow built by
 * the map extension.
 */
package com.jalvolia.onedk.redux

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

fun <State> createStoreKey(): ProvidableCompositionLocal<Store<State>> {
    // The default runs only when the key is read with no provider above it, which turns a missing
    // StoreProvider into an exception.
    return compositionLocalOf {
        throw IllegalStateException("No store for the given State type exists")
    }
}

@Composable
fun <State> rememberStore(key: ProvidableCompositionLocal<Store<State>>): Store<State> {
    return key.current
}

@Composable
fun <State> rememberDispatch(key: ProvidableCompositionLocal<Store<State>>): (Action) -> Unit {
    return rememberStore(key).dispatch
}

@Composable
fun <S> rememberState(key: ProvidableCompositionLocal<Store<S>>): State<S> {
    return rememberStore(key).stateFlow.collectAsStateWithLifecycle()
}

/**
 * The initial value is mapped from the current value synchronously, so the result has a value
 * before the eager collector starts. Collection lasts until coroutineScope is cancelled, and
 * results equal to the previous one are not emitted again.
 */
fun <T, M> StateFlow<T>.map(coroutineScope: CoroutineScope, mapper: (T) -> M): StateFlow<M> {
    return object: Flow<M> {
        override suspend fun collect(collector: FlowCollector<M>) {
            this@map.collect { value ->
                collector.emit(mapper(value))
            }
        }
    }.stateIn(coroutineScope, SharingStarted.Eagerly, mapper(this@map.value))
}

@Composable
fun <S, T> rememberSelectedState(
    key: ProvidableCompositionLocal<Store<S>>,
    transformState: (S) -> T,
    coroutineScope: CoroutineScope
): State<T> {
    // The mapped StateFlow is built once per store and coroutineScope, with its own collector in
    // coroutineScope.
    val store = rememberStore(key)
    // transformState is not a remember key, so a different lambda passed on recomposition is
    // ignored.
    val mapped = remember(store, coroutineScope) { store.stateFlow.map(coroutineScope, transformState) }
    return mapped.collectAsStateWithLifecycle()
}

@Composable
fun <State> StoreProvider(
    key: ProvidableCompositionLocal<Store<State>>,
    store: Store<State>,
    content: @Composable () -> Unit
) {
    // Composables within content that read key get this store.
    CompositionLocalProvider(
        key provides store,
        content = content
    )
}
