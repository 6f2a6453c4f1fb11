/*
 * Turns the picker's chosen start and end days into a custom date range for My Bets, dispatches it
 * as a SelectDateRange action, then closes the picker. It is used as the save button's click
 * handler in DateRangePickerContent.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.DateRange
import java.util.Calendar
import java.util.Date

@OptIn(ExperimentalMaterial3Api::class)
internal class ApplyDateRangeAction(
    private val state: DateRangePickerState,
    private val hidePicker: () -> Unit,
    private val dispatch: (Action) -> Unit
) : () -> Unit {

    override fun invoke() {
        val startDate = state.selectedStartDateMillis
        val endDate = state.selectedEndDateMillis
        // If either end of the range is still unselected, nothing is dispatched, but the picker is
        // still closed below.
        if (startDate != null && endDate != null) {
            // This stretches the end to the last second of its day, so bets placed later that day
            // still fall inside the range; an end value at 00:00:00 becomes 23:59:59.
            val endOfDay = Calendar.getInstance().apply {
                timeInMillis = endDate
                add(Calendar.HOUR, 23)
                add(Calendar.MINUTE, 59)
                add(Calendar.SECOND, 59)
            }
            dispatch(
                MyBetsActions.SelectDateRange(
                    DateRange.Custom(Date(startDate), endOfDay.time)
                )
            )
        }
        hidePicker()
    }
}
