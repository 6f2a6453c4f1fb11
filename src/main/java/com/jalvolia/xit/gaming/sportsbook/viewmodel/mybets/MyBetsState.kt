/*
 * Immutable Redux state for the My Bets screen: a load status, the applied filter, a staged filter
 * being edited, filter UI flags and optional social info. Status is a sealed hierarchy in which
 * only Success carries the bets list and paging details.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets

import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetFilter
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState

data class MyBetsState(
    val status: Status = Status.Loading,
    val currentFilter: BetFilter = BetFilter(),
    val newFilter: BetFilter = BetFilter(),
    val showFilter: Boolean = false,
    val showApplyFilterPopup: Boolean = false,
    val socialState: SocialState? = null
) {

    enum class LoadingType {
        LoadingNext,
        Refresh
    }

    sealed class Status {
        data class Success(
            val betsList: List<BetState>,
            val loadingType: LoadingType? = null,
            val canLoadNext: Boolean = false
        ) : Status()

        object Loading : Status()

        object Error : Status()

        object Login : Status()

        object NoBets : Status()

        object NoBetsByFilter : Status()
    }

    data class SocialState(val location: String)

    /**
     * Counts how many of sortType, dateRange and direction in the applied filter differ from a
     * default BetFilter, giving 0 to 3. For example, a changed sort and date range with the
     * default direction gives 2. The staged newFilter is not counted.
     */
    fun numberOfAppliedFilter(): Int {
        var numberOfAppliedFilter = 0
        if (currentFilter.sortType != BetFilter().sortType) numberOfAppliedFilter++
        if (currentFilter.dateRange != BetFilter().dateRange) numberOfAppliedFilter++
        if (currentFilter.direction != BetFilter().direction) numberOfAppliedFilter++
        return numberOfAppliedFilter
    }

    /**
     * True when an edit is staged but not applied, or when the applied filter reports isModified.
     */
    val hasUnsavedFilters: Boolean
        get() = newFilter != currentFilter || currentFilter.isModified()

}
