/*
 * Measures dropped frames before Android 13 by chaining Choreographer frame callbacks. Each
 * doFrame passes the frame time in seconds and a refresh rate cached at start to trackFrame, then
 * posts itself again. The cached rate is the expected frame count per one-second window, so a
 * later change of rate is not seen.
 */
package com.jalvolia.xit.gaming.sportsbook.analytics.dropframe

import android.content.Context
import android.os.Build
import android.view.Choreographer
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero

class StaticFrameRateTracker(
    context: Context,
    trackingCoordinator: TrackingCoordinator,
) : FrameRateTracker(context, trackingCoordinator), Choreographer.FrameCallback {

    /**
     * This stays null until a display is found, so a failed lookup is tried again on the next
     * startTracking.
     */
    private var deviceRefreshRate: Double? = null

    override fun doFrame(frameTimeNanos: Long) {
        if (isRunning.not()) {
            choreographer = null
            return
        }

        val timeSeconds = (frameTimeNanos / NANOS_PER_SECOND)
        // With no rate, expectedFrames stays 0, and the reported drop rate clamps to 0.
        val expectedRatePerSecond = deviceRefreshRate.orZero()
        trackFrame(timeSeconds, expectedRatePerSecond)
        choreographer?.postFrameCallback(this)
    }

    override fun startTracking(page: String, limitSeconds: Double) {
        super.startTracking(page, limitSeconds)
        if (choreographer == null) {
            choreographer = Choreographer.getInstance()
            // A callback still pending from the session that just ended is removed first, so only
            // one chain of callbacks counts the frames.
            choreographer?.removeFrameCallback(this)
            choreographer?.postFrameCallback(this)
        }

        // getting mainDisplay refresh rate
        if (deviceRefreshRate == null) {
            val display =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.display
                } else {
                    val winManager = ContextCompat.getSystemService(context, WindowManager::class.java)
                    @Suppress("DEPRECATION")
                    winManager?.defaultDisplay
                }
            deviceRefreshRate = display?.refreshRate?.toDouble()
        }
    }
}
