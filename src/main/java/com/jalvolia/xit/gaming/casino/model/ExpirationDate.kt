/*
 * Immutable value holder that spreads one moment across nineteen date and time parts, some as text
 * and others as numbers.
 */
package com.jalvolia.xit.gaming.casino.model

/**
 * Equality, hashing and copy() all cover every one of the nineteen fields.
 */
data class ExpirationDate(
    val date: String,
    val dateTime: String,
    val day: Int,
    val dayOfWeek: String,
    val dayOfYear: Int,
    val hour: Int,
    val localDateTime: String,
    val millisecond: Int,
    val minute: Int,
    val month: Int,
    val now: String,
    val offset: String,
    val second: Int,
    val ticks: Int,
    val timeOfDay: String,
    val utcDateTime: String,
    val utcNow: String,
    val utcTicks: Int,
    val year: Int
)
