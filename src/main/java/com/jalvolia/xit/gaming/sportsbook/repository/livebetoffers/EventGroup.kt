/*
 * Ties an event group to its display group and subcategory ids, optionally carrying its league
 * subcategory and events.
 */
package com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers

import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.LeagueSubcategory

data class EventGroup(
    val displayGroupId: String,
    val subcategoryId: Int,
    val eventGroupId: String,
    val leagueSubcategory: LeagueSubcategory? = null,
    val events: List<Event>? = null
)
