/*
 * Builds a Subcategory from an offer descriptor. The component id is cached per subcategory id
 * across calls, so a result depends on which descriptors were converted earlier.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.OfferSubcategoryDescriptor
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero

data class Subcategory(
    val id: Int,
    val categoryId: Int,
    val name: String,
    val componentId: Int,
    val subscriptionKey: String?,
    val sortOrder: Int,
) {
    companion object {
        // Remembers the last non-zero component id seen for each subcategory id
        private val componentIdMap = mutableMapOf<Int, Int>()

        fun fromOfferSubcategoryDescriptor(
            categoryId: Int,
            offerSubcategoryDescriptor: OfferSubcategoryDescriptor,
        ): Subcategory {
            // A null offerSubcategory or null componentId counts as 0 through orZero.
            val componentId =
                when (val offerSubCategoryComponentID = offerSubcategoryDescriptor.offerSubcategory?.componentId.orZero()) {
                    // For 0, the last non-zero id stored for this subcategory is reused, or 0 if
                    // none was stored. Example: subcategory 5 with component 12 stores 5→12, and a
                    // later subcategory 5 with no component returns 12.
                    0 -> componentIdMap[offerSubcategoryDescriptor.subcategoryId].orZero()
                    else -> {
                        // A non-zero id replaces any earlier entry for this subcategory, so the
                        // newest non-zero value wins.
                        componentIdMap.put(offerSubcategoryDescriptor.subcategoryId, offerSubCategoryComponentID)
                        offerSubCategoryComponentID
                    }
                }
            // subscriptionKey is always null and sortOrder always 0 here.
            return Subcategory(
                id = offerSubcategoryDescriptor.subcategoryId,
                categoryId = categoryId,
                name = offerSubcategoryDescriptor.name,
                componentId = componentId,
                subscriptionKey = null,
                sortOrder = 0,
            )
        }
    }
}
