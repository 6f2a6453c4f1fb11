/*
 * Ends a live in-game subscription when the composition disposes the effect: it first detaches the
 * lifecycle observer, then runs the unsubscribe function currently stored.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.liveingame

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class LiveInGameDisposableEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val unsubscribe: Ref.ObjectRef<(() -> Unit)?>,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        // If the slot holds no function yet, no unsubscribe call is made.
        unsubscribe.element?.invoke()
    }
}
