/*
 * Pairs a pre-pack initial-data payload with the event kind it arrived with.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata

internal data class PrePacksUpdateResponse(
    val data: PrePacksInitialDataResponse,
    val event: PrePackResponseEventEnum,
)
