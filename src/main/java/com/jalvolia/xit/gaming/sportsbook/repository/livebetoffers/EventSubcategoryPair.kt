/*
 * Pairs an event id with a subcategory id; equality and hashing use both values.
 */
package com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers

data class EventSubcategoryPair(val eventId: String, val subcategoryId: Int)
