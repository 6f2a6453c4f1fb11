/*
 * Cleanup handle for a disposable effect: disposing it removes the observer from the owner's
 * lifecycle, so the observer receives no further events once the effect ends.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class FavoritesWidgetObserverDisposable(
    private val owner: LifecycleOwner, private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
