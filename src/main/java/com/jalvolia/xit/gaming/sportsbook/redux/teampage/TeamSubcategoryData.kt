package com.jalvolia.xit.gaming.sportsbook.redux.teampage

import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.Outcome
import com.jalvolia.xit.gaming.sportsbook.model.flatten.EventGroupSubcategoryFlat
import com.jalvolia.xit.gaming.sportsbook.model.flatten.OfferFlat

/** Normalized subcategory data for a single domain. */
data class TeamSubcategoryData(
    val subcategories: List<EventGroupSubcategoryFlat> = emptyList(),
    val events: Map<String, Event> = emptyMap(),
    val offers: Map<String, OfferFlat> = emptyMap(),
    val outcomes: Map<String, Outcome> = emptyMap(),
)
