/*
 * Converts an API offer subcategory into a flat record mapping each event id to its offers'
 * provider ids, with a null componentId becoming -1 and a null name becoming empty; fromApi always
 * returns it collapsed with a Success state.
 */
package com.jalvolia.xit.gaming.sportsbook.model.flatten

import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.OfferSubcategory

data class EventGroupSubcategoryFlat(
    val subcategoryId: Int,
    val componentId: Int,
    val name: String,
    val offerIdsByEvent: Map<String, List<String>>,
    val isExpanded: Boolean,
    val state: RepositoryState
) {
    companion object {
        fun fromApi(subcategory: OfferSubcategory): EventGroupSubcategoryFlat {
            val subcategoryId = subcategory.subcategoryId
            val componentId = subcategory.componentId ?: -1
            val name = subcategory.name ?: ""

            // Empty offer lists are skipped because first() throws on them; if two lists share an
            // eventId, associate keeps only the later list's ids.
            return EventGroupSubcategoryFlat(
                subcategoryId = subcategoryId,
                componentId = componentId,
                name = name,
                offerIdsByEvent = subcategory.offers
                    .filter { offers -> offers.isNotEmpty() }
                    .associate { offers ->
                        val event = offers.first()
                        val offerList = offers.map { offer -> offer.providerOfferId }
                        event.eventId to offerList
                    },
                isExpanded = false,
                state = RepositoryState.Success
            )
        }
    }
}
