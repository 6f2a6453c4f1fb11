package com.jalvolia.longshot.responseData

/**
 * Types of Longshot response events
 */
internal enum class LongshotResponseEvent(val serverValue: String) {
    /** Means the subscription is complete and ready */
    SUBSCRIBED("subscribed"),

    /** Means updated data has been pushed from the server to the subscription */
    UPDATE("update"),

    /** Means you successfully un-subscribed from a subscription */
    UNSUBSCRIBED("unsubscribed"),

    /** Means the server terminated your subscription */
    TERMINATED("subscription-terminated"),

    /** Server may send exceptions during an active subscription */
    EXCEPTION("exception"),

    /** Catch-all for unknown responses */
    UNKNOWN("UNKNOWN")
}
