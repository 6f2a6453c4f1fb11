/*
 * Logs each image-load failure reason at error level under a fixed tag.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.scoreboards

import android.util.Log

internal object SixPackImageErrorLogger : (String) -> Unit {
    override fun invoke(reason: String) {
        Log.e("SixPack.kt", "SixPackRow image failed to load due to: $reason")
    }
}
