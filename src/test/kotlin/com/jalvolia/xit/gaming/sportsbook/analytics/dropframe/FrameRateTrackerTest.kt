/*
 * Drives a frame rate tracker with Robolectric's paused choreographer and checks the Value of each
 * event it reports through the tracking coordinator. The first run is an immediate stop and
 * restart, as when focus is regained with a frame pending. The second is three seconds of steady
 * frames.
 */
package com.jalvolia.xit.gaming.sportsbook.analytics.dropframe

import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.tracking.EventTrackingBridge
import com.jalvolia.xit.gaming.core.tracking.XamarinEventTrackingManager
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class FrameRateTrackerTest {
    @Test
    fun focusRegainedWhileAFrameIsPendingCountsEachFrameOnce() {
        val values = mutableListOf<Any?>()
        val coordinator = TrackingCoordinator().apply {
            registerTrackingManager(XamarinEventTrackingManager(object : EventTrackingBridge {
                override fun trackEvent(props: Map<String, Any>) {
                    values += props["Value"]
                }
            }))
        }
        // A frame each time the clock moves on: 50 frames a second on a 60 Hz display
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(20))
        // Robolectric's activity is not tied to a display, as a device's is
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Gives the tracker a context that is tied to the default display.
        val viewContext = activity.createDisplayContext(activity.windowManager.defaultDisplay)
        val tracker = FrameRateTrackerFactory(coordinator).createFrameRateTracker(viewContext)

        tracker.startTracking("XitEventPage", 30.0)
        tracker.stopTracking()
        tracker.startTracking("XitEventPage", 30.0)
        // 150 steps of 20 ms advance the clock 3 seconds, one frame a step, about 150 frames.
        repeat(150) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
        tracker.stopTracking()

        // The stop that comes with no frame in between reports 0.0 first.
        assertEquals(0.0, values[0])
        // The expected 100/6 matches (60 - 50) / 60 as a percent: 50 frames a second leave one 60
        // Hz slot in six empty, within 0.5.
        assertEquals(100.0 / 6, values[1] as Double, 0.5)
    }
}
