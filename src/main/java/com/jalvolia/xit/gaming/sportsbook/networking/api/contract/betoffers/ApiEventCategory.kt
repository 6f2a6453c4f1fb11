/*
 * Offer subcategories under a numeric category id; unlike componentizedOffers, tags cannot be
 * null.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class ApiEventCategory(
    val categoryId: Int,
    val name: String?,
    val componentizedOffers: List<OfferSubcategory>?,
    val tags: List<String>
)
