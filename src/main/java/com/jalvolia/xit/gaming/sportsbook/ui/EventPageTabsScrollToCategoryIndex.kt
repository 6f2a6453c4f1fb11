/*
 * Reads the optional category index to scroll to, passing a null value through unchanged.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageState

internal val eventPageTabsScrollToCategoryIndex: (EventPageState) -> Int? =
    { it.scrollToCategoryIndex }
