/*
 * Serves as a Compose disposable-effect result: disposing it removes the stored observer from the
 * stored owner's lifecycle, which ends its event callbacks.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(private val lifecycleOwner: LifecycleOwner, private val observer: LifecycleEventObserver): DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
