/*
 * Runs the given unsubscribe callback when Compose disposes the effect that returned this object.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.archive

import androidx.compose.runtime.DisposableEffectResult

class BetSlipDisposable(private val unsubscribe: () -> Unit) : DisposableEffectResult {
    override fun dispose() = unsubscribe()
}
