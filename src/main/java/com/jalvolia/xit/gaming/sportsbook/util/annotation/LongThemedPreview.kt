package com.jalvolia.xit.gaming.sportsbook.util.annotation

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** A compose preview for horizontal respective of both brand and light-dark mode */
@Preview(name = "Long", device = "spec:parent=small_phone,orientation=landscape")
@Preview(
    name = "Long Daybreak",
    device = "spec:parent=small_phone,orientation=landscape",
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
/**
 * The first entry keeps the default uiMode; only Daybreak forces night mode off.
 */
annotation class LongThemedPreview
