/*
 * Collects the shared string keys: entity endpoint names, the subscribe and unsubscribe verbs, and
 * status and update values.
 */
package com.jalvolia.longshot

internal object LongshotConstants {
    const val EVENTS = "events"
    const val MARKETS = "markets"
    const val SELECTIONS = "selections"
    const val BETSLIP = "betslip"
    const val BETOFFERS = "betOffers"
    const val SPORTS = "sports"
    const val LEAGUES = "leagues"
    const val REGIONS = "regions"
    const val PREPACKS = "prepacks"


    const val SUBSCRIBE = "subscribe"
    const val UNSUBSCRIBE = "unsubscribe"


    const val SUBSCRIBED = "subscribed"
    const val UNSUBSCRIBED = "unsubscribed"
    const val TERMINATED = "subscription-terminated"
    const val UPDATE = "update"
    const val EXCEPTION = "exception"

    /**
     * This list holds every entity name except BETSLIP and BETOFFERS, so code that walks it never
     * touches those two.
     */
    val LONGSHOT_ENDPOINTS = listOf(
        EVENTS,
        MARKETS,
        SELECTIONS,
        SPORTS,
        LEAGUES,
        REGIONS,
        PREPACKS
    )
}
