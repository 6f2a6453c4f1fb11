/*
 * Describes one subscription channel, including its key, filters and projection, and renders it as
 * JSON through channelParam.
 */
package com.jalvolia.longshot.channelConfig

interface ChannelConfiguration {
    val leagueId: String?
    val channelKey: String
    val configurationType: String
    val projection: Projection?
    val includeMarkets: String?
    val queryString: String?
    val initialData: Boolean

    fun channelParam(): String
}
