package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

/**
 * A subcategory of an offer category, with its offers when the response includes them.
 */
data class OfferSubcategoryDescriptor(
    val subcategoryId: Int,
    val name: String,
    val offerSubcategory: OfferSubcategory?,
)
