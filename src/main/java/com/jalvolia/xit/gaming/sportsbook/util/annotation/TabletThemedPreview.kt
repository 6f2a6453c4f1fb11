package com.jalvolia.xit.gaming.sportsbook.util.annotation

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** A compose preview for horizontal respective of both brand and light-dark mode */
@Preview(
    name = "Tablet",
    device = "spec:parent=pixel_tablet",
)
/**
 * Same device spec as above; only uiMode differs, forcing night mode off.
 */
@Preview(
    name = "Tablet Daybreak",
    device = "spec:parent=pixel_tablet",
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
annotation class TabletThemedPreview
