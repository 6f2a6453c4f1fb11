package com.jalvolia.xit.gaming.sportsbook.viewmodel.helper

import android.os.CountDownTimer
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Countdown timer of given [millisUntilStart] millis and ticks every [millisInterval] millis.
 * When the timer finishes, it emits 0 and closes.
 * By default, the timer will format emissions with the following rules:
 *      1. When remaining time is less than one day: "00:00:00"
 *      2. When remaining time is between 1 day and 2 days: "1 DAY 1 HRS"
 *      3. When remaining time is 2 days or more: "2 DAYS 1 HRS"
 * @param coroutineScope the scope in which to run the timer
 * @param millisUntilStart the time until the finish in milliseconds. If already started, the time remaining until finished
 * @param millisInterval the interval to wait between ticks in milliseconds
 * @param formatEmissions the function to use to format emissions as strings, where time until start in milliseconds is
 * passed in as a [Long]
 */
class CountdownTimer(
    coroutineScope: CoroutineScope,
    millisUntilStart: Long,
    millisInterval: Long = 1000L,
    formatEmissions: (Long) -> String = defaultFormatter
) {
    // The end is fixed when the timer is made, so a restart after every collector has left counts
    // down the time still remaining, not the full duration again.
    private val finishAtMillis = SystemClock.elapsedRealtime() + millisUntilStart

    /**
     * The state flow of the countdown time in milliseconds in the given [formatEmissions] format.
     */
    val formattedCountdown: StateFlow<String> = channelFlow {
        val timer: CountDownTimer =
            object : CountDownTimer(finishAtMillis - SystemClock.elapsedRealtime(), millisInterval) {
                override fun onTick(time: Long) {
                    // The callback is not a suspend context, so trySend is used and its result is
                    // ignored.
                    trySend(time)
                }

                override fun onFinish() {
                    trySend(0)
                    // Closing the channel ends the flow after the final 0; without it awaitClose
                    // would suspend forever.
                    channel.close()
                }
            }

        timer.start()

        // Cancelling here stops the Android timer once the flow completes or WhileSubscribed drops
        // the last subscriber, so no ticks keep firing with no collector.
        awaitClose {
            timer.cancel()
        }
    }
        .map { formatEmissions(it) }
        .distinctUntilChanged()
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = "",
        )

    companion object {
        // 86,400,000 ms, which still fits in an Int.
        private const val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000

        private const val COUNTDOWN_FORMAT = "%02d:%02d:%02d"
        private const val ZEROS = "00:00:00"

        private val defaultFormatter: (Long) -> String = { currentMilli ->
            if (currentMilli <= 0) {
                // Zero and negative values both show all zeros.
                ZEROS
            } else if (currentMilli < ONE_DAY_MILLIS) {
                formatShortStartTime(currentMilli)
            } else {
                formatLongStartTime(currentMilli)
            }
        }

        private fun formatShortStartTime(currentMilli: Long): String {
            val hours: Long = toHours(currentMilli)
            val min: Long = toMinutes(currentMilli)
            val sec: Long = toSeconds(currentMilli)
            // For example, 3,723,000 ms gives "01:02:03".
            return String.format(COUNTDOWN_FORMAT, hours, min, sec)
        }

        private fun formatLongStartTime(currentMilli: Long): String {
            val days = toDays(currentMilli)
            val hours: Long = toHours(currentMilli)
            // Here days is always at least 1, because shorter values take the short format.
            val plural = if (days > 1) "DAYS" else "DAY"
            return "$days $plural $hours HRS"
        }

        private fun toDays(millis: Long): Long = millis / 1000 / 60 / 60 / 24

        // Hours are taken modulo 24, so 90,061,000 ms gives 1 day and 1 hour, shown as "1 DAY 1
        // HRS".
        private fun toHours(millis: Long): Long = millis / 1000 / 60 / 60 % 24

        private fun toMinutes(millis: Long): Long = millis / 1000 / 60 % 60

        private fun toSeconds(millis: Long): Long = (millis / 1000) % 60
    }
}
