/*
 * Bundles a market category with a callback that hands event page refresh actions back to the
 * caller.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Category
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageActions

internal data class EventCategoryTabContentArgs(
    val category: Category,
    val onRefresh: (EventPageActions.Refresh) -> Unit,
)
