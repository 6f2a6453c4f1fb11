/*
 * Builds the Compose UI for filtering and sorting the My Bets list: a quick status tab row, a
 * collapsible filter button, and a bottom sheet with sort, direction and date range choices plus a
 * custom date range picker dialog. Every composable reads from or dispatches to the store provided
 * by LocalMyBetsStore, so a user choice becomes a MyBetsActions value and the highlighted
 * selection comes back from store state rather than from local state. The sheet renders the
 * pending selection in newFilter and dispatches ApplyFilter only after its hide animation has
 * finished. Each tab row pairs enum keys with localized labels and resolves a clicked label back
 * to its key by matching values. The only local state is the flag that shows the date picker.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.core.ui.common.ButtonState
import com.jalvolia.xit.gaming.core.ui.common.ButtonType
import com.jalvolia.xit.gaming.core.ui.common.DkButton
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.core.ui.redux.rememberSelectedState
import com.jalvolia.xit.gaming.core.ui.redux.rememberState
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.compat.LocalMyBetsStore
import com.jalvolia.xit.gaming.sportsbook.ui.common.ScrollableTabs
import com.jalvolia.xit.gaming.sportsbook.ui.common.SecondaryTabStyle
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem
import com.jalvolia.xit.gaming.sportsbook.util.annotation.Pixel7ProPreview
import com.jalvolia.xit.gaming.sportsbook.util.composeextensions.circleLayout
import com.jalvolia.xit.gaming.sportsbook.util.composeextensions.conditional
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.DateRange
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.Direction
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.FilterBetStatus
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.SortType

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import kotlinx.coroutines.launch

/**
 * Pairs each status with its localized tab label. Because mapOf keeps insertion order, this order
 * is both the left-to-right tab order and the index base MyBetsQuickFilter uses. Labels must stay
 * distinct, because a click is resolved back to its key by matching the label text.
 */
@Composable
private fun betStatusMap(): Map<FilterBetStatus, String> = mapOf(
    FilterBetStatus.All to stringResource(R.string.my_bets_filter_bet_status_all),
    FilterBetStatus.CashOut to stringResource(R.string.my_bets_filter_bet_status_cashout),
    FilterBetStatus.Open to stringResource(R.string.my_bets_filter_bet_status_open),
    FilterBetStatus.Live to stringResource(R.string.my_bets_filter_bet_status_live),
    FilterBetStatus.Settled to stringResource(R.string.my_bets_filter_bet_status_settled),
    FilterBetStatus.Won to stringResource(R.string.my_bets_filter_bet_status_won),
    FilterBetStatus.Lost to stringResource(R.string.my_bets_filter_bet_status_lost)
)

@Composable
fun MyBetsQuickFilter() {
    val coroutineScope = rememberCoroutineScope()
    val quickFilterStatus by rememberSelectedState(LocalMyBetsStore,
        CurrentFilterState,
        coroutineScope
    )
    val dispatch = rememberDispatch(LocalMyBetsStore)

    // Rebuilt on every composition, because stringResource needs a composable context and cannot
    // be called inside remember's calculation.
    val betStatusMap = betStatusMap()
    // Remembered with no keys, so the items are built once from the first map and reused on later
    // recompositions.
    val betStatusTabItems =
        remember { betStatusMap.values.map { TabItem(title = it) } }
    // The selected index comes from looking up the current status's label among the map values;
    // for example, Open maps to its label, which sits at index 2. A status missing from the map
    // gives null, and indexOf(null) returns -1.
    ScrollableTabs(
        tabItems = betStatusTabItems,
        selectedTabIndex = betStatusMap.values.indexOf(betStatusMap[quickFilterStatus]),
        tabsStyle = SecondaryTabStyle,
        onClick = { tabItem ->
            betStatusMap.filter { it.value == tabItem.title }.keys.first().also {
                // The clicked label has already been matched back to its status key, and first()
                // always finds a match because every tab title comes from this same map. Tapping
                // the tab that is already active dispatches nothing, so repeated taps do not
                // re-send SelectBetStatus.
                if (it != quickFilterStatus) {
                    dispatch(MyBetsActions.SelectBetStatus(betStatus = it))
                }
            }
        },
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Expanded, shows a pill with the filter icon and a "Filters N" label; collapsed, shows only the
 * icon plus a circular count badge when counter is above zero. A tap anywhere on it dispatches
 * OpenFilter, and the sheet itself is shown elsewhere in response to that action.
 */
@Composable
fun MyBetsFilterButton(
    isExpanded: Boolean,
    counter: Int,
) {
    val dispatch = rememberDispatch(LocalMyBetsStore)
    // Providing null for LocalRippleConfiguration turns off the ripple for every clickable inside,
    // so taps on the pill and the badge area show no ripple.
    CompositionLocalProvider(
        LocalRippleConfiguration provides null,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacingDimensions.xl),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // This outer Box is clickable as well, so a tap on the badge area also opens the
                // filter. It is also the Box that the badge aligns to at its top end.
                Box(modifier = Modifier
                    .clickable { dispatch(MyBetsActions.OpenFilter) }
                ) {
                    Box(modifier = Modifier.padding(spacingDimensions.xx_small)) {
                        Row(
                            modifier = Modifier
                                .clickable { dispatch(MyBetsActions.OpenFilter) }
                                .background(dkColors.objects.buttonContrast, RoundedCornerShape(48))
                                .conditional(counter > 0) {
                                    padding(end = spacingDimensions.medium)
                                }
                                .padding(spacingDimensions.small),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The icon takes the highlight color only when the button is collapsed
                            // and the count is nonzero, which matches when the badge appears. When
                            // expanded, the count moves into the label, so the icon keeps the
                            // normal button text color.
                            Icon(
                                painter = painterResource(R.drawable.ic_filter),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(spacingDimensions.medium)
                                    .rotate(90f),
                                tint = if (isExpanded.not() && counter != 0) dkColors.objects.buttonFilter else dkColors.text.button
                            )
                            // The label animates in and out as isExpanded changes, so the pill
                            // grows and shrinks instead of jumping between sizes.
                            AnimatedVisibility(visible = isExpanded) {
                                val title = stringResource(R.string.my_bets_filters)
                                // With counter 3 the text is the Filters title followed by " 3";
                                // with 0 the title is shown alone.
                                Text(
                                    text = if (counter > 0) "$title $counter" else title,
                                    modifier = Modifier.padding(start = spacingDimensions.xx_small),
                                    color = dkColors.text.button,
                                    style = sairaTypography.body1
                                )
                            }
                        }
                    }
                    // The badge shows only while collapsed, because the expanded label already
                    // carries the count.
                    if (isExpanded.not() && counter > 0) {
                        Text(
                            text = "$counter",
                            modifier = Modifier
                                .background(
                                    dkColors.objects.buttonFilter,
                                    CircleShape
                                )
                                .circleLayout()
                                .align(Alignment.TopEnd),
                            color = dkColors.text.default,
                            style = sairaTypography.tag
                        )
                    }
                }
            }
        }
    )
}

/**
 * MyBetsFilter
 * Filter for My Bets screen
 */
@ExperimentalMaterial3Api
@Composable
fun MyBetsFilter(
    filterState: SheetState
) {
    // Every section reads state.value.newFilter, so a selection dispatched by any section
    // recomposes the sheet with the new highlight.
    val state = rememberState(LocalMyBetsStore)
    val dispatch = rememberDispatch(LocalMyBetsStore)

    // Created here and passed to DateRangeSection, which sets it when the custom tab is tapped;
    // the dialog below clears it again through onHide.
    val shouldShowDatePicker = remember { mutableStateOf(false) }

    // Remembered against dispatch so the sheet's dismiss callback keeps one identity across
    // recompositions. A swipe down or a tap outside the sheet dispatches CloseFilter without
    // ApplyFilter.
    val onClose = remember(dispatch) {
        { dispatch(MyBetsActions.CloseFilter) }
    }

    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = filterState,
        containerColor = dkColors.objects.background
    ) {
        Column(
            modifier = Modifier.padding(bottom = spacingDimensions.xl),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The sheet state is handed to the title and button sections so that their close and
            // apply actions can run the hide animation before dispatching.
            TitleSection(filterState)

            Spacer(Modifier.height(spacingDimensions.large))

            // Sort By Section
            SortBySection(state.value.newFilter.sortType)

            Divider(
                modifier = Modifier.padding(spacingDimensions.medium),
                thickness = 1.dp,
                color = dkColors.objects.divider
            )

            // Direction Section
            DirectionSection(state.value.newFilter.direction)

            Divider(
                modifier = Modifier.padding(spacingDimensions.medium),
                thickness = 1.dp,
                color = dkColors.objects.divider
            )

            // Date range
            DateRangeSection(state.value.newFilter.dateRange, shouldShowDatePicker)

            Spacer(Modifier.height(88.dp))

            ButtonSection(filterState)
        }
    }

    // The dialog is composed outside the sheet content and stays on screen only while the flag is
    // true.
    if (shouldShowDatePicker.value) {
        // Seeds the picker with the pending custom range. Any preset range yields null for both
        // start and end, so the picker opens with nothing selected.
        val startDate = when (state.value.newFilter.dateRange) {
            is DateRange.Custom -> {
                (state.value.newFilter.dateRange as DateRange.Custom).dateFrom.time
            }

            else -> {
                null
            }
        }

        val endDate = when (state.value.newFilter.dateRange) {
            is DateRange.Custom -> {
                (state.value.newFilter.dateRange as DateRange.Custom).dateTo.time
            }

            else -> {
                null
            }
        }

        // Keyed on the MutableState instance, which is itself remembered, so this lambda is
        // created once for as long as the dialog stays shown.
        val onHide = remember(shouldShowDatePicker) {
            {
                shouldShowDatePicker.value = false
            }
        }

        DateRangePickerDialog(startDate, endDate, onHide)
    }
}

/**
 * Apply closes the dialog and dispatches SelectDateRange with a Custom range built from the picked
 * millis. Cancel and dismiss only close it, leaving the store's range unchanged.
 */
@ExperimentalMaterial3Api
@Composable
private fun DateRangePickerDialog(startDate: Long? = null, endDate: Long? = null, hidePicker: () -> Unit) {
    val dispatch = rememberDispatch(LocalMyBetsStore)

    val dateRangePickerState = rememberDateRangePickerState(
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long) = DateRangeNotInFuture(utcTimeMillis)
        },
    )

    // Keyed on the picker state, so this block runs once for that state. The preset selection is
    // applied on first composition only, and later picks are not overwritten on recomposition.
    // Both dates must be non-null; a half range leaves the picker empty.
    remember(dateRangePickerState) {
        startDate?.let {
            endDate?.let {
                dateRangePickerState.setSelection(startDateMillis = startDate, endDateMillis = endDate)
            }
        }
    }

    DatePickerDialog(
        onDismissRequest = remember(hidePicker) {
            {
                hidePicker()
            }
        },
        confirmButton = {},
        colors = DatePickerDefaults.colors(containerColor = dkColors.objects.background2)
    ) {
        // Cancel and Apply live in this title slot, so the dialog's own confirm button is left
        // empty. The selectable dates above disable any day whose millis are later than now.
        DateRangePicker(
            state = dateRangePickerState,
            colors = DatePickerDefaults.colors(
                containerColor = dkColors.objects.background2,
                dayContentColor = dkColors.text.default,
                selectedDayContainerColor = dkColors.objects.buttonOnCard,
                selectedDayContentColor = dkColors.objects.iconGreen,
                dayInSelectionRangeContainerColor = dkColors.objects.toastButton,
                dayInSelectionRangeContentColor = dkColors.text.default,
                todayDateBorderColor = dkColors.objects.iconGreen,
                todayContentColor = dkColors.objects.iconGreen
            ),
            title = {
                Column {
                    Divider(
                        modifier = Modifier.padding(top = 28.dp, bottom = 16.dp),
                        thickness = 1.dp,
                        color = dkColors.objects.dividerContrast
                    )

                    // Clear action button
                    DkClearActionButton {
                        // Clearing both ends also disables Apply below, because its state checks
                        // the selected millis for null.
                        dateRangePickerState.setSelection(null, null)
                    }

                    Divider(
                        modifier = Modifier.padding(top = 16.dp, bottom = 20.dp),
                        thickness = 1.dp,
                        color = dkColors.objects.dividerContrast
                    )


                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = spacingDimensions.large,
                                end = spacingDimensions.large,
                                bottom = spacingDimensions.large
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Cancel only closes the dialog; no action is dispatched, so the filter
                        // keeps its previous date range.
                        DkButton(
                            title = stringResource(R.string.my_bets_button_cancel),
                            clickAction = remember(hidePicker) {
                                {
                                    hidePicker()
                                }
                            },
                            modifier = Modifier.weight(1f),
                            type = ButtonType.Ghost
                        )

                        Spacer(Modifier.width(10.dp))

                        // Apply stays Disabled until both ends are picked. On tap it closes the
                        // dialog first and then sends the picked millis, wrapped as Date values,
                        // as a DateRange.Custom.
                        DkButton(
                            title = stringResource(R.string.my_bets_button_apply),
                            clickAction = {
                                hidePicker()
                                dispatch(
                                    MyBetsActions.SelectDateRange(DateRange.Custom(
                                        Date(
                                            dateRangePickerState.selectedStartDateMillis
                                                ?: 0L
                                        ),
                                        Date(dateRangePickerState.selectedEndDateMillis ?: 0L)
                                    ))
                                )
                            },
                            modifier = Modifier.weight(1f),
                            type = ButtonType.Primary,
                            state = if (dateRangePickerState.selectedStartDateMillis == null || dateRangePickerState.selectedEndDateMillis == null) ButtonState.Disabled else ButtonState.Active
                        )
                    }
                }
            },
            showModeToggle = false
        )
    }
}

/**
 * The close icon starts the sheet's hide animation in a coroutine, and CloseFilter is dispatched
 * only after that job ends.
 */
@ExperimentalMaterial3Api
@Composable
private fun TitleSection(filterState: SheetState) {
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalMyBetsStore)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacingDimensions.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.my_bets_filters),
            color = dkColors.text.display,
            style = sairaTypography.display3
        )
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "close filter",
            modifier = Modifier.clickable {
                coroutineScope.launch {
                    filterState.hide()
                }.invokeOnCompletion {
                    // invokeOnCompletion also runs when the hide job is cancelled, for example if
                    // the sheet is dragged mid-animation. The isVisible check keeps CloseFilter
                    // from firing while the sheet is still on screen.
                    if (!filterState.isVisible) {
                        dispatch(MyBetsActions.CloseFilter)
                    }
                }
            }
        )
    }
}

@ExperimentalMaterial3Api
@Composable
private fun ButtonSection(filterState: SheetState) {
    // hasUnsavedFilters comes from store state, so the Clear button turns active or disabled as
    // selections change.
    val state = rememberState(LocalMyBetsStore)
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalMyBetsStore)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacingDimensions.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        DkButton(
            title = stringResource(R.string.my_bets_button_clear),
            clickAction = remember(dispatch) {
                {
                    // Clear dispatches ClearFilter and leaves the sheet open, so the reset
                    // selections show right away in the sections above.
                    dispatch(MyBetsActions.ClearFilter)
                }
            },
            modifier = Modifier.weight(1f),
            type = ButtonType.Secondary,
            state = if (state.value.hasUnsavedFilters) ButtonState.Active else ButtonState.Disabled
        )
        Spacer(Modifier.width(10.dp))
        DkButton(
            title = stringResource(R.string.my_bets_button_apply),
            clickAction = {
                coroutineScope.launch {
                    // Apply follows the same hide-then-check order as the close icon: ApplyFilter
                    // is dispatched only once the hide job has ended with the sheet no longer
                    // visible.
                    filterState.hide()
                }.invokeOnCompletion {
                    if (!filterState.isVisible) {
                        dispatch(MyBetsActions.ApplyFilter)
                    }
                }
            },
            modifier = Modifier.weight(1f),
            type = ButtonType.Primary,
        )
    }
}

/**
 * The entry order here is the sort tab order, so DateSettled, for example, is tab index 2.
 */
@Composable
private fun sortByMap(): Map<SortType, String> = mapOf(
    SortType.DatePlaced to stringResource(R.string.my_bets_filter_sort_by_date_placed),
    SortType.EventDate to stringResource(R.string.my_bets_filter_sort_by_event_date),
    SortType.DateSettled to stringResource(R.string.my_bets_filter_sort_by_date_settled),
    SortType.Winnings to stringResource(R.string.my_bets_filter_sort_by_winnings),
    SortType.Odds to stringResource(R.string.my_bets_filter_sort_by_odds)
)

@Composable
private fun SortBySection(selectedSortType: SortType) {
    val dispatch = rememberDispatch(LocalMyBetsStore)
    val sortByMap = sortByMap()
    Text(
        text = stringResource(R.string.my_bets_sort_by),
        modifier = Modifier.padding(horizontal = spacingDimensions.medium),
        color = dkColors.text.label,
        style = sairaTypography.header2
    )
    Spacer(Modifier.width(spacingDimensions.xx_small))
    // Not remembered, so the tab items are rebuilt from the current labels on every composition.
    val sortByTabItems = sortByMap.values.map { TabItem(title = it) }
    // The highlighted tab is found by the label of selectedSortType; a sort type missing from the
    // map gives index -1.
    ScrollableTabs(
        tabItems = sortByTabItems,
        selectedTabIndex = sortByMap.values.indexOf(sortByMap[selectedSortType]),
        tabsStyle = SecondaryTabStyle,
        onClick = { tabItem ->
            sortByMap.filter { it.value == tabItem.title }.keys.first().also {
                // Unlike the quick filter, this dispatches SelectSortBy even when the tapped tab
                // is already selected.
                dispatch(MyBetsActions.SelectSortBy(sortType = it))
            }
        },
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Descending comes first, so it is index 0 and Ascending is index 1 in both the map and the tab
 * list below.
 */
@Composable
private fun directionMap(): Map<Direction, String> = mapOf(
    Direction.Descending to stringResource(R.string.my_bets_filter_direction_descending),
    Direction.Ascending to stringResource(R.string.my_bets_filter_direction_ascending)
)

@Composable
private fun DirectionSection(selectedDirection: Direction) {
    val dispatch = rememberDispatch(LocalMyBetsStore)
    val directionMap = directionMap()
    Text(
        text = stringResource(R.string.my_bets_direction),
        modifier = Modifier.padding(horizontal = spacingDimensions.medium),
        color = dkColors.text.label,
        style = sairaTypography.header2
    )
    Spacer(Modifier.width(spacingDimensions.xx_small))
    // Tabs are listed in the same order as directionMap, because selectedTabIndex below is taken from
    // the map's order.
    val directionTabItems =
        listOf(
            TabItem(
                title = directionMap.getValue(Direction.Descending),
                icon = painterResource(R.drawable.ic_sort_descending)
            ),
            TabItem(
                title = directionMap.getValue(Direction.Ascending),
                icon = painterResource(R.drawable.ic_sort_ascending)
            )
        )
    // For example, selectedDirection Ascending looks up its label, which sits at position 1 of the
    // map values, and highlights the second tab.
    ScrollableTabs(
        tabItems = directionTabItems,
        selectedTabIndex = directionMap.values.indexOf(directionMap[selectedDirection]),
        tabsStyle = SecondaryTabStyle,
        onClick = { tabItem ->
            directionMap.filter { it.value == tabItem.title }.keys.first().also {
                // The tapped title maps back to its Direction key, and first() finds a match
                // because both tab titles come from directionMap.
                dispatch(MyBetsActions.SelectDirection(direction = it))
            }
        },
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Only the three preset ranges have fixed labels. Custom carries its own dates, so it is left out
 * here and its tab is built separately in DateRangeSection.
 */
@Composable
private fun dateRangeMap(): Map<DateRange, String> = mapOf(
    DateRange.All to stringResource(R.string.my_bets_filter_date_range_all),
    DateRange.Last7Days to stringResource(R.string.my_bets_filter_date_range_last_7_days),
    DateRange.Last30Days to stringResource(R.string.my_bets_filter_date_range_last_30_days)
)

@Composable
private fun DateRangeSection(selectedDateRange: DateRange, shouldShowDatePicker: MutableState<Boolean>) {
    val dispatch = rememberDispatch(LocalMyBetsStore)
    val datePickerMap = dateRangeMap()
    Text(
        text = stringResource(R.string.my_bets_date_range),
        modifier = Modifier.padding(horizontal = spacingDimensions.medium),
        color = dkColors.text.label,
        style = sairaTypography.header2
    )
    Spacer(Modifier.width(spacingDimensions.xx_small))
    // The fourth tab shows the chosen custom range, such as "Mar 05 - Mar 12", when one is
    // selected, and the generic custom label otherwise.
    val datePickerTabItems = listOf(
        TabItem(title = datePickerMap.getValue(DateRange.All)),
        TabItem(title = datePickerMap.getValue(DateRange.Last7Days)),
        TabItem(title = datePickerMap.getValue(DateRange.Last30Days)),
        when (selectedDateRange) {
            is DateRange.Custom -> {
                TabItem(
                    title = formatDateRange(
                        from = selectedDateRange.dateFrom,
                        to = selectedDateRange.dateTo
                    ),
                    icon = painterResource(R.drawable.ic_calendar)
                )
            }

            else -> TabItem(
                title = stringResource(R.string.my_bets_filter_date_range_custom),
                icon = painterResource(R.drawable.ic_calendar)
            )
        }
    )
    // The indices are hard-coded to the list order above. Because this when is used as an
    // expression, it must cover every DateRange case.
    ScrollableTabs(
        tabItems = datePickerTabItems,
        selectedTabIndex = when (selectedDateRange) {
            DateRange.All -> 0
            DateRange.Last7Days -> 1
            DateRange.Last30Days -> 2
            is DateRange.Custom -> 3
        },
        tabsStyle = SecondaryTabStyle,
        onClick = { tabItem ->
            datePickerMap.filter { it.value == tabItem.title }.keys.firstOrNull().also {
                // The fourth tab's title never appears among datePickerMap values, so the lookup
                // yields null and the picker opens instead of an action being dispatched. Tapping
                // that tab while a custom range is active reopens the picker, prefilled, to edit
                // it.
                if (it != null) {
                    dispatch(
                        MyBetsActions.SelectDateRange(
                            dateRange = it
                        )
                    )
                } else {
                    shouldShowDatePicker.value = true
                }
            }
        },
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Formats in UTC with the default locale and no year, for example "Mar 05 - Mar 12". Ranges
 * from different years show no difference in year.
 */
private fun formatDateRange(from: Date, to: Date): String {
    // A new SimpleDateFormat is made on each call, because the class holds mutable parsing state
    // and cannot be shared safely across threads.
    val simpleDateFormat = SimpleDateFormat("MMM dd")
    // Date picker millis mark midnight UTC, so formatting in UTC shows the picked day. In a UTC−5
    // zone, the millis for Mar 5 00:00 UTC would otherwise render as "Mar 04".
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return "${simpleDateFormat.format(from)} - ${simpleDateFormat.format(to)}"
}
