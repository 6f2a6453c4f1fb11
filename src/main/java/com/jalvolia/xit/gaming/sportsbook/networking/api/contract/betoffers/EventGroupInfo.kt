/*
 * Summarizes an event group, and every field except supportsFiltering is nullable, so consumers
 * must handle absent values; filterValues maps string keys to FilterValue lists.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class EventGroupInfo(
    val eventGroupId: String?,
    val displayGroupId: String?,
    val eventGroupName: String?,
    val nameIdentifier: String?,
    val displayGroupName: String?,
    val deepLink: String?,
    val hasLiveOffers: Boolean?,
    val featuredSortOrder: Int?,
    val eventStreamAvailability: String?,
    val hasPromotions: Boolean?,
    val tags: List<String>?,
    val conferenceHasLiveOffersMap: Map<String, Boolean>?,
    val supportsFiltering: Boolean,
    val filterValues: Map<String, List<FilterValue>>?,
)
