/*
 * Reads the selected category name and turns a null name into an empty string.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageState

internal val eventPageTabsSelectedCategoryName: (EventPageState) -> String =
    { it.selectedCategoryName.orEmpty() }
