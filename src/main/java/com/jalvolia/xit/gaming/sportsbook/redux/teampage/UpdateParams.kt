/*
 * Bundles an integer id with lists of events, flattened offers and outcomes, plus string lists for
 * removed events and offers.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage

import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.Outcome
import com.jalvolia.xit.gaming.sportsbook.model.flatten.OfferFlat

/**
 * Being a data class, equality and copy cover all six fields.
 */
internal data class UpdateParams(
    val id: Int,
    val events: List<Event>,
    val offers: List<OfferFlat>,
    val outcomes: List<Outcome>,
    val removedEvents: List<String>,
    val removedOffers: List<String>
)
