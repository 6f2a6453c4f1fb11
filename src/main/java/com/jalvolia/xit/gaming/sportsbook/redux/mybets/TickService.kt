/*
 * Runs one shared java.util.Timer that calls every subscribed callback on a fixed period, passing
 * that period in milliseconds rather than a measured elapsed time. Subscribing under a name stores
 * or replaces that name's callback and starts the timer if none exists. Removing the last
 * callback, or calling clear, cancels the timer and drops it, so a later subscribe creates a fresh
 * one. All access to the map and the timer, including each tick, happens while holding the lock on
 * the service instance.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.mybets

import java.util.Timer
import java.util.TimerTask

class TickService(private val duration: Long = TickDuration) : ITickService {

    private var timer: Timer? = null
    private val callbacks = mutableMapOf<String, (time: Long) -> Unit>()

    override fun subscribe(name: String, tickCallback: (time: Long) -> Unit) =
        synchronized(this) {
            callbacks[name] = tickCallback
            // A cancelled Timer cannot be scheduled again, so clearTimer nulls the field and this
            // branch builds a new one. With the default, the first tick comes after 1000 ms, then
            // every 1000 ms after that.
            if (callbacks.isNotEmpty() && timer == null) {
                timer = Timer().also {
                    it.schedule(
                        object : TimerTask() {
                            // Locks on the service, not on the TimerTask, so a tick never runs
                            // while subscribe, unsubscribe or clear is changing the map or the
                            // timer.
                            override fun run() = synchronized(this@TickService) {
                                // Iterates over a copy, so a callback that subscribes or
                                // unsubscribes during the tick does not change the map being
                                // iterated; the reentrant lock lets it do so on this thread.
                                callbacks.values.toList().forEach { it.invoke(duration) }
                            }
                        },
                        duration,
                        duration
                    )
                }
            }
        }

    override fun unsubscribe(name: String) = synchronized(this) {
        callbacks.remove(name)
        if (callbacks.isEmpty()) {
            clearTimer()
        }
    }

    override fun clear() = synchronized(this) {
        callbacks.clear()
        clearTimer()
    }

    private fun clearTimer() {
        timer?.let {
            it.cancel()
            it.purge()
        }
        timer = null
    }

    companion object {
        private const val TickDuration = 1_000L
    }
}
