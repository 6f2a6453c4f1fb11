/*
 * Wraps a single PrePacksData payload under the data field.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata

public data class PrePacksResponse(val data: PrePacksData)
