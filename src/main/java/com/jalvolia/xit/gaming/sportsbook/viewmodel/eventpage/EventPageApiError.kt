/*
 * An error type with a fixed message and an optional numeric code.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage

data class EventPageApiError(
    val code: Int? = null,
) : Throwable("Event page error")
