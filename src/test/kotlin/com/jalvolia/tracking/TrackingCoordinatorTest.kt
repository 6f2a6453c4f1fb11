/*
 * Registers two managers on a TrackingCoordinator and checks that each tracked event is handed to
 * every registered manager. XamarinEventTrackingManager passes only the Omnom event on to the host
 * bridge, as a flat map of the custom props plus the event name under dk_etsdk_event.
 */
package com.jalvolia.tracking

import com.jalvolia.tracking.manager.omnom.event.OmnomEvent
import com.jalvolia.tracking.manager.omnom.event.OmnomEventType
import com.jalvolia.tracking.manager.omnom.event.OmnomRequiredProps
import com.jalvolia.xit.gaming.core.tracking.EventTrackingBridge
import com.jalvolia.xit.gaming.core.tracking.XamarinEventTrackingManager
import org.junit.Assert.assertEquals
import org.junit.Test

class TrackingCoordinatorTest {
    @Test
    fun anOmnomEventReachesEveryManagerAndItsPropsReachTheHostBridge() {
        val bridged = mutableListOf<Map<String, Any>>()
        val others = mutableListOf<Event>()
        val coordinator = TrackingCoordinator().apply {
            registerTrackingManager(XamarinEventTrackingManager(object : EventTrackingBridge {
                override fun trackEvent(props: Map<String, Any>) {
                    bridged += props
                }
            }))
            registerTrackingManager(object : TrackingManager {
                override fun trackEvent(event: Event) {
                    others += event
                }
            })
        }
        val event = OmnomEvent(OmnomRequiredProps(OmnomEventType.TRACK, "Tapped"), mapOf("Tab" to "Odds"))

        coordinator.trackEvent(event)
        // A plain Event with no props still reaches the second manager, but the bridge gets
        // nothing for it. So bridged stays at one entry while others reaches two.
        coordinator.trackEvent(object : Event {})

        assertEquals(1, bridged.size)
        assertEquals("Odds", bridged[0]["Tab"])
        assertEquals("Tapped", bridged[0]["dk_etsdk_event"])
        assertEquals(2, others.size)
    }
}
