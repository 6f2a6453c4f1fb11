package com.jalvolia.tracking.manager.omnom.event

/**
 Properties of an OmNom event.
 */
interface EventProps {

    /**
     * Read-only view of the event's keys and values. Implementations may build a new map on each
     * read or fix it at construction.
     */
    val props: Map<String, Any>

}
