/*
 * Wraps a store creator so each created store's dispatch runs its actions through the given
 * middlewares before the store's own dispatch.
 */
package com.jalvolia.redux

fun <State> applyMiddleware(
    vararg middlewares: (Store<State>) -> ((Action) -> Unit) -> ((Action) -> Unit)
): ((
    reducer: (State, Action) -> State,
    preloadedState: State,
    enhancer: Any?
) -> Store<State>) -> (
(
    reducer: (State, Action) -> State,
    preloadedState: State,
    enhancer: Any?
) -> Store<State>
) = { storeCreator ->
    { reducer, preloadedState, enhancer ->
        val store = storeCreator(reducer, preloadedState, enhancer)
        var dispatch = store.dispatch
        val middlewareDispatch: (Action) -> Unit = {
            throw IllegalStateException(
                "Can't dispatch to a store while its middleware is being created."
            )
        }

        // While the middlewares receive the store, dispatching through it throws.
        store.dispatch = middlewareDispatch
        val chain = middlewares.map { it(store) }
        // Composing in reverse makes the first middleware outermost: for a and b, dispatch becomes
        // a(b(original)), so a sees each action first.
        chain.asReversed().forEach {
            dispatch = it(dispatch)
        }

        store.dispatch = dispatch
        store
    }
}

/**
 * Turns a three-argument function into the curried middleware form; its return value is dropped.
 */
fun <State> createMiddleware(middleware: (Store<State>, next: (Action) -> Unit, Action) -> Any): (Store<State>) -> ((Action) -> Unit) -> (Action) -> Unit =
    { store ->
        { next ->
            { action ->
                middleware(store, next, action)
            }
        }
    }
