package com.jalvolia.redux

import kotlinx.coroutines.flow.StateFlow

/**
 * A Store holds the state of one screen or feature: actions go in through [dispatch] (which
 * middleware may wrap) and every new state is published on [stateFlow].
 */
interface Store<State> {
    var dispatch: (Action) -> Unit
    val stateFlow: StateFlow<State>

    /**
     * The current state.
     */
    val state: State
        get() = stateFlow.value
}
