/*
 * Contract for requests that render themselves as a JSON string.
 */
package com.jalvolia.longshot.contract.sportsdata.requests

interface ISportsDataRequest {
    fun buildRequest(): String
}
