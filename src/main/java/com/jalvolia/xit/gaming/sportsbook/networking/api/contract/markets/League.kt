/*
 * Holds a league's identity, tags and ordering, builds one from an event group, and lets callers
 * test a league that may be null for a tag.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.EventGroup
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault

data class League(
    val id: String,
    val sportId: String,
    val name: String,
    val tags: List<String>,
    val sortOrder: Int,
    val isTeamSwap: Boolean?,
) {
    companion object {
        /**
         * The event group's display group id becomes the sport id, sort order is always 0, team
         * swap is null, and missing tags become an empty list.
         */
        fun fromEventGroup(eventGroup: EventGroup) =
            League(
                id = eventGroup.eventGroupId,
                sportId = eventGroup.displayGroupId,
                name = eventGroup.name,
                tags = eventGroup.tags.orEmpty(),
                sortOrder = 0,
                isTeamSwap = null,
            )

        /**
         * A null league or null tags yield null, which orDefault(false) settles.
         */
        fun League?.containsTagOrDefault(tag: String) = this?.tags?.contains(tag).orDefault(false)
    }
}
