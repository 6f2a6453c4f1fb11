/*
 * Chooses a frame-rate tracker for the running OS. API 33 and newer get the vsync-based tracker,
 * which reads the refresh rate each frame; older versions get the frame-callback tracker, which
 * caches the rate once.
 */
package com.jalvolia.xit.gaming.sportsbook.analytics.dropframe

import android.content.Context
import android.os.Build
import com.jalvolia.tracking.TrackingCoordinator

/**
 * Factory to create instances of FrameRateTracker based on the API level.
 */
class FrameRateTrackerFactory(
    private val trackingCoordinator: TrackingCoordinator,
) {
    /**
     * Each call returns a new tracker bound to the given context.
     */
    fun createFrameRateTracker(viewContext: Context): FrameRateTracker =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AdaptiveFrameRateTracker(
                context = viewContext,
                trackingCoordinator = trackingCoordinator,
            )
        } else {
            StaticFrameRateTracker(
                context = viewContext,
                trackingCoordinator = trackingCoordinator,
            )
        }
}
