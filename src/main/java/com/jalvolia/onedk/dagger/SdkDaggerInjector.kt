package com.jalvolia.onedk.dagger

import android.content.Context
import com.jalvolia.onedk.tracking.EventTrackingBridge

class SdkDaggerInjector(
    context: Context,
    eventTrackingBridge: EventTrackingBridge,
) {
    init {
        // Build the component with injected dependencies
        val component: SdkComponent =
            DaggerSdkComponent.builder()
                .sdkModule(SdkModule(context, eventTrackingBridge))
                .build()

        // Save it for later use
        DaggerInjectorProvider.setInjector(component)
    }
}
