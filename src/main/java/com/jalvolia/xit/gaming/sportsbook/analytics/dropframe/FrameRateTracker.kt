package com.jalvolia.xit.gaming.sportsbook.analytics.dropframe

import android.content.Context
import android.view.Choreographer
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.analytics.AnalyticsBuilder
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero
import java.util.Date

/**
 * Tracks frame rate metrics for an analytics event. This class processes an individual frame.
 * When done processing all frames, it sends the event through the [TrackingCoordinator].
 */
open class FrameRateTracker(
    protected val context: Context,
    private val trackingCoordinator: TrackingCoordinator,
) {

    /**
     * The number of frames that occurred within the current second during tracking.
     */
    private var framesThisSecond = 0

    /**
     * The number of actual frames produced for the analytics event over the entire duration.
     */
    private var actualFrames = 0.0

    /**
     * The number of expected frames to be produced for the analytics event over the entire duration.
     */
    private var expectedFrames = 0.0

    /**
     * Timestamp, in seconds, at which the current one-second window started.
     */
    private var currentSecondStart = 0.0

    /**
     * Time limit is the maximum observation window, measured in number of seconds, tracked by
     * this tracker.
     */
    private var timeLimitSeconds = 0.0

    /**
     * Time of the first call back since start tracking, expressed in Choreographer timebase.
     */
    private var firstFrameTimeSeconds: Double = 0.0

    /**
     * Time of the previous call back since start tracking, expressed in Choreographer timebase.
     */
    private var previousTimeSeconds: Double = 0.0

    /**
     * The current platform choreographer.
     */
    protected var choreographer: Choreographer? = null

    /**
     * Indicates the observing frame rate for an event, with a start and stop tracking event.
     */
    protected var isRunning = false

    /**
     * Marker for tracking the duration.
     */
    private var startTrackingTime: Long? = null

    /**
     * Name of the page being tracked for a frame rate event.
     */
    private var pageName: String? = null

    open fun startTracking(
        page: String,
        limitSeconds: Double = 0.0,
    ) {
        // Restarting while running ends the previous session first, which sends its event.
        if (isRunning) {
            stopTracking()
        }
        pageName = page
        isRunning = true
        timeLimitSeconds = limitSeconds
        startTrackingTime = Date().time
    }

    fun stopTracking() {
        if (!isRunning) return

        // Wall-clock milliseconds, which are separate from the Choreographer timebase used for
        // frames.
        val duration = startTrackingTime?.let { Date().time - it }
        handleTrackingStopped(pageName ?: "", duration.orZero())

        startTrackingTime = null
        isRunning = false
        currentSecondStart = 0.0
        framesThisSecond = 0
        actualFrames = 0.0
        expectedFrames = 0.0
        previousTimeSeconds = 0.0
        timeLimitSeconds = 0.0
        firstFrameTimeSeconds = 0.0
        choreographer = null
    }

    protected fun trackFrame(
        frameTimeSeconds: Double,
        targetFrameRate: Double,
    ) {
        if (isRunning.not()) return

        // A value of 0.0 means unset, so the first tracked frame sets the start of the time limit.
        if (firstFrameTimeSeconds == 0.0) {
            // Record the time of the first callback.
            firstFrameTimeSeconds = frameTimeSeconds
        }

        // A value of 0.0 means no window is open, so this frame opens one and counts as its first
        // frame.
        if (currentSecondStart == 0.0) {
            currentSecondStart = frameTimeSeconds
            framesThisSecond = 1
        } else {
            val elapsed = frameTimeSeconds - currentSecondStart
            when {
                // A window closes on the first frame at or past one second. The target rate is
                // added once per closed window, whatever its real length. A window that is still
                // open when tracking stops adds nothing.
                elapsed >= 1.0 -> {
                    actualFrames += framesThisSecond

                    expectedFrames += targetFrameRate

                    // Reset tracking, and process a new second-window.
                    currentSecondStart = 0.0
                    // The closing frame is not counted, and the next frame opens a new window.
                    framesThisSecond = 0
                }

                else ->
                    // Else, increment counter.
                    framesThisSecond++
            }
        }

        // Have we exceeded the maximum tracking duration? If so, stop tracking.
        if (timeLimitSeconds > 0.0) {
            // The limit is measured from the first frame, not from the startTracking call.
            val currentDuration = frameTimeSeconds - firstFrameTimeSeconds
            if (currentDuration >= timeLimitSeconds) {
                stopTracking()
            }
        }
    }

    /**
     * Handles the completion of the tracking process, calculates the drop frame rate,
     * and sends an analytics event through the tracking coordinator.
     *
     * @param page The name of the tracked page or event.
     * @param duration The total tracking duration, in milliseconds.
     */
    private fun handleTrackingStopped(
        page: String,
        duration: Long,
    ) {
        // For example, 54 actual frames against 60 expected gives 1 - 0.9 = 0.1, so the value sent
        // is 10.0 percent.
        val dropFrameRateFactor = (1 - actualFrames / expectedFrames)
        val dropFrameRate = dropFrameRateFactor * 100
        // This clamps to 0 when more frames arrive than the refresh rate predicts, or when no
        // window closed.
        val percentRate = when {
            dropFrameRate.isNaN() || dropFrameRate < 0.0 -> 0.0
            else -> dropFrameRate
        }

        trackingCoordinator.trackEvent(
            AnalyticsBuilder.buildFrameRateEvent(
                mapOf(
                    PROP_PAGE to page,
                    PROP_VALUE to percentRate,
                    PROP_DURATION to duration,
                ),
            ),
        )
    }

    companion object {
        private const val PROP_PAGE = "Page"
        private const val PROP_VALUE = "Value"
        private const val PROP_DURATION = "Duration"
        const val NANOS_PER_SECOND = 1_000_000_000.0
    }
}
