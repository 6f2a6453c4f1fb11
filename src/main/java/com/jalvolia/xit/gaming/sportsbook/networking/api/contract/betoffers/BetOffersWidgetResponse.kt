/*
 * Holds one widget's result: its key, league, offer subcategories, a list of events and one single
 * event.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class BetOffersWidgetResponse(
    val widgetKey: String,
    val league: WidgetLeague,
    val offerSubcategories: List<OfferSubcategoryDescriptor>,
    val events: List<ApiEvent>,
    val event: ApiEvent,
)
