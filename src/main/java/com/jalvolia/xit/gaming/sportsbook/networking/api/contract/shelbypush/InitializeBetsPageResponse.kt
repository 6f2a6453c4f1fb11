/*
 * Bundles an optional initial bets page, event update and list of leg-tracking updates.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

data class InitializeBetsPageResponse(
    val initial: BetsPage?,
    val eventsUpdate: EventUpdate?,
    val legTrackingUpdate: List<PointsMetaDataUpdate>?,
)
