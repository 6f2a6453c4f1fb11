/*
 * Checks createTrackingMiddleware using a store whose reducer counts dispatches. The coordinator's
 * host bridge records each tracked name together with the count at the moment it is bridged. Only
 * the TrackableAction is reported, and it is reported after the reducer has run for it.
 */
package com.jalvolia.xit.gaming.core.redux

import com.jalvolia.redux.Action
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.createStore
import com.jalvolia.tracking.Event
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.tracking.manager.omnom.event.OmnomEvent
import com.jalvolia.tracking.manager.omnom.event.OmnomEventType
import com.jalvolia.tracking.manager.omnom.event.OmnomRequiredProps
import com.jalvolia.xit.gaming.core.redux.action.TrackableAction
import com.jalvolia.xit.gaming.core.redux.middleware.createTrackingMiddleware
import com.jalvolia.xit.gaming.core.tracking.EventTrackingBridge
import com.jalvolia.xit.gaming.core.tracking.XamarinEventTrackingManager
import org.junit.Assert.assertEquals
import org.junit.Test

class TrackingMiddlewareTest {
    private data class Tapped(val name: String) : TrackableAction {
        override val event: Event
            get() = OmnomEvent(OmnomRequiredProps(OmnomEventType.TRACK, "Tap"), mapOf("Name" to name))
    }

    private object Refresh : Action

    @Test
    fun aTrackableActionReachesTheHostBridgeAfterTheReducer() {
        val bridged = mutableListOf<Pair<Any?, Int>>()
        // Assigned after the store exists, since the bridge reads the store's state and the store
        // needs the coordinator first.
        lateinit var counter: () -> Int
        val coordinator = TrackingCoordinator().apply {
            registerTrackingManager(XamarinEventTrackingManager(object : EventTrackingBridge {
                override fun trackEvent(props: Map<String, Any>) {
                    bridged += props["Name"] to counter()
                }
            }))
        }
        val store = createStore({ count: Int, _ -> count + 1 }, 0, applyMiddleware(createTrackingMiddleware(coordinator)))
        counter = { store.state }

        store.dispatch(Refresh)
        store.dispatch(Tapped("Odds"))

        // The count 2 shows the reducer had already run for Tapped, the second dispatch, when its
        // event reached the bridge. Refresh produced nothing.
        assertEquals(listOf<Pair<Any?, Int>>("Odds" to 2), bridged)
    }
}
