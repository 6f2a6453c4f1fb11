/*
 * Builds the JSON subscribe message for the events entity, passing the caller's client metadata,
 * forwarded headers and locale through SportsDataParams into EventHttpParams.
 */
package com.jalvolia.longshot.contract.sportsdata.requests

import com.jalvolia.longshot.channelConfig.Projection
import com.google.gson.Gson

/**
 * A null projection is sent as Projection.NONE.value; includeMarkets defaults to the string none
 * and initialData to true.
 */
class EventRequest(
    private val id: String,
    private val jwt: String,
    private val siteName: String,
    private val initialData: Boolean = true,
    private val query: String,
    private val locale: String,
    private val clientMetadata: Map<String, String>,
    private val forwardedHeaders: Map<String, String>,
    private val projection: Projection?,
    private val includeMarkets: String? = "none"
) : SportsDataRequest() {
    /**
     * Creates a new Gson per call and serializes the whole message; leagueId, format,
     * includeFilters and inGameState stay null and are omitted.
     */
    override fun buildRequest(): String {
        val gson = Gson()
        return gson.toJson(
            LongshotRequest(
                method = "subscribe",
                id = id,
                params = SportsDataParams(
                    clientMetadata = clientMetadata,
                    entity = "events",
                    forwardedHeaders = forwardedHeaders,
                    jwt = jwt,
                    queryParams = EventHttpParams(
                        includeMarkets = includeMarkets,
                        initialData = initialData,
                        locale = locale,
                        projection = projection?.value ?: Projection.NONE.value,
                        query = query,
                    ),
                    siteName = siteName
                )
            )
        )
    }
}
