/*
 * Runs the wrapped composable content, passing only bits 2, 4 and 8 of the captured dirty value.
 * If the change flags and the composer both allow skipping, it jumps to the end of the group
 * instead.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class MyBetsPreviewContent(private val content: (Composer, Int) -> Unit, private val dirty: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // This reads as (changed and 11) != 2, so changed = 2 or 6 skips when the composer is
        // skipping, while changed = 3 runs.
        if ((changed and 11 != 2) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1734603884, changed, -1, "com.jalvolia.xit.gaming.sportsbook.ui.mybets.MyBetsPreview.<anonymous>.<anonymous> (MyBetsScreen.kt:306)")
            }
            // Masking with 14 drops bit 1, so a dirty value of 15 becomes 14.
            content(composer, dirty and 14)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    }
}
