/*
 * Detaches a lifecycle observer from its owner's lifecycle when the composition effect that holds
 * it is disposed.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    /**
     * The observer must be the same instance that was added, or the removal has no effect.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
