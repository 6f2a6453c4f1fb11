/*
 * Undoes a lifecycle observer registration when a Compose disposable effect ends.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * [DisposableEffectResult] to remove lifecycle observer from [lifecycleOwner].
 */
class RemoveObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {

    /**
     * Compose calls this when the effect leaves composition or its keys change, after which the
     * observer gets no more events.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
