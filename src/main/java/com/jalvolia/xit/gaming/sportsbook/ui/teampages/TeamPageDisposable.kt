/*
 * The cleanup step for a Compose DisposableEffect: when disposed, it removes the given observer
 * from the owner's lifecycle.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class TeamPageDisposable(
    private val lifecycleOwner: LifecycleOwner, private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
