package com.jalvolia.xit.gaming.sportsbook.util.annotation

import androidx.compose.ui.tooling.preview.Preview

/** A compose preview of a variety of font scales */
@Preview(name = "Font scale 0.5x", fontScale = 0.5f)
@Preview(name = "Font scale 1.5x", fontScale = 1.5f)
@Preview(name = "Font scale 2.0x", fontScale = 2.0f)
@Preview(name = "Font scale 3.0x", fontScale = 3.0f)
annotation class FontScalePreviews
