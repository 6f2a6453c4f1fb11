/*
 * Builds the JSON subscribe message for the prepacks entity, filling the league, format, in-game
 * state and filter fields of EventHttpParams that the other requests leave null.
 */
package com.jalvolia.longshot.contract.sportsdata.requests

import com.jalvolia.longshot.channelConfig.Projection
import com.google.gson.Gson

/**
 * format may be null and is then dropped from the JSON by Gson; the other filter fields are
 * non-null and always sent.
 */
class PrePackRequest(
    private val id: String,
    private val jwt: String,
    private val siteName: String,
    private val format: String?,
    private val inGameState: String,
    private val includeFilters: Boolean,
    private val leagueId: String,
    private val initialData: Boolean = true,
) : SportsDataRequest() {
    /**
     * Projection is always NONE, query and includeMarkets are null and so omitted, and locale is
     * fixed at en-US.
     */
    override fun buildRequest(): String {
        val gson = Gson()
        return gson.toJson(
            LongshotRequest(
                method = "subscribe",
                id = id,
                params = SportsDataParams(
                    clientMetadata = emptyMap(),
                    entity = "prepacks",
                    forwardedHeaders = emptyMap(),
                    jwt = jwt,
                    queryParams = EventHttpParams(
                        includeMarkets = null,
                        initialData = initialData,
                        locale = "en-US",
                        projection = Projection.NONE.value,
                        leagueId = leagueId,
                        format = format,
                        inGameState = inGameState,
                        includeFilters = includeFilters,
                        query = null
                    ),
                    siteName = siteName
                )
            )
        )
    }
}
