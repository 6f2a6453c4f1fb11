package com.jalvolia.redux

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

fun <State> createStore(
    reducer: (State, Action) -> State,
    initialState: State,
    enhancer: (((
        reducer: (State, Action) -> State,
        preloadedState: State,
        enhancer: Any?
    ) -> Store<State>) -> (
    (
        reducer: (State, Action) -> State,
        preloadedState: State,
        enhancer: Any?
    ) -> Store<State>
    ))? = null
): Store<State> {
    if (enhancer != null) {
        // The inner call passes no enhancer, so it builds a plain store and cannot recurse.
        val enhancedCreateStore = enhancer({ originalReducer, preloadedState, _ -> createStore(originalReducer, preloadedState) })

        return enhancedCreateStore(reducer, initialState, null)
    }

    val mutableStateFlow = MutableStateFlow(initialState)

    return object : Store<State> {
        override var dispatch: (Action) -> Unit = {
            //Note: we can safely ignore we capture the state value
            // but then check if the same value is in stateFlow as then
            // only replace it if it's different and try again until
            // it's successful
            do {
                val previousValue = mutableStateFlow.value
                // If another dispatch changes the state meanwhile, the reducer reruns for the same
                // action, so it must be side-effect free.
                val newValue = reducer(previousValue, it)
            } while (!mutableStateFlow.compareAndSet(previousValue, newValue))
        }

        override val stateFlow: StateFlow<State> = mutableStateFlow.asStateFlow()
    }
}

fun <State> combineReducers(vararg reducers: (State, Action) -> State): (State, Action) -> State =
    { state, action ->
        var mutableState = state
        reducers.forEach {
            // Each reducer receives the previous one's result; with none, state passes through
            // unchanged.
            mutableState = it(mutableState, action)
        }

        mutableState
    }
