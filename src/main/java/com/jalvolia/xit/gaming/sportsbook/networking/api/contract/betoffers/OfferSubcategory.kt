package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

/**
 * A subcategory's offers, one list per event.
 */
data class OfferSubcategory(
    val subcategoryId: Int,
    val name: String?,
    val componentId: Int?,
    val offers: List<List<ApiOffer>>,
)
