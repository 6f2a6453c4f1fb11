package com.jalvolia.xit.gaming.sportsbook.model

/**
 * Whether an event has not started, is being played or is over, read from its status state.
 */
enum class EventState {
    Upcoming,
    Live,
    Final;

    val isLive: Boolean
        get() = this == Live

    companion object {
        /** "STARTED" is live, "FINISHED" is final, anything else (or nothing) is upcoming. */
        fun fromApi(state: String?): EventState = when (state?.uppercase()) {
            "STARTED" -> Live
            "FINISHED" -> Final
            else -> Upcoming
        }
    }
}
