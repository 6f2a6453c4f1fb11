/*
 * Checks that CountdownTimer keeps counting while no one collects formattedCountdown, so a
 * collector that comes back sees the real time left. The Unconfined scope starts collecting at
 * once. ShadowLooper advances the main looper's clock: 10 s at start, 00:00:06 after 4 s, then
 * 00:00:03 after 3 more s with no collector.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.helper

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class CountdownTimerTest {
    @Test
    fun aCollectorThatComesBackSeesTheTimeStillRemaining() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val timer = CountdownTimer(scope, millisUntilStart = 10_000)

        val first = scope.launch { timer.formattedCountdown.collect {} }
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals("00:00:06", timer.formattedCountdown.value)
        // The header scrolls away for three seconds, then comes back
        first.cancel()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        scope.launch { timer.formattedCountdown.collect {} }
        // Runs the tasks already due without advancing the clock, so the new collector sees the
        // current value.
        ShadowLooper.idleMainLooper()

        assertEquals("00:00:03", timer.formattedCountdown.value)
        scope.cancel()
    }
}
