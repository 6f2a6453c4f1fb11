package com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state

/**
 * Data class representing the primary tabs in the search page.
 * This might represent sports, top, etc.
 */
data class SearchPrimaryTab(
    val tabId: String,
    val tabName: String,
)
