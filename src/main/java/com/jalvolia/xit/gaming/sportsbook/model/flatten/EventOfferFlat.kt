/*
 * Flattens one event's API offers under a league id, taking the event id from the first offer (an
 * empty string if there are none) and keeping only each offer's provider offer id.
 */
package com.jalvolia.xit.gaming.sportsbook.model.flatten

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiOffer

internal data class EventOfferFlat(
    val leagueId: String,
    val eventId: String,
    val offers: List<String>
) {
    companion object {
        fun fromApi(leagueId: String, offers: List<ApiOffer>): EventOfferFlat {
            return EventOfferFlat(
                leagueId = leagueId,
                eventId = offers.firstOrNull()?.eventId ?: "",
                offers = offers.map { it.providerOfferId }
            )
        }
    }
}
