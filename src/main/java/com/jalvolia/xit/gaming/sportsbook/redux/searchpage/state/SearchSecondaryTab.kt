package com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state

/**
 * Data class representing the secondary tabs of the search page.
 * This might represent event entities like games.
 */
data class SearchSecondaryTab(
    val primaryTabId: String,
    val entityName: String,
    val sortOrder: Int,
    val type: SearchEntityType,
) {
    companion object {
        /**
         * For example, primaryTabId "top" and entityName "Events" give "top-Events".
         */
        fun getSecondaryTabId(tab: SearchSecondaryTab): String =
            "${tab.primaryTabId}-${tab.entityName}"

        /**
         * eventGroupId "42" gives "Events-42" and drops primaryTabId. A null id falls back to the
         * secondary tab id.
         */
        fun getSectionId(tab: SearchSecondaryTab, eventGroupId: String? = null): String =
            eventGroupId?.let {
                "${tab.entityName}-$eventGroupId"
            } ?: getSecondaryTabId(tab)
    }
}
