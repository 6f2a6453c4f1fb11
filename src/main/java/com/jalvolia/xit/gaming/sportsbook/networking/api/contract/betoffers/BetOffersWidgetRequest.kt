/*
 * Carries the parameters of a bet offers widget request; only the widget, group and subcategory
 * fields must be given.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

/**
 * When omitted, the flags default to a non-initial call with gamelines disabled.
 */
data class BetOffersWidgetRequest(
    val widgetKey: String,
    val widgetType: String,
    val eventId: String? = null,
    val eventGroupId: String,
    val displayGroupId: String,
    val subcategoryIds: List<Int>,
    val numberOfEventsToDisplay: Int? = null,
    val eventLookAheadHours: Int? = null,
    val isInitialCall: Boolean = false,
    val isGamelinesDisabled: Boolean = true
)
