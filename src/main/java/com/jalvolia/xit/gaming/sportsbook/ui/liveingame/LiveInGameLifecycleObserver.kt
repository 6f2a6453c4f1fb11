/*
 * Keeps the view model's data subscription open only while the owner is resumed, and pushes each
 * new state into the shared Compose state. The unsubscribe and background-time refs are shared
 * with the disposable effect, which removes this observer and calls the same unsubscribe slot.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.liveingame

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jalvolia.xit.gaming.sportsbook.redux.liveingame.LiveInGameState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.liveingame.LiveInGameViewModel
import kotlin.jvm.internal.Ref

class LiveInGameLifecycleObserver(
    private val unsubscribe: Ref.ObjectRef<(() -> Unit)?>,
    private val viewModel: LiveInGameViewModel,
    private val timeBackgrounded: Ref.ObjectRef<Long?>,
    private val state: MutableState<LiveInGameState>,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Null until a first pause; otherwise elapsed milliseconds, e.g. paused at 1000
                // and resumed at 4000 gives 3000.
                val timeSince = timeBackgrounded.element?.let { lastBackgrounded ->
                    System.currentTimeMillis() - lastBackgrounded
                }
                unsubscribe.element = viewModel.subscribeToData(
                    { newState ->
                        state.value = newState
                    },
                    timeSince
                )
            }
            Lifecycle.Event.ON_PAUSE -> {
                unsubscribe.element?.invoke()
                // Stamped after unsubscribing so the next resume can measure the time away.
                timeBackgrounded.element = System.currentTimeMillis()
            }
            else -> Unit
        }
    }
}
