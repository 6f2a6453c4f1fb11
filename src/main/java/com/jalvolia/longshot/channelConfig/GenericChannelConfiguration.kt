/*
 * Free-form channel configuration that takes its entity type and filters as given, with no checks.
 */
package com.jalvolia.longshot.channelConfig

import com.google.gson.Gson

data class GenericChannelConfiguration(
    private val entityType: String,
    override val queryString: String?,
    override val includeMarkets: String?,
    override val projection: Projection?,
    override val initialData: Boolean
): ChannelConfiguration {
    /**
     * The key uses hashCode of each filter, and a null filter hashes to 0; for example, Events
     * with both filters null gives Events.0.0.
     */
    override val channelKey: String
        get() = "$entityType.${queryString.hashCode()}.${includeMarkets.hashCode()}"
    override val leagueId: String? = null
    override val configurationType: String = javaClass.canonicalName
    override fun channelParam(): String {
        val gson = Gson();
        return gson.toJson(this)
    }
}
