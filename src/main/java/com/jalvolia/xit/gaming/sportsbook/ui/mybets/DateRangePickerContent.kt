/*
 * Composable that builds the picker header from callbacks and picker state passed in, and keeps no
 * state of its own. The close icon runs HidePickerAction, which only hides the picker. The save
 * button runs ApplyDateRangeAction, which reads the current selection from dateRangePickerState,
 * dispatches SelectDateRange when both ends are set, and then hides the picker. Both handlers are
 * remembered, so recomposition reuses the same instances until their inputs change.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.ui.common.ButtonSize
import com.jalvolia.xit.gaming.core.ui.common.ButtonType
import com.jalvolia.xit.gaming.core.ui.common.DkButton
import com.jalvolia.xit.gaming.sportsbook.R

/**
 * Header row of the date range picker dialog with a close icon and a save button.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class DateRangePickerContent(
    private val hidePicker: () -> Unit,
    private val dateRangePickerState: DateRangePickerState,
    private val dispatch: (Action) -> Unit
) {
    @Composable
    operator fun invoke() {
        // SpaceBetween pins the icon to the start and the button to the end, and the row has no
        // bottom padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 16.dp, end = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is keyed only on hidePicker, because that is the only value the close handler
            // uses.
            val onCancelClick = remember(hidePicker) {
                HidePickerAction(
                    hidePicker = hidePicker
                )
            }
            // The content description is a fixed string rather than a string resource.
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "Close date picker",
                modifier = Modifier.clickable(onClick = onCancelClick),
                tint = dkColors.text.label
            )
            // This is keyed on all three inputs because ApplyDateRangeAction captures each of
            // them; dropping a key would leave the handler reading an old state or dispatching to
            // an old store.
            val onSaveClick = remember(dateRangePickerState, dispatch, hidePicker) {
                ApplyDateRangeAction(
                    state = dateRangePickerState,
                    hidePicker = hidePicker,
                    dispatch = dispatch
                )
            }
            // IntrinsicSize.Max sizes the button to its content instead of letting it stretch
            // across the row.
            DkButton(
                title = stringResource(id = R.string.my_bets_save),
                clickAction = onSaveClick,
                modifier = Modifier.width(IntrinsicSize.Max),
                type = ButtonType.Primary,
                size = ButtonSize.Small
            )
        }
    }
}
