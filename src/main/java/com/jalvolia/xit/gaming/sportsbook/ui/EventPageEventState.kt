/*
 * Maps an event page state to its markets repository state by reading the eventState field
 * directly.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import com.jalvolia.xit.gaming.sportsbook.util.MarketsRepositoryState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageState

internal val eventPageEventState: (EventPageState) -> MarketsRepositoryState =
    { it.eventState }
