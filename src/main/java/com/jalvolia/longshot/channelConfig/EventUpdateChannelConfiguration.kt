/*
 * Subscription for a single event that filters by its id and leaves out markets tagged
 * SportcastBetBuilder; for example, event 99 with All gets the key Event.99.All.
 */
package com.jalvolia.longshot.channelConfig

import com.google.gson.Gson

class EventUpdateChannelConfiguration(
    entityType: RealTimeUpdatesEntityType,
    displayGroupId: String?,
    val eventId: String,
    projection: Projection?,
    override val initialData: Boolean = false,
) : AbstractChannelConfiguration(entityType, displayGroupId, projection) {
    override val channelKey: String
        get() = "Event.${eventId}.${entityType.name}"
    override val queryString: String
        get() = "\$filter=id eq '$eventId'"
    override val includeMarkets: String?
        get() = "\$filter=tags/all(s: s ne 'SportcastBetBuilder')"
    override val leagueId: String? = null
    override val configurationType: String = this::class.java.canonicalName
    /**
     * channelKey, queryString and includeMarkets are getters without backing fields, so Gson omits
     * them. Only stored fields such as eventId, initialData and configurationType, plus the
     * inherited ones, are written.
     */
    override fun channelParam(): String {
        val gson = Gson();
        return gson.toJson(this)
    }
}
