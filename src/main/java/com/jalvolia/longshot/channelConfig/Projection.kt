package com.jalvolia.longshot.channelConfig

/**
 * The shape a subscription's data comes in; value is what the server reads.
 */
enum class Projection(val value: String) {
    NONE("none"),
    BET_OFFERS("betOffers");

    companion object {
        /**
         * Matches value, ignoring case; null when nothing matches.
         */
        fun from(value: String?): Projection? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
