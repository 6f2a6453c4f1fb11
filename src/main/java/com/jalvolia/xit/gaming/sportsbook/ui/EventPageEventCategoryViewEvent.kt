/*
 * Reads the event out of an event page state, computing nothing else.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageState

internal val eventPageEventCategoryViewEvent: (EventPageState) -> Event =
    { it.event }
