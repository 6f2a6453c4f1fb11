/*
 * Shows the progressive parlay pay table inside a bottom sheet: a header with a close icon above a
 * scrolling list of cards, one per PayTableItemState from the PayTableState store.
 * PayTableBottomSheetContent reads the store through LocalPayTableStore, so a store must be
 * provided for that key above it, as the preview does. It scrolls the list whenever the selected
 * leg count changes. Each card shows a column header row and then one RuleRow per rule, with the
 * same 65% split in both rows so the outcome, odds and pays columns line up. The get*String
 * helpers map each sealed view state to display text, and the rest are previews built from the
 * stories map.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.core.ui.redux.createStoreKey
import com.jalvolia.xit.gaming.core.ui.redux.rememberState
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.ui.common.bottomsheet.LocalBottomSheetState
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.common.TextBodyLarge
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable.stories.PayTableStories
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable.stories.payTablePreviewStore
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable.stories.payTableStoriesMap
import com.jalvolia.xit.gaming.sportsbook.util.annotation.FontScalePreviews
import com.jalvolia.xit.gaming.sportsbook.util.annotation.LongThemedPreview
import com.jalvolia.xit.gaming.sportsbook.util.annotation.Pixel7ProPreview
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.OddsViewState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.PayTableItemState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.PayTableState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.PayViewState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.RuleState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.RuleTitleViewState

/**
 * Key that rememberState reads in PayTableBottomSheetContent and that the preview binds to
 * payTablePreviewStore() with CompositionLocalProvider.
 */
val LocalPayTableStore = createStoreKey<PayTableState>()

/**
 * Smallest leg count that gets a scroll offset. Lower counts scroll to the top of the list.
 */
private const val minimumAmountOfSelection = 3

@Composable
fun PayTableBottomSheetContent(
    hideModalBottomSheet: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Delegated read: changes to the store's state recompose this function and may restart the
    // scroll effect below.
    val state by rememberState(LocalPayTableStore)

    val listState = rememberLazyListState()
    // Keyed only on selectedLegsAmount, so the effect restarts when that count changes. A new
    // payTableList with the same count does not scroll again.
    LaunchedEffect(state.selectedLegsAmount) {
        // Worked example: 5 selected legs gives 5 - 3 + 1 = 3, and 3 legs gives 1. Any count below
        // 3 gives 0. The result is clamped to 0 through list size, so a large count stops at the
        // index just past the last card. That index is the trailing spacer when the sheet is
        // expanded.
        val indexToScrollTo = if (state.selectedLegsAmount >= minimumAmountOfSelection) {
            state.selectedLegsAmount - minimumAmountOfSelection + 1
        } else {
            0
        }.coerceIn(0, state.payTableList.size)

        // scrollToItem jumps without animation and suspends within this effect's coroutine, which
        // is cancelled if the key changes again.
        listState.scrollToItem(indexToScrollTo)
    }

    Column(modifier.fillMaxSize()) {
        PayTableHeader(onCloseClick = hideModalBottomSheet)
        PayTableContent(
            list = state.payTableList,
            listState = listState,
        )
    }
}

@Composable
private fun PayTableContent(
    list: List<PayTableItemState>,
    listState: LazyListState,
    modifier: Modifier = Modifier,
) {
    // Null when no bottom sheet state is provided, as in previews. The fallback to Hidden then
    // leaves out the trailing spacer.
    val modalBottomSheetState = LocalBottomSheetState.current
    val currentValue = modalBottomSheetState?.currentValue ?: SheetValue.Hidden

    // BoxWithConstraints exposes maxHeight, which sizes the trailing spacer to the full available
    // height of this area.
    BoxWithConstraints {
        val verticalArrangement = Arrangement.spacedBy(spacingDimensions.small)
        val contentPadding = PaddingValues(bottom = spacingDimensions.medium)
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            state = listState,
            contentPadding = contentPadding,
            verticalArrangement = verticalArrangement,
        ) {
            // One card per item, in list order. This lines up with the index computed in
            // PayTableBottomSheetContent.
            items(list) { payTableItemState ->
                PayTableCard(state = payTableItemState)
            }
            // Extra room so the last cards can be scrolled to the top of the expanded sheet
            if (currentValue == SheetValue.Expanded) {
                item {
                    Spacer(Modifier.height(maxHeight))
                }
            }
        }
    }
}

@Composable
private fun PayTableHeader(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
) {
    // Remembered so the same interaction source survives recomposition. With indication set to
    // null below, the close icon shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = spacingDimensions.small),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all width not used by the icon, so a long localized title is
        // cut with an ellipsis on one line and does not push the icon off the row.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.progressive_parlay_pay_table_title).uppercase(),
            color = dkColors.text.default,
            style = sairaTypography.display3,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Icon(
            modifier = Modifier
                .size(spacingDimensions.large)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onCloseClick,
                ),
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.progressive_parlay_pay_table_close_button_description),
            tint = dkColors.text.default,
        )
    }
}

/**
 * Internal so the previews and showcase list can render single cards outside the sheet.
 */
@Composable
internal fun PayTableCard(
    state: PayTableItemState,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(spacingDimensions.small),
        colors = CardDefaults.cardColors(
            containerColor = dkColors.objects.cardBackground,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = spacingDimensions.xx_small,
        )
    ) {
        Column(
            modifier = Modifier.padding(spacingDimensions.medium),
        ) {
            // The title is formatted with state.legs and uppercased after formatting, so the
            // inserted number and any localized text are uppercased together.
            Text(
                text = stringResource(
                    R.string.progressive_parlay_card_header_title_with_picks,
                    state.legs,
                ).uppercase(),
                modifier = Modifier.padding(bottom = spacingDimensions.medium),
                color = dkColors.text.default,
                style = sairaTypography.header2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Rule rows sit below the padded title inside the same card column.
            PayTablePickWinningsColumn(state)
        }
    }
}

@Suppress("MagicNumber")
@Composable
private fun PayTablePickWinningsColumn(state: PayTableItemState) {
    // The header row is drawn first, then rules in their given order. With an empty rules list the
    // card shows only the column headers.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacingDimensions.small),
        horizontalAlignment = Alignment.Start,
    ) {
        RuleColumnHeadersRow(state)
        state.rules.forEach {
            RuleRow(it)
        }
    }
}

@Composable
private fun RuleColumnHeadersRow(
    state: PayTableItemState,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The outcome and odds headers share 65% of the width and the pays header takes the rest.
        // RuleRow uses the same fraction and padding so its values sit under these headers.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.65f)
                .padding(end = spacingDimensions.xx_small),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            TextBodyLarge(
                text = stringResource(R.string.progressive_parlay_pay_table_outcome_column),
                modifier = Modifier
                    .weight(1f)
                    .padding(end = spacingDimensions.xx_small),
                color = dkColors.text.at,
            )
            TextBodyLarge(
                text = stringResource(R.string.progressive_parlay_pay_table_odds_column),
                color = dkColors.text.at,
            )
        }
        // The pays header is formatted with defaultWagerAmount and right-aligned to match the pay
        // amounts in each RuleRow.
        TextBodyLarge(
            text = stringResource(
                R.string.progressive_parlay_pay_table_pays_column,
                state.defaultWagerAmount
            ),
            color = dkColors.text.at,
            textAlign = TextAlign.End,
        )
    }
}

@Suppress("MagicNumber")
@Composable
private fun RuleRow(state: RuleState) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Mirrors the 0.65f split in RuleColumnHeadersRow. Changing one without the other
        // misaligns the columns.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.65f)
                .padding(end = spacingDimensions.xx_small),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // The weighted title takes the free space in the 65% block, so the odds text sits at
            // that block's end.
            TextBodyLarge(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = spacingDimensions.xx_small),
                text = getTitleString(state.ruleTitleViewState)
            )
            TextBodyLarge(
                text = getOddsString(state.oddsViewState)
            )
        }
        // Right-aligned with the label color, so it stands apart from the default-colored outcome
        // and odds text.
        TextBodyLarge(
            text = getToPayString(state.payViewState),
            color = dkColors.text.label,
            textAlign = TextAlign.End,
        )
    }
}

@Composable
private fun getTitleString(stateTitle: RuleTitleViewState): String {
    // Used as an expression, so the when must cover every RuleTitleViewState subtype. A new
    // subtype will not compile until it gets a branch here.
    return when (stateTitle) {
        is RuleTitleViewState.AllWin -> {
            stringResource(
                R.string.progressive_parlay_pay_table_legs_win,
                stateTitle.legsCount
            )
        }

        is RuleTitleViewState.PotentialWin -> {
            // The string takes two arguments in order: winning legs first, then total legs.
            stringResource(
                R.string.progressive_parlay_pay_table_legs_of_win,
                stateTitle.winningLegs,
                stateTitle.legsCount
            )
        }

        is RuleTitleViewState.Lost -> {
            // Formatted with the minimum leg count needed to avoid a loss.
            stringResource(
                R.string.progressive_parlay_pay_table_less_than,
                stateTitle.minimumLegsCount
            )
        }
    }
}

@Composable
private fun getOddsString(odds: OddsViewState): String {
    // PotentialWin carries already formatted odds text, which is shown as is. ReturnWager and Lost
    // are single objects matched by equality, not by type.
    return when (odds) {
        is OddsViewState.PotentialWin -> odds.odds
        OddsViewState.ReturnWager -> stringResource(R.string.progressive_parlay_pay_table_return_wager)
        // A plain dash, not a string resource, so it is the same in every locale.
        OddsViewState.Lost -> "-"
    }
}

@Composable
private fun getToPayString(payViewState: PayViewState): String {
    // Only PotentialWin carries an amount. A losing rule shows the localized bet-loses text in the
    // pays column instead.
    return when (payViewState) {
        is PayViewState.PotentialWin -> payViewState.toPayAmount
        PayViewState.Lost -> stringResource(R.string.progressive_parlay_pay_table_bet_loses)
    }
}

@FontScalePreviews
@Composable
private fun PayTableCardFontScale() {
    GamingTheme {
        // first() throws if payTableStoriesMap is empty. The card shown is whichever story the
        // map's iteration order puts first.
        PayTableCard(state = payTableStoriesMap.values.first())
    }
}

@LongThemedPreview
@Composable
private fun PayTableCardFirstShowcase_FirstPart() {
    GamingTheme {
        val entries = payTableStoriesMap.entries.toList()
        // Integer division splits the stories. With 7 entries this half shows 3 and the second
        // part shows the remaining 4.
        PreviewList(entries.take(entries.size / 2))
    }
}

@LongThemedPreview
@Composable
private fun PayTableCardShowcase_SecondPart() {
    GamingTheme {
        val entries = payTableStoriesMap.entries.toList()
        // Drops the same size / 2 entries taken by the first part, so the two previews together
        // show each story once.
        PreviewList(entries.drop(entries.size / 2))
    }
}

@Pixel7ProPreview
@Composable
fun PayTableBottomSheetPreview() {
    GamingTheme {
        // Provides the preview store for the key that PayTableBottomSheetContent reads. No bottom
        // sheet state is provided, so the expanded-sheet spacer is not added.
        CompositionLocalProvider(LocalPayTableStore provides payTablePreviewStore()) {
            PayTableBottomSheetContent(hideModalBottomSheet = {})
        }
    }
}

@Composable
fun PayTableCardShowcase() {
    GamingTheme {
        PreviewList(payTableStoriesMap.entries.toList())
    }
}

@Composable
internal fun PreviewList(list: List<Map.Entry<PayTableStories, PayTableItemState>>) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(dkColors.background),
    ) {
        // Destructures each map entry and ignores the story key. Only the PayTableItemState is
        // rendered.
        items(list) { (_, payTableItemState) ->
            PayTableCard(state = payTableItemState)
        }
    }
}
