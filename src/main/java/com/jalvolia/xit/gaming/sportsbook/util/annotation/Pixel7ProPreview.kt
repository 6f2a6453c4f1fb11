package com.jalvolia.xit.gaming.sportsbook.util.annotation

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/** A compose preview for Pixel7Pro */
@Preview(name = "Pixel7Pro", device = Devices.PIXEL_7_PRO)
annotation class Pixel7ProPreview
