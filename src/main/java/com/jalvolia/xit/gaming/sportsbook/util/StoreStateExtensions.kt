package com.jalvolia.xit.gaming.sportsbook.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import com.jalvolia.redux.Store
import kotlinx.coroutines.CoroutineScope

/**
 * A Compose state holding [selector] applied to [store]'s state, kept current while the calling
 * composable stays in the composition. The collection runs in the composition, so [scope] (the
 * caller's composition scope) is not needed for it.
 */
@Composable
fun <S, T> createSelectedState(
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    store: Store<S>,
    selector: (S) -> T,
): State<T> {
    val state by store.stateFlow.collectAsState()
    return rememberUpdatedState(selector(state))
}

/**
 * [createSelectedState] called on the caller's scope.
 */
@Composable
@JvmName("createSelectedStateOnScope")
fun <S, T> CoroutineScope.createSelectedState(store: Store<S>, selector: (S) -> T): State<T> =
    createSelectedState(this, store, selector)
