package com.jalvolia.xit.gaming.sportsbook.model

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata.PrePackDisplayOdds
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata.PrePackOriginPage

/**
 * Data class that holds pre-packed sgp selections in format [SGPSelection]
 */
data class SelectedSGPMetadata(
    val selections: List<SGPSelection>?,
    val providerEventId: String?,
    val eventId: String?,
    val eventGroupId: String?,
    val displayGroupId: String?,
    val startDate: String?,
    val isInHouseSgp: Boolean?,
    val isLiveEvent: Boolean?,
    val isBetBuilderAvailable: Boolean?,
    val prePackId: String?,
    val filterName: String?,
    val isSuspended: Boolean?,
    val displayOdds: PrePackDisplayOdds?,
    val prePackOriginPage: PrePackOriginPage?,
    val prePackFeedId: String?,
)
