package com.jalvolia.xit.gaming.sportsbook.model

/**
 * A market (bet offer) of an event with its outcomes.
 */
data class Offer(
    val id: String,
    val label: String?,
    val eventId: String,
    val extra: String? = null,
    val isSuspended: Boolean? = null,
    val isLocked: Boolean? = null,
    val outcomes: List<Outcome>,
    val betOfferTypeId: Int? = null,
    val isMain: Boolean? = null,
    val offerGroupIndex: Int = 0,
) {
    val marketType: MarketType = MarketType.fromBetOfferTypeId(betOfferTypeId)
}
