/*
 * Names an offer category by name and id; only its subcategory descriptor list may be null.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class OfferCategory(
    val name: String,
    val offerCategoryId: String,
    val offerSubcategoryDescriptors: List<OfferSubcategoryDescriptor>?
)
