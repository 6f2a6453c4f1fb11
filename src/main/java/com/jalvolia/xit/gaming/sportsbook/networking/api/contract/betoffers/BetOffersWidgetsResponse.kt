/*
 * Pairs the list of widget results with a list of failed-widget strings.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class BetOffersWidgetsResponse(
    val widgetData: List<BetOffersWidgetResponse>,
    val failedWidgets: List<String>,
)
