package com.jalvolia.xit.gaming.sportsbook.model

/**
 * The main market types, known by their bet offer type id.
 */
enum class MarketType(val betOfferTypeId: Int?) {
    Spread(1),
    Moneyline(2),
    Total(3),
    Unknown(null);

    companion object {
        fun fromBetOfferTypeId(betOfferTypeId: Int?): MarketType =
            entries.firstOrNull { it != Unknown && it.betOfferTypeId == betOfferTypeId } ?: Unknown
    }
}
