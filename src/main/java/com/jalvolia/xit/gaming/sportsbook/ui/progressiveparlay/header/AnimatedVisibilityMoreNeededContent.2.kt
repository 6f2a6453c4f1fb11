/*
 * Wraps a four-argument composable lambda and calls it with a rebuilt set of change flags. While
 * tracing is active, the call sits between trace start and end events.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

private class AnimatedVisibilityMoreNeededContent(
    private val content: Function4<AnimatedVisibilityScope, String, Composer, Int, Unit>,
    private val dirty: Int,
) : Function4<AnimatedVisibilityScope, String, Composer, Int, Unit> {
    override operator fun invoke(scope: AnimatedVisibilityScope, it: String, composer: Composer, changed: Int) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(639414456, changed, -1, "com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header.AnimatedVisibilityMoreNeeded.<anonymous>.<anonymous> (ProgressiveCard.kt:421)")
        }
        // Keeps only the 0x70 bits of changed, always sets 8, and shifts dirty into the 0x380
        // range. For example, changed 0x30 with dirty 0x40 gives 0x30 | 0x8 | 0x200 = 0x238.
        content(scope, it, composer, (changed and 0x70) or 8 or ((dirty shl 3) and 0x380))
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
