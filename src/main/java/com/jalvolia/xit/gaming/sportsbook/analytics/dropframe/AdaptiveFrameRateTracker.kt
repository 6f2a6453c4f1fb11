/*
 * Measures dropped frames on Android 13 and later by chaining Choreographer vsync callbacks. Each
 * callback passes the frame time in seconds and the display's current refresh rate to trackFrame,
 * then posts itself again.
 */
package com.jalvolia.xit.gaming.sportsbook.analytics.dropframe

import android.content.Context
import android.os.Build
import android.view.Choreographer
import androidx.annotation.RequiresApi
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
class AdaptiveFrameRateTracker(
    context: Context,
    trackingCoordinator: TrackingCoordinator,
) : FrameRateTracker(context, trackingCoordinator), Choreographer.VsyncCallback {
    override fun onVsync(frameData: Choreographer.FrameData) {
        // Not reposting here ends the callback chain once stopTracking or the time limit has
        // cleared isRunning.
        if (isRunning.not()) {
            choreographer = null
            return
        }

        val timeSeconds = (frameData.frameTimeNanos / NANOS_PER_SECOND)
        // The rate is read on every frame, so a display that changes rate mid-session is counted
        // at its new rate. With no display the expected rate is 0.
        val expectedRatePerSecond = adaptiveRefreshRate.orZero()
        trackFrame(timeSeconds, expectedRatePerSecond)
        choreographer?.postVsyncCallback(this)
    }

    override fun startTracking(page: String, limitSeconds: Double) {
        super.startTracking(page, limitSeconds)
        if (choreographer == null) {
            choreographer = Choreographer.getInstance()
            // A callback still pending from the session that just ended is removed first, so only
            // one chain of callbacks counts the frames.
            choreographer?.removeVsyncCallback(this)
            choreographer?.postVsyncCallback(this)
        }
    }

    private val adaptiveRefreshRate: Double
        get() = context.display?.refreshRate?.toDouble().orZero()
}
