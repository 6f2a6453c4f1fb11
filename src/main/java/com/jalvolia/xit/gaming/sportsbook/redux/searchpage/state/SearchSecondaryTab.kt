package com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state

/**
 * Data class representing the secondary tabs of the search page.
 * This might represent event entities like games.
 */
internal data class SearchSecondaryTab(
    val primaryTabId: String,
    val entityName: String,
    val sortOrder: Int,
    val type: SearchEntityType,
) {
    companion object {
        /**
         * For example, primaryTabId "top" and entityName "Events" give "top-Events".
         */
        fun SearchSecondaryTab.getSecondaryTabId(): String =
            "$primaryTabId-$entityName"

        /**
         * eventGroupId "42" gives "Events-42" and drops primaryTabId. A null id falls back to the
         * secondary tab id.
         */
        fun SearchSecondaryTab.getSectionId(eventGroupId: String? = null): String =
            eventGroupId?.let {
                "$entityName-$eventGroupId"
            } ?: this.getSecondaryTabId()
    }
}
