/*
 * Builds the JSON subscribe message for the markets entity, with the same shape as EventRequest
 * but empty client metadata and forwarded headers.
 */
package com.jalvolia.longshot.contract.sportsdata.requests

import com.jalvolia.longshot.channelConfig.Projection
import com.google.gson.Gson

/**
 * initialData defaults to true; a null projection is sent as Projection.NONE.value.
 */
class MarketRequest(
    private val id: String,
    private val jwt: String,
    private val siteName: String,
    private val initialData: Boolean = true,
    private val query: String,
    private val projection: Projection?,
    private val includeMarkets: String?
) : SportsDataRequest() {

    /**
     * Unlike EventRequest, includeMarkets has no default here, and locale is fixed at en-US rather
     * than passed in.
     */
    override fun buildRequest(): String {
        val gson = Gson()
        return gson.toJson(
            LongshotRequest(
                method = "subscribe",
                id = id,
                params = SportsDataParams(
                    clientMetadata = emptyMap(),
                    entity = "markets",
                    forwardedHeaders = emptyMap(),
                    jwt = jwt,
                    queryParams = EventHttpParams(
                        includeMarkets = includeMarkets,
                        initialData = initialData,
                        locale = "en-US",
                        projection = projection?.value ?: Projection.NONE.value,
                        query = query,
                    ),
                    siteName = siteName
                )
            )
        )
    }

}
