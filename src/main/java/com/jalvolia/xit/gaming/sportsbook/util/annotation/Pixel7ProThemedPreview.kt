package com.jalvolia.xit.gaming.sportsbook.util.annotation

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/** A compose preview for Pixel7Pro respective of both brand and light-dark mode */
@Preview(name = "Pixel7Pro", device = Devices.PIXEL_7_PRO)
@Preview(
    name = "Pixel7Pro Daybreak",
    device = Devices.PIXEL_7_PRO,
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
/**
 * The first entry keeps the default uiMode; only Daybreak forces night mode off.
 */
annotation class Pixel7ProThemedPreview
