/*
 * Holds one betting offer as an immutable data class: identifiers tying it to a provider, event,
 * event group and criterion, flags for suspension, openness and being the main offer, and its list
 * of Outcome selections.
 */
package com.jalvolia.xit.gaming.sportsbook.model.archive

data class Offer(
    val providerOfferId: String,
    val eventID: String,
    val eventGroupId: String,
    val label: String,
    val isSuspended: Boolean,
    val isOpen: Boolean,
    val offerSubcategoryId: Long,
    val isSubcategoryFeatured: Boolean,
    val betOfferTypeId: Long,
    val providerCriterionId: String,
    val outcomes: List<Outcome>,
    val extra: String,
    val additionalInformation: String,
    val offerUpdateState: String,
    val offerSequence: Long,
    val source: String,
    val displayGroupId: String,
    val main: Boolean,
)
