/*
 * Selects the list of market categories held in the event page's markets state, without changing
 * it.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Category
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageState

internal val eventPageSuccessCategories: (EventPageState) -> List<Category> =
    { it.marketsState.categories }
