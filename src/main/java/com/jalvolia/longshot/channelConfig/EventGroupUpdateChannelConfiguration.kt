/*
 * Builds a subscription for one league (event group) whose query and market filters depend on the
 * entity type. The init block checks the inputs and then derives queryString, includeMarkets and
 * channelKey once. channelParam later serializes those stored fields with Gson.
 */
package com.jalvolia.longshot.channelConfig

import com.google.gson.Gson

class EventGroupUpdateChannelConfiguration(
    entityType: RealTimeUpdatesEntityType,
    displayGroupId: String?,
    eventGroupId: String,
    subcategoryId: String? = null,
    projection: Projection?,
    override val initialData: Boolean = false) :
    AbstractChannelConfiguration(entityType, displayGroupId, projection) {
    override lateinit var channelKey: String
    override val leagueId: String? = null
    override val includeMarkets: String?
    override var queryString: String?
    override val configurationType: String = this::class.java.canonicalName
    init {
        // An empty eventGroupId is printed and rejected before any field is set, so no half-built
        // object escapes.
        if (eventGroupId.isEmpty()) {
            println("ERROR: Updates for EventGroups require an eventGroupId value!")
            throw(IllegalArgumentException("ERROR: Updates for EventGroups require an eventGroupId value!"))
        }
        // Markets needs a subcategory and filters on it; Events asks for no markets; All includes
        // every market except those tagged SportcastBetBuilder.
        when (entityType) {
            RealTimeUpdatesEntityType.Markets -> {
                if (subcategoryId.isNullOrEmpty()) {
                    println("ERROR: Market-only updates for EventGroups require a subcategoryID value!")
                    throw(IllegalArgumentException("ERROR: Market-only updates for EventGroups require a subcategoryID value!"))
                }
                queryString = "\$filter=leagueId eq '$eventGroupId' and "
                        .plus("clientMetadata/subCategoryId eq '$subcategoryId' and ")
                        .plus("tags/all(s: s ne 'SportcastBetBuilder')")
                includeMarkets = null
            }
            RealTimeUpdatesEntityType.Events -> {
                queryString = "\$filter=leagueId eq '$eventGroupId'"
                includeMarkets = IncludeMarkets.NONE.value
            }
            RealTimeUpdatesEntityType.All -> {
                queryString = "\$filter=leagueId eq '$eventGroupId'"
                includeMarkets = "\$filter=tags/all(s: s ne 'SportcastBetBuilder')"
            }
            else -> {throw(IllegalArgumentException("Invalid entityType: $entityType"))}
        }

        // For example, eventGroupId 42 with subcategoryId 7 and Markets gives
        // EventGroup.42-7.Markets. A null subcategory drops the dash part, but an empty non-null
        // one still adds a bare dash.
        channelKey = "EventGroup." + StringBuilder()
            .append(eventGroupId)
            .append(if (subcategoryId != null) "-${subcategoryId}" else "")
            .toString() + ".$entityType"
    }

    /**
     * Gson writes the backing fields, including the inherited entityType, displayGroupId and
     * projection, plus configurationType, which the deserializer needs.
     */
    override fun channelParam(): String {
        val gson = Gson();
        return gson.toJson(this)
    }
}
