/*
 * Top-level message: method name, request id and optional params payload.
 */
package com.jalvolia.longshot.contract.sportsdata.requests

data class LongshotRequest(
    val method: String,
    val id: String,
    val params: LongshotParams?
)
