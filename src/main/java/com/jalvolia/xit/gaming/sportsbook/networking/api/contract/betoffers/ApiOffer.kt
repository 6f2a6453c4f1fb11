/*
 * Models one bet offer from the API: three required string identifiers, then fields that may be
 * null.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

/**
 * Only offerGroupIndex is mutable and defaults to 0, so callers may omit it; it still counts in
 * data class equality.
 */
data class ApiOffer(
    val providerOfferId: String,
    val eventId: String,
    val eventGroupId: String,
    val label: String?,
    val isSuspended: Boolean?,
    val isOpen: Boolean?,
    val offerSubcategoryId: Int?,
    val isSubcategoryFeatured: Boolean?,
    val betOfferTypeId: Int?,
    val providerCriterionId: String?,
    val outcomes: List<ApiOutcome>?,
    val extra: String?,
    val additionalInformation: String?,
    val offerUpdateState: String?,
    val offerSequence: Int?,
    val source: String?,
    val displayGroupId: String?,
    val main: Boolean?,
    val dkPlayerId: String?,
    var offerGroupIndex: Int = 0
)
