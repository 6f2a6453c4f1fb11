/*
 * Builds CoreModule with a host login provider that says logged in and a bridge that records
 * props, then wires its generated factories by hand. It checks that the provided authentication
 * provider reports the host's login state. It also checks that the provided TrackingCoordinator
 * forwards an Omnom event to the host bridge through the provided XamarinEventTrackingManager.
 */
package com.jalvolia.xit.gaming.core.dagger

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.tracking.manager.omnom.event.OmnomEvent
import com.jalvolia.tracking.manager.omnom.event.OmnomEventType
import com.jalvolia.tracking.manager.omnom.event.OmnomRequiredProps
import com.jalvolia.xit.gaming.core.init.AuthenticationProvider
import com.jalvolia.xit.gaming.core.tracking.EventTrackingBridge
import dagger.internal.DoubleCheck
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * No component that uses CoreModule compiles yet, so the providers are wired here as the committed
 * DaggerSdkComponent classes wire them.
 */
@RunWith(AndroidJUnit4::class)
class CoreModuleTest {
    @Test
    fun theProvidersHandAViewTheHostsLoginStateAndACoordinatorThatReportsToTheHost() {
        val bridged = mutableListOf<Map<String, Any>>()
        val module = CoreModule(
            ApplicationProvider.getApplicationContext(),
            object : AuthenticationProvider {
                override fun isLoggedIn() = true
                override fun registerLoggedInCallback(loggedIn: (Boolean) -> Unit) = Unit
                override fun unregisterLoggedInCallback() = Unit
            },
            object : EventTrackingBridge {
                override fun trackEvent(props: Map<String, Any>) {
                    bridged += props
                }
            },
        )
        // DoubleCheck wraps each factory so that its get returns one instance per provider, as a
        // scoped binding in a Dagger component would.
        val authProvider = DoubleCheck.provider(CoreModule_ProvidesAuthenticationProviderFactory.create(module))
        val manager = DoubleCheck.provider(CoreModule_ProvidesXamarinEventTrackingManagerFactory.create(module))
        // The coordinator factory takes the manager provider, which is how the tracking manager
        // reaches the host bridge.
        val coordinator = DoubleCheck.provider(CoreModule_ProvidesTrackingCoordinatorFactory.create(module, manager))

        coordinator.get().trackEvent(OmnomEvent(OmnomRequiredProps(OmnomEventType.TRACK, "Opened"), emptyMap()))

        assertTrue(authProvider.get().isLoggedIn.value)
        // The host bridge gets the event name under dk_etsdk_event.
        assertEquals(listOf("Opened"), bridged.map { it["dk_etsdk_event"] })
    }
}
