/*
 * Effect result that runs the scroll-tracking callback when the effect is disposed, not when it
 * starts.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.runtime.DisposableEffectResult

class FavoritesWidgetScrollTrackDisposable(private val scrollTrackAction: Function0<Unit>) : DisposableEffectResult {
    override fun dispose() {
        return scrollTrackAction.invoke()
    }
}
