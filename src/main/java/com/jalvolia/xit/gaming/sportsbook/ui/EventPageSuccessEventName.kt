/*
 * Reads the event's name from the event page state, without changing it.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageState

internal val eventPageSuccessEventName: (EventPageState) -> String =
    { it.event.name }
