/*
 * Supplies the tracking graph for SdkComponent: one OneDkEventTrackingManager wrapping the given
 * bridge, and one TrackingCoordinator with that manager registered.
 */
package com.jalvolia.onedk.dagger

import android.content.Context
import com.jalvolia.onedk.tracking.EventTrackingBridge
import com.jalvolia.onedk.tracking.OneDkEventTrackingManager
import com.jalvolia.tracking.TrackingCoordinator
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class SdkModule(
    private val context: Context,
    private val eventTrackingBridge: EventTrackingBridge,
) {
    @Provides
    @Singleton
    fun providesTrackingCoordinator(trackingManager: OneDkEventTrackingManager): TrackingCoordinator {
        // Dagger passes in the singleton manager from providesEventTrackingManager, so events sent
        // to the coordinator reach the same bridge-backed instance.
        return TrackingCoordinator().apply { registerTrackingManager(trackingManager) }
    }

    @Provides
    @Singleton
    fun providesEventTrackingManager(): OneDkEventTrackingManager {
        return OneDkEventTrackingManager(eventTrackingBridge)
    }
}
