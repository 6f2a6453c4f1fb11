/*
 * Builds a flat league record within a subcategory from a featured event-group subcategory and the
 * caller's display group and subcategory identity. An optional previous record for the league is
 * read only as the fallback given to orDefault for componentId (then -1) and for eventOffers.
 */
package com.jalvolia.xit.gaming.sportsbook.model.flatten

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.FeaturedEventGroupSubcategory
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault

internal data class LeagueSubcategoryFlat(
    val displayGroupId: String,
    val subcategoryId: Int,
    val leagueId: String,
    val leagueName: String,
    val subcategoryName: String,
    val componentId: Int,
    val eventOffers: List<String>
) {
    companion object {
        fun fromApi(
            displayGroupId: String,
            subcategoryId: Int,
            subcategoryName: String,
            featuredEventGroupSubcategory: FeaturedEventGroupSubcategory,
            leagueSubcategoryFlat: LeagueSubcategoryFlat?
        ): LeagueSubcategoryFlat {
            // eventOffers holds one eventId per offer list, taken from that list's first offer,
            // and empty lists are skipped. When offers is null, the previous record's list goes to
            // orDefault, and emptyList() covers any null that remains.
            return LeagueSubcategoryFlat(
                displayGroupId = displayGroupId,
                subcategoryId = subcategoryId,
                leagueId = featuredEventGroupSubcategory.eventGroupId,
                leagueName = featuredEventGroupSubcategory.eventGroupName ?: "",
                subcategoryName = subcategoryName,
                componentId = featuredEventGroupSubcategory.componentId
                    .orDefault(leagueSubcategoryFlat?.componentId.orDefault(-1)),
                eventOffers = featuredEventGroupSubcategory.offers?.mapNotNull { it.firstOrNull()?.eventId }
                    .orDefault(leagueSubcategoryFlat?.eventOffers)
                    ?: emptyList()
            )
        }
    }
}
