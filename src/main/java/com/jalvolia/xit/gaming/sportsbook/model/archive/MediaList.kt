/*
 * Describes one media entry by provider name, media id, type name and an update time stored as a
 * String.
 */
package com.jalvolia.xit.gaming.sportsbook.model.archive

data class MediaList(
    val mediaProviderName:String,
    val mediaId:String,
    val mediaTypeName:String,
    val updatedAt:String
)
