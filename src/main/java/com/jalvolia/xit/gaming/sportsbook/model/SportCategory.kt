/*
 * Builds a sport category from a featured display group API model by converting each featured
 * subcategory through SportSubcategory.fromApi and keying the results by subcategory id, with the
 * league metadata, image provider and selection flag passed unchanged to every subcategory.
 */
package com.jalvolia.xit.gaming.sportsbook.model

import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.FeaturedDisplayGroup

/**
 * The subcategories map is keyed by each subcategory's own id.
 */
data class SportCategory(
    val id: String,
    val name: String,
    val subcategories: Map<Int, SportSubcategory>,
) {
    companion object {
        /**
         * Constructs a [SportCategory] from its API response model.
         */
        fun fromApi(
            featuredDisplayGroup: FeaturedDisplayGroup,
            leagueMetadataMap: LeagueMetadataMap,
            playerImageProvider: PlayerImageProvider?,
            maintainSelections: Boolean,
        ): SportCategory {
            // A null subcategory list yields an empty map, and with associateBy, later
            // subcategories sharing an id replace earlier ones.
            return SportCategory(
                id = featuredDisplayGroup.displayGroupId,
                name = featuredDisplayGroup.name.toString(),
                subcategories = (featuredDisplayGroup.featuredSubcategories ?: listOf()).map {
                    // The parent group's id goes to every subcategory alongside its own API entry.
                    SportSubcategory.fromApi(
                        displayGroupId = featuredDisplayGroup.displayGroupId,
                        featuredSubcategory = it,
                        leagueMetadataMap = leagueMetadataMap,
                        playerImageProvider = playerImageProvider,
                        maintainSelections = maintainSelections,
                    )
                }.associateBy { it.id },
            )
        }
    }
}
