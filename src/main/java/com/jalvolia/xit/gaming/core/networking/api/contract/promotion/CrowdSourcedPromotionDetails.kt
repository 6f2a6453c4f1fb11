/*
 * Holds a crowd-sourced promotion's current, next and starting values, its counters, state and
 * share text and link. Only liveTime and showButton are non-null.
 */
package com.jalvolia.xit.gaming.core.networking.api.contract.promotion

import java.util.Date

data class CrowdSourcedPromotionDetails(
    val currentValue: String?,
    val nextValue: String?,
    val startingValue: String?,
    val currentCounter: Int?,
    val nextCounter: Int?,
    val totalCounter: Int?,
    val state: String?,
    val liveTime: Date,
    val showButton: Boolean,
    val shareText: String?,
    val shareLink: String?
)
