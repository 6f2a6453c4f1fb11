/*
 * The successful case of a progressive parlay API result, pairing the raw markets response with
 * event offers keyed by string.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay

import com.jalvolia.xit.gaming.sportsbook.model.EventOffers
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.ProgressiveParlayMarketsResponse

data class ProgressiveParlayResponse(
    val apiResponse: ProgressiveParlayMarketsResponse,
    val mappedEventOffers: Map<String, EventOffers>,
) : ProgressiveParlayApiResponse
