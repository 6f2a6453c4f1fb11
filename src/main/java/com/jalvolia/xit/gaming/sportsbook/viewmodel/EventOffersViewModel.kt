/*
 * Pairs an event with its offers for one subcategory, builds an id from both, and provides a
 * lookup for the main offer of a given market type.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel

import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.MarketType
import com.jalvolia.xit.gaming.sportsbook.model.Offer
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault

data class EventOffersViewModel(val event: Event, val offers: List<Offer>, val subcategoryId: Int) {

    /**
     * Joining the event id and subcategory id keeps ids distinct when one event appears under
     * several subcategories; for example, "123" and 7 give "123-7".
     */
    val id: String = "${event.eventId}-${subcategoryId}"
    companion object {
        /**
         * Returns the first offer whose market type matches and whose isMain, passed through
         * orDefault(false), is true, or null if none does.
         */
        fun List<Offer>.getMainOfferForMarketType(marketType: MarketType): Offer? {
            return firstOrNull {
                it.marketType == marketType && it.isMain.orDefault(false)
            }
        }
    }
}
