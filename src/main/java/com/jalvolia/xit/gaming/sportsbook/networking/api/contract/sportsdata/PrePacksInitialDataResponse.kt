/*
 * Carries a delta: added data, removed string keys and per-id changes.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata

public data class PrePacksInitialDataResponse(
    val add: PrePacksResponseAddData,
    val remove: List<String>,
    val change: List<PrePacksResponseChangeData>,
)
