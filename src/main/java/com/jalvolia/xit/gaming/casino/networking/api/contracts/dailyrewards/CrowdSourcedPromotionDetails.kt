/*
 * Plain immutable holder for a promotion's value strings, counters, state text, live time and
 * share fields, with no logic of its own.
 */
package com.jalvolia.xit.gaming.casino.networking.api.contracts.dailyrewards

import java.util.Date

data class CrowdSourcedPromotionDetails(
    val currentValue: String,
    val nextValue: String,
    val startingValue: String,
    val currentCounter: Int,
    val nextCounter: Int,
    val totalCounter: Int,
    val state: String,
    val liveTime: Date,
    val showButton: Boolean,
    val shareText: String,
    val shareLink: String
)
