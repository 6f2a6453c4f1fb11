/*
 * Groups two feature flags, both off by default, with empty live-visualization and live-streaming
 * settings.
 */
package com.jalvolia.xit.gaming.core.init.thirdparty

data class ThirdPartyContent(
    val isISportGeniusEnabled: Boolean = false,
    val isISportRadarEnabled: Boolean = false,
    val liveVisualization: LiveVisualization = LiveVisualization(),
    val liveStreaming: LiveStreaming = LiveStreaming(),
)
