/*
 * Holds sort and filter choices for a bet list, defaulting to date placed, descending, across all
 * dates and statuses.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet

data class BetFilter(
    val sortType: SortType = SortType.DatePlaced,
    val direction: Direction = Direction.Descending,
    val dateRange: DateRange = DateRange.All,
    val betStatus: FilterBetStatus = FilterBetStatus.All
) {

    /**
     * True when any field differs from its default.
     */
    fun isModified() = sortType != SortType.DatePlaced || direction != Direction.Descending ||
            dateRange != DateRange.All || betStatus != FilterBetStatus.All

}
