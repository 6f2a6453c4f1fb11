/*
 * Holds a nullable total-points value keyed by event and market identifiers.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

data class PointsMetaDataUpdate(
    val eventId: String,
    val marketId: String,
    val totalPoints: Double?
)
