/*
 * Stores an offer in flat form, with its outcomes held as id strings instead of objects. fromApi
 * builds it from an ApiOffer, and toOffer later rebuilds an Offer by looking those ids up in a
 * supplied map. offerSubcategoryId and eventGroupId stay on the flat form and are not passed to
 * Offer.
 */
package com.jalvolia.xit.gaming.sportsbook.model.flatten

import com.jalvolia.xit.gaming.sportsbook.model.Offer
import com.jalvolia.xit.gaming.sportsbook.model.Outcome
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiOffer
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault

data class OfferFlat(
    val id: String,
    val label: String? = null,
    val eventId: String,
    val extra: String?,
    val isSuspended: Boolean?,
    val isLocked: Boolean?,
    val outcomes: List<String>,
    val betOfferTypeId: Int?,
    val main: Boolean?,
    val offerGroupIndex: Int,
    val offerSubcategoryId: Int?,
    val eventGroupId: String
) {
    /**
     * Ids missing from outcomesMap are dropped, so ids ["a","b"] with only "a" in the map yield
     * one outcome, and the result keeps list order.
     */
    fun toOffer(outcomesMap: Map<String, Outcome>): Offer = Offer(
        id = id,
        label = label,
        eventId = eventId,
        extra = extra,
        isSuspended = isSuspended,
        isLocked = isLocked,
        outcomes = outcomes.mapNotNull { outcomesMap[it] },
        betOfferTypeId = betOfferTypeId,
        isMain = main,
        offerGroupIndex = offerGroupIndex
    )

    companion object {
        // Outcomes lacking a provider id are skipped, and a null outcome list becomes an empty
        // one.
        fun fromApi(offer: ApiOffer): OfferFlat = OfferFlat(
            id = offer.providerOfferId,
            label = offer.label,
            eventId = offer.eventId,
            extra = offer.extra,
            isSuspended = offer.isSuspended,
            // An offer is locked unless it is known to be open
            isLocked = offer.isOpen?.not().orDefault(true),
            outcomes = offer.outcomes?.mapNotNull { it.providerOutcomeId } ?: emptyList(),
            betOfferTypeId = offer.betOfferTypeId,
            main = offer.main,
            offerGroupIndex = offer.offerGroupIndex,
            offerSubcategoryId = offer.offerSubcategoryId,
            eventGroupId = offer.eventGroupId,
        )
    }
}
