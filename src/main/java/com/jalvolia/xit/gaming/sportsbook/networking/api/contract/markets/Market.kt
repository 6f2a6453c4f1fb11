package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiOffer
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero

data class Market(
    val id: String,
    val eventId: String,
    val sportId: String,
    val leagueId: String,
    val name: String,
    val isSuspended: Boolean?,
    val subcategoryId: Int,
    val marketType: MarketType,
    val main: Boolean?,
    val participants: List<ParticipantSlim>?,
    val subscriptionKey: String?,
    val maintainSelections: Boolean,
) {
    companion object {
        /**
         * A missing label or sport id becomes an empty string, and a missing subcategory or
         * bet-offer type becomes 0. The market type's id and name are always null, and the
         * subscription key is always null.
         */
        fun fromApiOffer(
            subcategoryId: Int?,
            apiOffer: ApiOffer,
            maintainSelections: Boolean,
        ) = Market(
            id = apiOffer.providerOfferId,
            eventId = apiOffer.eventId,
            sportId = apiOffer.displayGroupId.orEmpty(),
            leagueId = apiOffer.eventGroupId,
            name = apiOffer.label.orEmpty(),
            isSuspended = apiOffer.isSuspended,
            subcategoryId = subcategoryId.orZero(),
            marketType =
                MarketType(
                    id = null,
                    betOfferTypeId = apiOffer.betOfferTypeId.orZero(),
                    name = null,
                ),
            main = apiOffer.main,
            // A player offer carries its player as the only participant
            participants =
                apiOffer.dkPlayerId?.let {
                    // The name stays empty. Without a dkPlayerId, participants is null rather than
                    // an empty list.
                    listOf(
                        ParticipantSlim(
                            id = it,
                            name = "",
                            type = "Player",
                        ),
                    )
                },
            subscriptionKey = null,
            maintainSelections = maintainSelections,
        )
    }
}
