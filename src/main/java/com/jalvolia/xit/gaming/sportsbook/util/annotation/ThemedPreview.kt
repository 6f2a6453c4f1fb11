package com.jalvolia.xit.gaming.sportsbook.util.annotation

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** A compose preview for vertical respective of both brand and light-dark mode */
@Preview(name = "Pixel 2")
@Preview(
    name = "Pixel 2 Daybreak",
    device = "spec:parent=pixel_2",
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
/**
 * The first entry sets no device, so the preview default applies there.
 */
annotation class ThemedPreview
