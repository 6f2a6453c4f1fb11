/*
 * Pairs an event group id with a subcategory id; equal only when both match.
 */
package com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers

data class LeagueSubcategoryPair(val eventGroupId: String, val subcategoryId: Int)
