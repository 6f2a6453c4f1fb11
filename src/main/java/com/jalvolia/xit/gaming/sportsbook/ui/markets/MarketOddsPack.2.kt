/*
 * Renders a market's outcomes as rows of OddsPackRow in Jetpack Compose, in one of three layouts.
 * The view-model entry point picks a two-row head-to-head layout when any outcome is head-to-head,
 * then a parlay layout with a leg header per row when any outcome has parlay labels, and otherwise
 * the general grid. The general and parlay grids page rows the same way. The row count comes from
 * the outcome and column counts, a remembered visible-row count resets when the outcome count
 * changes, and a footer grows or collapses that count. Per-row expansion lives in a remembered
 * state map keyed by the outcome ids.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.markets

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.model.Outcome
import com.jalvolia.xit.gaming.sportsbook.ui.OddsPackRow
import com.jalvolia.xit.gaming.sportsbook.ui.ParlayLeg
import com.jalvolia.xit.gaming.sportsbook.ui.scoreboards.AtOrVersusDivider
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.OddsPackViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.SideLabelViewModel

/**
 * The branch order decides ties: a list holding both head-to-head and parlay-labelled outcomes
 * goes to the head-to-head layout. That layout gets neither widthFixed nor rowsToExpand.
 */
@Composable
fun MarketOddsPack(
    viewModel: OddsPackViewModel,
    modifier: Modifier = Modifier,
    widthFixed: Boolean = false,
    rowsToExpand: Int = 20,
) {
    when {
        viewModel.outcomes.any { it.isHeadToHead } -> {
            HeadToHeadMarketOddsPack(
                viewModel.outcomes,
                viewModel.cols,
                modifier,
                leftSideLabels = viewModel.leftSideLabels,
            )
        }

        // Only reached when no outcome is head-to-head. Here the view model's label becomes the
        // leg header's market label, and the side labels and divider flag are not passed.
        viewModel.outcomes.any { it.hasParlayLabels } -> {
            ParlayOddsPack(
                viewModel.outcomes,
                viewModel.cols,
                modifier,
                viewModel.collapsedOutcomes,
                widthFixed,
                viewModel.maxCollapsedRows,
                rowsToExpand,
                viewModel.label,
            )
        }

        else -> {
            // isDividerVisible comes from the view model here, so the overload's default of
            // !widthFixed is not used on this path.
            MarketOddsPack(
                viewModel.outcomes,
                viewModel.cols,
                modifier,
                viewModel.collapsedOutcomes,
                widthFixed,
                viewModel.maxCollapsedRows,
                rowsToExpand,
                viewModel.leftSideLabels,
                viewModel.isDividerVisible,
            )
        }
    }
}

/**
 * General grid: shows up to maxRows rows, with a footer to page more in or collapse back, then an
 * optional bottom spacer and divider when the width is not fixed.
 */
@Composable
fun MarketOddsPack(
    outcomes: List<OutcomeViewModel>,
    cols: Int,
    modifier: Modifier = Modifier,
    collapsedOutcomes: List<List<OutcomeViewModel>>? = null,
    widthFixed: Boolean = false,
    maxCollapsedRows: Int = 5,
    rowsToExpand: Int = 20,
    leftSideLabels: List<SideLabelViewModel>? = null,
    isDividerVisible: Boolean = !widthFixed,
) {
    // Ceiling division gives the total row count; for example, 11 outcomes in 2 columns gives (11
    // + 1) / 2 = 6 rows.
    val defaultMax = (outcomes.size + cols - 1) / cols.coerceAtLeast(1)
    // Starts collapsed at the smaller of the limit and the real row count, so 6 rows with a limit
    // of 5 shows 5. Keyed on outcomes.size only, so a change in column count or limit keeps the
    // current value.
    var maxRows by remember(key1 = outcomes.size) {
        mutableStateOf(minOf(maxCollapsedRows, defaultMax))
    }
    Column(modifier = modifier.animateContentSize()) {
        // Outcomes with no outcome or no id add an empty entry, so the key changes whenever the id
        // sequence changes, and the expansion map is then rebuilt.
        val viewModelsId =
            outcomes.map { it.outcome?.id ?: "" }.toString()
        val mutableStateMapExpansion = remember(key1 = viewModelsId) {
            // Only row 0 gets a starting entry, set from whether collapsedOutcomes has any
            // element. Every other row reads as not expanded until its row callback stores a
            // value.
            mutableStateMapOf(0 to (collapsedOutcomes?.any()).orDefault(false))
        }
        // If any side label has an image, every row is told to show the image column.
        val displayImage = leftSideLabels?.any { it.imageUrl != null } == true
        // Each row gets the whole outcome list plus its index. It counts as on screen when it is
        // row 0 or its expansion entry is true. A missing side label at that index becomes
        // SideLabelViewModel(""), and the label is null when no side labels are given.
        repeat(maxRows) {
            OddsPackRow(
                rowIndex = it,
                viewModels = outcomes,
                collapsedOutcomes = collapsedOutcomes?.getOrNull(it),
                maxCols = cols,
                maxRows = maxRows,
                widthFixed = widthFixed,
                screenSayCondition = it == 0 || (mutableStateMapExpansion[it] ?: false),
                displayImage = displayImage,
                leftSideLabel = leftSideLabels?.getOrElse(it) { SideLabelViewModel("") },
                entireExpandedRowState = mutableStateMapExpansion[it] ?: false,
                changedExpandStateEntireRow = { expandedState ->
                    mutableStateMapExpansion[it] = expandedState
                },
            )
            // The spacing goes only between rows, never after the last one.
            if (it < maxRows - 1) {
                Spacer(modifier = Modifier.height(OddsPackDimensions.spacing))
            }
        }

        // Show more rows while some are hidden, otherwise offer collapsing back
        if (defaultMax > maxRows) {
            // Each tap adds rowsToExpand rows, capped at the total: with 30 rows, a limit of 5 and
            // a step of 20, the count goes 5 → 25 → 30.
            MarketFooter(
                Modifier.padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 4.dp),
                showHideSelections = false,
                containSearch = false,
                onShowHide = {
                    maxRows = minOf(defaultMax, maxRows + rowsToExpand)
                },
            )
        } else if (defaultMax > maxCollapsedRows && defaultMax == maxRows) {
            // Shown only once every row is visible and there are more rows than the collapsed
            // limit. A tap snaps back to the limit. When the total is at or below the limit,
            // neither footer appears.
            MarketFooter(
                Modifier.padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 4.dp),
                showHideSelections = true,
                containSearch = true,
                onShowHide = {
                    maxRows = maxCollapsedRows
                },
            )
        }

        // The bottom spacer and divider apply only when the width is not fixed, and the divider
        // also needs isDividerVisible.
        if (!widthFixed) {
            Spacer(
                modifier = Modifier
                    .height(16.dp)
                    .fillMaxWidth(),
            )
            if (isDividerVisible) {
                Divider(
                    color = dkColors.objects.divider,
                )
            }
        }
    }
}

/**
 * Always draws exactly two rows, index 0 and 1, whatever the outcome count. There is no paging or
 * expansion state, and width is forced to fixed.
 */
@Composable
fun HeadToHeadMarketOddsPack(
    outcomes: List<OutcomeViewModel>,
    cols: Int,
    modifier: Modifier = Modifier,
    collapsedOutcomes: List<List<OutcomeViewModel>>? = null,
    leftSideLabels: List<SideLabelViewModel>? = null,
) {
    Column(modifier = modifier.animateContentSize()) {
        val displayImage = leftSideLabels?.any { it.imageUrl != null } == true
        // The box height is two standard rows plus one gap, so the CenterStart-aligned divider
        // sits level with the gap between the rows. The divider is drawn first, so the rows draw
        // over it.
        Box(
            modifier = Modifier.height(OddsPackDimensions.heightStandard * 2 + OddsPackDimensions.spacing),
            contentAlignment = Alignment.CenterStart,
        ) {
            AtOrVersusDivider(
                MarketOddsPackDimensions.imageSize,
                displayImage,
                true,
            )
            Column {
                // Only the first row is marked as on screen; the second passes false.
                OddsPackRow(
                    rowIndex = 0,
                    viewModels = outcomes,
                    collapsedOutcomes = collapsedOutcomes?.getOrNull(0),
                    maxCols = cols,
                    maxRows = 2,
                    widthFixed = true,
                    screenSayCondition = true,
                    displayImage = displayImage,
                    leftSideLabel = leftSideLabels?.getOrElse(0) { SideLabelViewModel("") },
                )

                Spacer(modifier = Modifier.height(OddsPackDimensions.spacing))

                OddsPackRow(
                    rowIndex = 1,
                    viewModels = outcomes,
                    collapsedOutcomes = collapsedOutcomes?.getOrNull(1),
                    maxCols = cols,
                    maxRows = 2,
                    widthFixed = true,
                    screenSayCondition = false,
                    displayImage = displayImage,
                    leftSideLabel = leftSideLabels?.getOrElse(1) { SideLabelViewModel("") },
                )
            }
        }
    }
}

/**
 * Pages rows like the general grid, with these differences. Rows are spaced by 16 dp through the
 * column arrangement, each row has a leg header and a divider below it, rows are flagged
 * head-to-head and always on screen, and there are no side labels.
 */
@Composable
private fun ParlayOddsPack(
    outcomes: List<OutcomeViewModel>,
    cols: Int,
    modifier: Modifier = Modifier,
    collapsedOutcomes: List<List<OutcomeViewModel>>? = null,
    widthFixed: Boolean = false,
    maxCollapsedRows: Int = 5,
    rowsToExpand: Int = 20,
    marketLabel: String? = null,
) {
    val defaultMax = (outcomes.size + cols - 1) / cols.coerceAtLeast(1)
    var maxRows by remember(key1 = outcomes.size) {
        mutableStateOf(minOf(maxCollapsedRows, defaultMax))
    }
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        val viewModelsId =
            outcomes.map { it.outcome?.id ?: "" }.toString()
        val mutableStateMapExpansion = remember(key1 = viewModelsId) {
            mutableStateMapOf(0 to (collapsedOutcomes?.any()).orDefault(false))
        }
        repeat(maxRows) {
            // The leg header uses the first outcome of the row, split on ", ". For example,
            // "Player 1, Player 1" gives two names. When no outcome exists at that index, the
            // header is skipped.
            val legName = outcomes.getOrNull(it * cols)?.label?.split(", ")
            if (legName != null) {
                ParlayLeg(
                    legName = legName,
                    marketLabel = marketLabel,
                )
            }

            // Read once, so the value passed to the row matches the value the callback later
            // overwrites for this index.
            val entireExpandedRowState = mutableStateMapExpansion[it] ?: false
            OddsPackRow(
                rowIndex = it,
                viewModels = outcomes,
                collapsedOutcomes = collapsedOutcomes?.getOrNull(it),
                maxCols = cols,
                maxRows = maxRows,
                widthFixed = widthFixed,
                screenSayCondition = true,
                isHeadToHead = true,
                entireExpandedRowState = entireExpandedRowState,
                changedExpandStateEntireRow = { expandedState ->
                    mutableStateMapExpansion[it] = expandedState
                },
            )

            // A divider follows every row, the last one included.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = dkColors.objects.divider,
            )
        }

        // Show more rows while some are hidden, otherwise offer collapsing back
        if (defaultMax > maxRows) {
            // Same paging step as the general grid, but containSearch is left at its default.
            MarketFooter(
                Modifier.padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 4.dp),
                showHideSelections = false,
                onShowHide = {
                    maxRows = minOf(defaultMax, maxRows + rowsToExpand)
                },
            )
        } else if (defaultMax > maxCollapsedRows && defaultMax == maxRows) {
            // Collapses back to the limit, under the same fully-expanded condition as the general
            // grid.
            MarketFooter(
                Modifier.padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 4.dp),
                showHideSelections = true,
                onShowHide = {
                    maxRows = maxCollapsedRows
                },
            )
        }
    }
}

/**
 * 11 outcomes in 2 columns give 6 rows. The default limit of 5 shows 5, so the show-more footer
 * appears. widthFixed stays at its default false, so the divider shows too.
 */
@Preview
@Composable
fun MarketOddsPackWidthFixedPreview() {
    GamingTheme {
        MarketOddsPack(
            outcomes = (0..10).map {
                OutcomeViewModel(
                    outcome = Outcome(
                        OutcomeId = "$it",
                        Label = "Label $it",
                    ),
                    totalNumber = null,
                    isStale = false,
                )
            },
            cols = 2,
        )
    }
}

/**
 * Two outcomes over two columns, with no side labels, so no image column is requested.
 */
@Preview
@Composable
fun MarketOddsPackHeadToHeadPreview() {
    GamingTheme {
        HeadToHeadMarketOddsPack(
            outcomes = (0..1).map {
                OutcomeViewModel(
                    outcome = Outcome(
                        OutcomeId = "$it",
                        Label = "Label $it",
                    ),
                    totalNumber = null,
                    isStale = false,
                )
            },
            cols = 2,
        )
    }
}

/**
 * Two outcomes in two columns make one row. Its leg header splits the first label "Player 0,
 * Player 0" into two names.
 */
@Preview
@Composable
fun MarketOddsPackParlayPreview() {
    GamingTheme {
        ParlayOddsPack(
            outcomes = (0..1).map {
                val outcome = OutcomeViewModel(
                    outcome = Outcome(
                        OutcomeId = "$it",
                        Label = "Player $it, Player $it",
                    ),
                    totalNumber = null,
                    isStale = false,
                )
                // The flag is set after construction, so only the second outcome is marked as used
                // in a parlay.
                outcome.isBeingUsedInParlay = it == 1
                outcome
            },
            cols = 2,
            widthFixed = false,
        )
    }
}

/**
 * Four outcomes in two columns make 2 rows, below the limit of 5, so no footer is shown.
 */
@Preview
@Composable
fun MarketOddsPackPreview() {
    GamingTheme {
        MarketOddsPack(
            outcomes = (0..3).map {
                val outcome = OutcomeViewModel(
                    outcome = Outcome(
                        OutcomeId = "$it",
                        Label = "Player $it, Player $it",
                        IsSuspended = false,
                    ),
                    totalNumber = null,
                    isStale = false,
                )
                outcome.isBeingUsedInParlay = it == 1
                outcome
            },
            cols = 2,
            widthFixed = false,
        )
    }
}

/**
 * One column makes 4 rows, each with one collapsed outcome. Because collapsedOutcomes is not
 * empty, row 0 starts expanded.
 */
@Preview
@Composable
fun ExpandableMarketOddsPackPreview() {
    GamingTheme(darkTheme = true) {
        MarketOddsPack(
            outcomes = (0..3).map {
                val outcome = OutcomeViewModel(
                    outcome = Outcome(
                        OutcomeId = "$it",
                        Label = "Button $it",
                        IsSuspended = false,
                    ),
                    totalNumber = null,
                    isStale = false,
                )
                outcome.isBeingUsedInParlay = it == 1
                outcome
            },
            collapsedOutcomes = (0..3).map {
                listOf(OutcomeViewModel(
                    outcome = Outcome(
                        OutcomeId = "$it",
                        Label = "Button $it",
                        IsSuspended = false,
                    ),
                    totalNumber = null,
                    isStale = false,
                ))
            },
            cols = 1,
            widthFixed = false,
        )
    }
}
