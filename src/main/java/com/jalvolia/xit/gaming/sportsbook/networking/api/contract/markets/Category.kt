/*
 * Market category model built from two bet-offer category shapes; each factory fills only id and
 * name, leaving categoryType empty, subscriptionKey null and sortOrder zero.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiEventCategory
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.OfferCategory
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero

data class Category(
    val id: Int,
    val name: String,
    val categoryType: String,
    val subscriptionKey: String?,
    val sortOrder: Int,
) {
    companion object {
        /**
         * toIntOrNull gives null for an id that is non-numeric, such as "abc", or past Int range,
         * and orZero supplies the fallback.
         */
        fun fromOfferCategory(offerCategory: OfferCategory): Category {
            return Category(
                id = offerCategory.offerCategoryId.toIntOrNull().orZero(),
                name = offerCategory.name,
                categoryType = "",
                subscriptionKey = null,
                sortOrder = 0
            )
        }

        /**
         * The id is copied as it is, and a null name becomes an empty string.
         */
        fun fromApiEventCategory(apiEventCategory: ApiEventCategory): Category {
            return Category(
                id = apiEventCategory.categoryId,
                name = apiEventCategory.name ?: "",
                categoryType = "",
                subscriptionKey = null,
                sortOrder = 0
            )
        }
    }
}
