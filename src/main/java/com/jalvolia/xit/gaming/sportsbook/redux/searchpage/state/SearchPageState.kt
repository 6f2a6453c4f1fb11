package com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state

/**
 * Tab id of the top primary tab; its secondary tabs get ids like "top-Events".
 */
internal const val TOP_TAB_ID = "top"
