/*
 * Reads whether the event page state is marked as refreshing.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageState

internal val eventPageSuccessIsRefreshing: (EventPageState) -> Boolean =
    { it.isRefreshing }
