package com.jalvolia.xit.gaming.sportsbook.util.annotation

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** A compose preview of one component, in light and in dark mode */
@Preview(name = "Light", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ComponentPreviews
