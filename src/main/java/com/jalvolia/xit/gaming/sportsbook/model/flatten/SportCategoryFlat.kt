/*
 * Flattens a featured display group into its id, name and featured subcategory ids.
 */
package com.jalvolia.xit.gaming.sportsbook.model.flatten

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.FeaturedDisplayGroup

data class SportCategoryFlat(
    val id: String,
    val name: String,
    val subcategories: List<Int>,
) {
    companion object {
        /**
         * A null name becomes an empty string, and a null subcategory list becomes an empty list.
         */
        fun fromApi(sportCategory: FeaturedDisplayGroup): SportCategoryFlat = SportCategoryFlat(
            id = sportCategory.displayGroupId,
            name = sportCategory.name.orEmpty(),
            subcategories = sportCategory.featuredSubcategories?.map { it.subcategoryId }.orEmpty()
        )
    }
}
