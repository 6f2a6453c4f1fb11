/*
 * Builds the SDK's Dagger component and stores it in DaggerInjectorProvider, so it must run before
 * any injection.
 */
package com.jalvolia.onedk.dagger

import android.content.Context
import com.jalvolia.onedk.tracking.EventTrackingBridge

object OneDKSdkInitializer {
    fun initialize(
        context: Context,
        eventTrackingBridge: EventTrackingBridge,
    ) {
        SdkDaggerInjector(context, eventTrackingBridge)
    }
}
