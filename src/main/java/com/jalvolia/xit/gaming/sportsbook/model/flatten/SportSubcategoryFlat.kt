package com.jalvolia.xit.gaming.sportsbook.model.flatten

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.FeaturedSubcategory

data class SportSubcategoryFlat(
    val displayGroupId: String,
    val id: Int,
    val name: String,
    val leagueSubcategories: List<String>,
    val events: List<String>
) {
    companion object {
        /**
         * Merges a fresh API subcategory into this one. displayGroupId is kept, while id and name
         * always come from the API.
         */
        fun SportSubcategoryFlat.mergeFromApi(featuredSubcategory: FeaturedSubcategory): SportSubcategoryFlat {
            val incomingLeagueSubcategories = featuredSubcategory.featuredEventGroupSubcategories?.map { it.eventGroupId } ?: listOf()
            val incomingEvents = featuredSubcategory.events?.map { it.eventId }?.distinct() ?: listOf()

            // League ids keep their current order. Ids the API no longer sends are dropped and new
            // ones are appended, so [a, b, c] merged with [c, d, a] gives [a, c, d]. Event ids
            // are merged the same way, without duplicates.
            return SportSubcategoryFlat(
                displayGroupId = displayGroupId,
                id = featuredSubcategory.subcategoryId, // override
                name = featuredSubcategory.subcategoryName.toString(), // overwrite
                leagueSubcategories = leagueSubcategories.filter { it in incomingLeagueSubcategories } + incomingLeagueSubcategories.filter { it !in leagueSubcategories },
                events = (events.filter { it in incomingEvents } + incomingEvents.filter { it !in events }).distinct()
            )
        }

        fun fromApi(displayGroupId: String, featuredSubcategory: FeaturedSubcategory): SportSubcategoryFlat {
            return SportSubcategoryFlat(
                displayGroupId = displayGroupId,
                id = featuredSubcategory.subcategoryId,
                name = featuredSubcategory.subcategoryName.toString(),
                leagueSubcategories = featuredSubcategory.featuredEventGroupSubcategories?.map { it.eventGroupId } ?: listOf(),
                events = featuredSubcategory.events?.map { it.eventId } ?: listOf()
            )
        }
    }
}
