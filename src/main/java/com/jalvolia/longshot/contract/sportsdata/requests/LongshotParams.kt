/*
 * Marker type for the params payload of a LongshotRequest.
 */
package com.jalvolia.longshot.contract.sportsdata.requests

interface LongshotParams
