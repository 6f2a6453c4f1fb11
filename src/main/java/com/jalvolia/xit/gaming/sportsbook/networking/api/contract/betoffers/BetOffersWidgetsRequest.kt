/*
 * Groups several widget requests together into one list-valued request object.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class BetOffersWidgetsRequest(
    val widgets: List<BetOffersWidgetRequest>,
)
