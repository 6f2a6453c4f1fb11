package com.jalvolia.xit.gaming.sportsbook.pubsub.channel

/**
 * The Longshot topics a [GenericChannel] subscribes to. toString() gives the topic name.
 */
enum class GenericChannels(private val topic: String) {
    Events("events"),
    Markets("markets");

    override fun toString(): String = topic

    companion object {
        /** The channel of an entity name ("events", "markets"); anything else gives [Events]. */
        fun from(entity: String?): GenericChannels =
            entries.firstOrNull { it.topic.equals(entity, ignoreCase = true) } ?: Events
    }
}
