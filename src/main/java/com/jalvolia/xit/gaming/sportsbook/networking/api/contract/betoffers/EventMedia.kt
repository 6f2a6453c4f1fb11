/*
 * Holds a media provider name, media id, type name and update time; all are nullable.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class EventMedia(
    val mediaProviderName: String?,
    val mediaId: String?,
    val mediaTypeName: String?,
    val updatedAt: String?
)
