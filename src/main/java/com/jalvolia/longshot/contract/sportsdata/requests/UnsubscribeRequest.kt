/*
 * Builds the unsubscribe message naming a request id; params is null and Gson omits it, so only
 * method and id appear.
 */
package com.jalvolia.longshot.contract.sportsdata.requests

import com.google.gson.Gson

class UnsubscribeRequest(
    private val requestId: String
) : SportsDataRequest() {
    override fun buildRequest(): String {
        val gson = Gson()
        return gson.toJson(
            LongshotRequest(
                method = "unsubscribe",
                id = requestId,
                params = null
            )
        )
    }
}
