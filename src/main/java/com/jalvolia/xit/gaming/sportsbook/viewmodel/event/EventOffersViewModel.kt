/*
 * Groups one event's offers under a subcategory with a derived id, plus helpers to text-filter
 * such groups, pick a main offer per market type, and place dividers in lists of groups.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.event

import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.MarketType
import com.jalvolia.xit.gaming.sportsbook.model.Offer
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault

public data class EventOffersViewModel(
    val event: Event,
    val offers: List<Offer>,
    val subcategoryId: Int,
    val subcategoryName: String? = null,
    val maintainSelections: Boolean = false,
    val groupIndex: Int = 0,
) {

    /**
     * The suffix appears only off defaults: eventId 7 and subcategoryId 3 give "7-3", but with
     * maintainSelections true and groupIndex 2 they give "7-3-true-2".
     */
    val id: String = "${event.eventId}-$subcategoryId${if (!maintainSelections && groupIndex == 0) "" else "-$maintainSelections-$groupIndex"}"

    companion object {
        fun EventOffersViewModel.doesEventMatchQuery(query: String): Boolean {
            // Matches case-insensitively against the event, offer labels, outcome labels or
            // participants; null labels are dropped, and because values are joined with ", " a
            // query can span two of them.
            return with(Event) { event.doesEventMatchQuery(query) } ||
                    listOf(
                        offers.mapNotNull { offer -> offer.label }.joinToString(", "),
                        offers.map { offer -> offer.outcomes }.flatten().mapNotNull { outcome -> outcome.label }.joinToString(", "),
                        offers.map { offer -> offer.outcomes }.flatten().mapNotNull { outcome -> outcome.participant }.joinToString(", ")
                    ).any { field -> field.contains(query, ignoreCase = true) }
        }

        fun List<Offer>.getMainOfferForMarketType(
            marketType: MarketType
        ): Offer? {
            return firstOrNull {
                // Returns the first offer of the market type that is flagged main or has a main
                // outcome, or null if there is none.
                it.marketType == marketType && (it.isMain.orDefault(false) || it.outcomes.any { outcome -> outcome.main })
            }
        }

        fun List<EventOffersViewModel>.shouldShowDividerForIndex(index: Int, showBottomDivider: Boolean): Boolean {
            // Every index gets a divider when showBottomDivider is set; otherwise only the last
            // does not, and on an empty list any index other than -1 returns true.
            return if (showBottomDivider) true else lastIndex != index
        }
    }
}
