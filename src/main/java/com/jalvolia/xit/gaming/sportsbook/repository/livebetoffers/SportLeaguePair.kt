/*
 * Pairs a display group id with an event group id, compared by value.
 */
package com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers

data class SportLeaguePair(val displayGroupId: String, val eventGroupId: String)
