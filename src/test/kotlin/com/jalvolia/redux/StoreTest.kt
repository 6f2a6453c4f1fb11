/*
 * Checks the store's dispatch pipeline. Middlewares passed to applyMiddleware wrap one another,
 * with the first one outermost, and each can rewrite the action it forwards. The forwarded action
 * then runs through the combined reducers in the order they are listed. Dispatching from inside a
 * middleware factory while the store is still being created throws.
 */
package com.jalvolia.redux

import org.junit.Assert.assertEquals
import org.junit.Test

class StoreTest {
    private data class Add(val amount: Int) : Action
    private object Double : Action

    @Test
    fun dispatchRunsMiddlewareFirstOutermostThenTheCombinedReducers() {
        val seen = mutableListOf<String>()
        val logging = createMiddleware<Int> { store, next, action ->
            seen += "a:${store.state}"
            next(action)
            seen += "a-after:${store.state}"
        }
        val doubling = createMiddleware<Int> { _, next, action ->
            seen += "b"
            // Add(3) reaches the reducers as Add(6), so the state goes from 1 to 7. Double passes
            // through unchanged and takes 7 to 14.
            next(if (action is Add) Add(action.amount * 2) else action)
        }
        val reducer = combineReducers<Int>(
            { state, action -> if (action is Add) state + action.amount else state },
            { state, action -> if (action is Double) state * 2 else state },
        )
        val store = createStore(reducer, 1, applyMiddleware(logging, doubling))

        store.dispatch(Add(3))
        store.dispatch(Double)

        assertEquals(14, store.stateFlow.value)
        assertEquals(listOf("a:1", "b", "a-after:7", "a:7", "b", "a-after:14"), seen)
    }

    @Test(expected = IllegalStateException::class)
    fun dispatchingWhileTheMiddlewareIsBuiltThrows() {
        // Calls dispatch as soon as the store is handed to the factory, before createStore has
        // finished building the middleware chain.
        val eager: (Store<Int>) -> ((Action) -> Unit) -> (Action) -> Unit = { store ->
            store.dispatch(Double)
            val passThrough: ((Action) -> Unit) -> (Action) -> Unit = { next -> next }
            passThrough
        }
        createStore({ state: Int, _: Action -> state }, 0, applyMiddleware(eager))
    }
}
