/*
 * League-level prepacks subscription with fixed defaults where only leagueId varies; its key is
 * League.<leagueId>.PrePacks, and channelParam sends the non-null fields as JSON.
 */
package com.jalvolia.longshot.channelConfig

import com.google.gson.Gson

class PrePacksUpdateChannelConfiguration(
    override val leagueId: String): ChannelConfiguration {
    override val queryString: String? = null
    override val includeMarkets: String? = null
    override val projection: Projection? = null
    /**
     * Typed Nothing?, so it can only be null, and Gson leaves it out by default.
     */
    val format: Nothing? = null
    override val initialData: Boolean = false
    val inGameState: String = "all"
    val includeFilters: Boolean = false
    override fun channelParam(): String {
        val gson = Gson();
        return gson.toJson(this)
    }
    override var channelKey: String = "League.$leagueId.PrePacks"

    override val configurationType: String = this::class.java.canonicalName
}
