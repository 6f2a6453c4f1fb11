/*
 * Turns either of two API shapes, bet offers or markets with separate selections, into one
 * EventOffers keyed by offer id. Each Outcome is built through Outcome.fromApi with the event and
 * the optional player image provider. Both builders use associate, which keeps the API order. If
 * an id repeats, the later offer's value replaces the earlier one but stays at the first one's
 * position.
 */
package com.jalvolia.xit.gaming.sportsbook.model

import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiOffer
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Market
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Selection

/**
 * The offers (markets) of one event, by offer id, in the order the API gives them.
 */
data class EventOffers(
    val eventId: String,
    val event: Event?,
    val offers: Map<String, Offer>,
    val maintainSelections: Boolean = false,
) {
    /**
     * The two builders differ on locking and flags. A bet offer whose isOpen is false or missing
     * is locked, while a market is never locked. Markets get the default offerGroupIndex of 0, and
     * the event keeps maintainSelections if any single market asks for it. Each market scans the
     * whole selection list for its own outcomes, so a selection whose market id matches no market
     * is dropped.
     */
    companion object {
        /**
         * From the bet offers contract. An offer is locked unless it is known to be open.
         */
        fun fromApi(
            offers: List<ApiOffer>,
            event: Event,
            playerImageProvider: PlayerImageProvider?,
            maintainSelections: Boolean,
        ): EventOffers = EventOffers(
            eventId = event.eventId,
            event = event,
            offers = offers.associate { offer ->
                offer.providerOfferId to Offer(
                    id = offer.providerOfferId,
                    label = offer.label,
                    eventId = offer.eventId,
                    extra = offer.extra,
                    isSuspended = offer.isSuspended,
                    isLocked = offer.isOpen != true,
                    outcomes = offer.outcomes.orEmpty().map { Outcome.fromApi(it, offer, event, playerImageProvider) },
                    betOfferTypeId = offer.betOfferTypeId,
                    isMain = offer.main,
                    offerGroupIndex = offer.offerGroupIndex,
                )
            },
            maintainSelections = maintainSelections,
        )

        /**
         * From the markets contract: each market with the selections that belong to it.
         */
        fun fromMarketsApi(
            markets: List<Market>,
            event: Event,
            selections: List<Selection>,
            playerImageProvider: PlayerImageProvider?,
        ): EventOffers = EventOffers(
            eventId = event.eventId,
            event = event,
            offers = markets.associate { market ->
                market.id to Offer(
                    id = market.id,
                    label = market.name,
                    eventId = market.eventId,
                    isSuspended = market.isSuspended,
                    isLocked = false,
                    outcomes = selections.filter { it.marketId == market.id }
                        .map { Outcome.fromApi(it, market, event, playerImageProvider) },
                    betOfferTypeId = market.marketType.betOfferTypeId,
                    isMain = market.main,
                )
            },
            maintainSelections = markets.any { it.maintainSelections },
        )
    }
}
