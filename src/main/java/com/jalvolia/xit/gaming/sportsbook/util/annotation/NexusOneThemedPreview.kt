package com.jalvolia.xit.gaming.sportsbook.util.annotation

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** A compose preview for NexusOne respective of both brand and light-dark mode */
@Preview(name = "NexusOne", device = "id:Nexus One")
@Preview(
    name = "NexusOne Daybreak",
    device = "id:Nexus One",
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
/**
 * The first entry keeps the default uiMode; only Daybreak forces night mode off.
 */
annotation class NexusOneThemedPreview
