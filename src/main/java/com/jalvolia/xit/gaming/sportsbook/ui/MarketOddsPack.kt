/*
 * Renders betting outcomes as a grid of odds cells, laid out row by row with `cols` cells per row.
 * The entry that takes a view model picks one of two layouts. If any outcome is head-to-head, it
 * uses a fixed two-row layout with a divider. Otherwise it uses a paged layout that keeps the
 * visible row count in state and adds show-more and show-less footers. Each row can carry a side
 * label with an optional headshot and a chevron that reveals that row's collapsed outcomes beneath
 * it. Cells take outcomes at index row * cols + col, and any missing slot is filled with a default
 * outcome.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.core.ui.common.RemoteImage
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.util.extension.isNotNullOrEmpty
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.OutcomeViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.OddsPackViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.SideLabelViewModel
import kotlin.math.min

@Composable
fun MarketOddsPack(
    viewModel: OddsPackViewModel,
    modifier: Modifier = Modifier,
    widthFixed: Boolean = false,
    rowsToExpand: Int = 20,
) {
    // One head-to-head outcome is enough to switch the whole pack to the two-row layout. That path
    // passes no collapsed outcomes, so no chevrons appear, and it ignores widthFixed and
    // rowsToExpand.
    if (viewModel.outcomes.any { it.isHeadToHead }) {
        HeadToHeadMarketOddsPack(
            outcomes = viewModel.outcomes,
            cols = viewModel.cols,
            modifier = modifier,
            collapsedOutcomes = null,
            leftSideLabels = viewModel.leftSideLabels,
        )
    } else {
        MarketOddsPack(
            outcomes = viewModel.outcomes,
            cols = viewModel.cols,
            modifier = modifier,
            collapsedOutcomes = viewModel.collapsedOutcomes,
            widthFixed = widthFixed,
            maxCollapsedRows = viewModel.maxCollapsedRows,
            rowsToExpand = rowsToExpand,
            leftSideLabels = viewModel.leftSideLabels,
            isDividerVisible = viewModel.isDividerVisible,
        )
    }
}

/**
 * Shows the grid starting from maxCollapsedRows rows. Each show-more click adds rowsToExpand rows,
 * and show-less goes back to maxCollapsedRows. By default the bottom divider appears only when the
 * width is not fixed.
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
    // Ceiling division so a partial last row still counts; 7 outcomes in 3 columns give 3 rows.
    // cols must be above zero.
    val totalRows = (outcomes.size + cols - 1) / cols

    // Keyed on the outcome count, so pagination resets only when that count changes. For example,
    // maxCollapsedRows 5 with 3 total rows starts at 3.
    var displayRows by remember(outcomes.size) {
        mutableStateOf(min(maxCollapsedRows, totalRows))
    }

    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Joins the outcome ids into one string, with an empty string for an outcome that has
        // none. When that id list changes, the expand map is rebuilt.
        val key = outcomes.map { it.outcome?.id ?: "" }.toString()
        // Only row 0 is seeded, from whether collapsedOutcomes is non-empty. Rows with no entry
        // read as collapsed below.
        val rowExpandState = remember(key) {
            mutableStateMapOf<Int, Boolean>(
                0 to collapsedOutcomes?.isNotEmpty().orDefault(false),
            )
        }
        // Decided once for the whole pack, so every row reserves the headshot slot and the labels
        // stay aligned even when some labels have no image.
        val isLeftSideImageDisplayed = leftSideLabels?.any { it.imageUrl != null } ?: false

        for (row in 0..<displayRows) {
            // Top corners round on the first row and on any expanded row. When there are fewer
            // labels than rows, the extra rows get an empty label, which still takes the label
            // slot. The toggle lambda is remembered per row so it writes only that row's entry.
            OddsPackRow(
                row = row,
                outcomes = outcomes,
                collapsedOutcomes = collapsedOutcomes?.getOrNull(row),
                cols = cols,
                displayRows = displayRows,
                roundTopCorners = (row == 0) || rowExpandState[row] == true,
                widthFixed = widthFixed,
                isLeftSideImageDisplayed = isLeftSideImageDisplayed,
                leftSideLabel = leftSideLabels?.getOrElse(row) { SideLabelViewModel("") },
                isExpanded = rowExpandState[row] ?: false,
                onToggleExpand = remember(rowExpandState, row) {
                    { isExpanded -> rowExpandState[row] = isExpanded }
                },
            )

            // Gap only between rows, never after the last one.
            if (row < displayRows - 1) {
                Spacer(modifier = Modifier.height(OddsPackDimensions.spacing))
            }
        }

        // Shows more rows, capped at the total. With 30 rows, 5 shown and rowsToExpand 20, clicks
        // go 5 → 25 → 30.
        if (totalRows > displayRows) {
            MarketFooter(
                modifier = Modifier.padding(top = 20.dp, bottom = 4.dp),
                isShowLessButton = false,
                onClick = {
                    displayRows =
                        min(totalRows, displayRows + rowsToExpand)
                },
            )
        } else if (totalRows > maxCollapsedRows && totalRows == displayRows) {
            // Show-less appears only once every row is visible and there are more rows than the
            // collapsed limit. With 4 rows and a limit of 5, neither footer appears.
            MarketFooter(
                modifier = Modifier.padding(top = 20.dp, bottom = 4.dp),
                isShowLessButton = true,
                onClick = {
                    displayRows = maxCollapsedRows
                },
            )
        }

        // Fixed-width packs get no bottom spacer or divider.
        if (!widthFixed) {
            Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())

            if (isDividerVisible) {
                Divider(color = dkColors.objects.divider)
            }
        }
    }
}

/**
 * Always draws exactly two rows, 0 and 1, so outcomes past index 2 * cols - 1 are not shown. It
 * keeps no expand state and shows no footer.
 */
@Composable
fun HeadToHeadMarketOddsPack(
    outcomes: List<OutcomeViewModel>,
    cols: Int,
    modifier: Modifier = Modifier,
    collapsedOutcomes: List<List<OutcomeViewModel>>? = null,
    leftSideLabels: List<SideLabelViewModel>? = null,
) {
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val isLeftSideImageDisplayed = leftSideLabels?.any { it.imageUrl != null } ?: false
        // The box is as tall as two rows plus the gap between them. Its CenterStart alignment
        // centers the divider vertically at the start edge.
        Box(
            modifier = Modifier.height(
                OddsPackDimensions.heightStandard * 2 + OddsPackDimensions.spacing,
            ),
            contentAlignment = Alignment.CenterStart,
        ) {
            AtOrVersusDivider(
                MarketOddsPackDimensions.imageSize,
                isLeftSideImageDisplayed,
                true,
            )
            // Declared after the divider, so within the box the rows draw on top of it.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Passing displayRows = 2 makes row 1 the last row, so it gets the rounded bottom
                // corners and row 0 does not.
                OddsPackRow(
                    row = 0,
                    outcomes = outcomes,
                    collapsedOutcomes = collapsedOutcomes?.getOrNull(0),
                    cols = cols,
                    displayRows = 2,
                    roundTopCorners = true,
                    widthFixed = true,
                    isLeftSideImageDisplayed = isLeftSideImageDisplayed,
                    leftSideLabel = leftSideLabels?.getOrElse(0) { SideLabelViewModel("") },
                )
                Spacer(modifier = Modifier.height(OddsPackDimensions.spacing))
                OddsPackRow(
                    row = 1,
                    outcomes = outcomes,
                    collapsedOutcomes = collapsedOutcomes?.getOrNull(1),
                    cols = cols,
                    displayRows = 2,
                    roundTopCorners = false,
                    widthFixed = true,
                    isLeftSideImageDisplayed = isLeftSideImageDisplayed,
                    leftSideLabel = leftSideLabels?.getOrElse(1) { SideLabelViewModel("") },
                )
            }
        }
    }
}

/**
 * Lays out one logical row: the optional label cell, the main cells, any expanded collapsed
 * outcomes under them, and the toggle chevron. Expansion is reported through onToggleExpand and
 * never stored here.
 */
@Composable
private fun OddsPackRow(
    row: Int,
    outcomes: List<OutcomeViewModel>,
    collapsedOutcomes: List<OutcomeViewModel>?,
    cols: Int,
    displayRows: Int,
    roundTopCorners: Boolean,
    modifier: Modifier = Modifier,
    widthFixed: Boolean = false,
    isLeftSideImageDisplayed: Boolean = false,
    leftSideLabel: SideLabelViewModel? = null,
    isExpanded: Boolean = false,
    onToggleExpand: (Boolean) -> Unit = {},
) {
    // A collapsed row is held to the standard height. An expanded row sizes to its content so the
    // extra cell rows fit.
    Row(
        modifier = if (isExpanded) modifier.height(IntrinsicSize.Min) else modifier.height(
            OddsPackDimensions.heightStandard,
        ),
        horizontalArrangement = Arrangement.spacedBy(OddsPackDimensions.spacing),
        verticalAlignment = Alignment.Top,
    ) {
        if (leftSideLabel != null) {
            Row(
                modifier = Modifier.weight(1f)
                    .height(OddsPackDimensions.heightStandard),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Shown whenever any label in the pack has an image, even if this label's own
                // imageUrl is null.
                if (isLeftSideImageDisplayed) {
                    MarketListingHeadshot(
                        imageUrl = leftSideLabel.imageUrl,
                        modifier = Modifier.bounceClick(
                            onClick = remember(leftSideLabel) {
                                { leftSideLabel.onClick?.invoke() }
                            },
                            scale = 0.92f,
                        ),
                    )
                }

                // The text is clickable only when this label has its own image URL. Tapping it
                // runs the same onClick as the headshot.
                Text(
                    text = leftSideLabel.label,
                    style = regularTypography.bodySmall,
                    color = dkColors.text.display,
                    modifier = Modifier.then(
                        if (leftSideLabel.imageUrl != null) {
                            Modifier.bounceClick(
                                onClick = remember(leftSideLabel) {
                                    { leftSideLabel.onClick?.invoke() }
                                },
                            )
                        } else {
                            Modifier
                        },
                    ),
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(OddsPackDimensions.spacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // Bottom corners round on the last visible row only while it is collapsed. When it is
            // expanded, the last expanded sub-row takes them instead.
            OddsPackRowColumns(
                cols,
                row,
                roundTopCorners,
                isExpanded.not() && row == displayRows - 1,
                widthFixed || leftSideLabel != null,
                outcomes,
            )

            if (isExpanded && collapsedOutcomes?.isNotEmpty() == true) {
                // Ceiling division, so a partial last row still counts; 5 collapsed outcomes in 2
                // columns give 3 rows.
                val expandedRowsCount = (collapsedOutcomes.size + cols - 1) / cols
                // Each expanded sub-row indexes collapsedOutcomes from zero. None of them round
                // their top corners.
                for (expandedRow in 0..<expandedRowsCount) {
                    OddsPackRowColumns(
                        cols,
                        expandedRow,
                        false,
                        expandedRow == expandedRowsCount - 1,
                        widthFixed || leftSideLabel != null,
                        collapsedOutcomes,
                    )
                }

                // The width is cols times the fixed cell width, followed by vertical padding,
                // closing off the expanded block.
                Divider(
                    modifier = Modifier.width(OddsPackDimensions.widthFixed * cols)
                        .padding(vertical = 8.dp),
                    color = dkColors.objects.divider,
                )
            }
        }

        // The chevron appears only on rows that have collapsed outcomes.
        if (collapsedOutcomes.isNotNullOrEmpty()) {
            IconButton(
                onClick = remember(onToggleExpand, isExpanded) {
                    { onToggleExpand(!isExpanded) }
                },
            ) {
                // The up-pointing icon is turned 180° while collapsed so it points down, and the
                // turn animates on toggle.
                val rotation = animateFloatAsState(targetValue = if (isExpanded) 0f else 180f)

                Image(
                    painter = painterResource(R.drawable.ic_chevron_up),
                    contentDescription = if (isExpanded) stringResource(R.string.expanded_description) else stringResource(
                        R.string.collapsed_description,
                    ),
                    modifier = Modifier.rotate(rotation.value),
                )
            }
        }
    }
}

/**
 * Draws one line of cols cells from outcomes starting at row * cols. Only the outer cells get
 * rounded corners: top ones when roundTopCorners is set, bottom ones when roundBottomCorners is
 * set. Cells are either fixed width or share the row's width equally by weight.
 */
@Composable
private fun OddsPackRowColumns(
    cols: Int,
    row: Int,
    roundTopCorners: Boolean,
    roundBottomCorners: Boolean,
    widthFixed: Boolean,
    outcomes: List<OutcomeViewModel>,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(OddsPackDimensions.spacing),
        verticalAlignment = Alignment.Top,
    ) {
        for (col in 0..<cols) {
            val isFirstCol = col == 0
            val isLastCol = col == cols - 1

            OddsComponent(
                modifier = if (widthFixed) {
                    Modifier.width(OddsPackDimensions.widthFixed)
                } else {
                    Modifier.weight(1f)
                },
                outcome = outcomes.getOrElse(row * cols + col) { OutcomeViewModel.default() },
                corners = OutcomeGroupCorners(
                    isTopStart = roundTopCorners && isFirstCol,
                    isTopEnd = roundTopCorners && isLastCol,
                    isBottomEnd = roundBottomCorners && isLastCol,
                    isBottomStart = roundBottomCorners && isFirstCol,
                ),
            )
        }
    }
}

/**
 * Draws a circular headshot of imageSize over an odds-button-colored fill, aligned to the bottom
 * center.
 */
@Composable
fun MarketListingHeadshot(
    imageUrl: String?,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .size(MarketOddsPackDimensions.imageSize)
            .clip(CircleShape),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Box(
            modifier = Modifier
                .background(dkColors.objects.oddsButton)
                .fillMaxSize(),
        )
        val defaultPlayer: Int = R.drawable.default_player
        // Keyed on imageUrl, so a new URL gets a fresh load even after an earlier one fell back to
        // the default.
        val imageState =
            remember(imageUrl) { mutableStateOf(imageUrl.orDefault(defaultPlayer)) }
        // Falls back to the default player image when loading fails
        val onError = remember(imageState, defaultPlayer) {
            { _: String ->
                imageState.value = defaultPlayer
            }
        }
        // The image is 38.dp inside the circular clip and fills by height.
        RemoteImage(
            imageUrl = imageState.value,
            modifier = Modifier
                .size(38.dp),
            contentScale = ContentScale.FillHeight,
            null,
            onError = onError,
        )
    }
}

// region Previews

@Preview
@Composable
fun MarketOddsPackWidthFixedPreview() {
    // Two rows of three fixed-width cells, with no bottom spacer or divider.
    GamingTheme {
        MarketOddsPack(
            outcomes = List(6) { OutcomeViewModel.default() },
            cols = 3,
            widthFixed = true,
        )
    }
}

@Preview
@Composable
fun MarketOddsPackHeadToHeadPreview() {
    GamingTheme {
        // Four outcomes in two columns fill both head-to-head rows.
        HeadToHeadMarketOddsPack(
            outcomes = List(4) { OutcomeViewModel.default() },
            cols = 2,
        )
    }
}

@Preview
@Composable
fun MarketOddsPackPreview() {
    GamingTheme {
        // Six outcomes in two columns give 3 rows, under the default limit of 5, so no footer
        // appears. The divider shows because the width is not fixed.
        MarketOddsPack(
            outcomes = List(6) { OutcomeViewModel.default() },
            cols = 2,
        )
    }
}

@Preview
@Composable
fun ExpandableMarketOddsPackPreview() {
    GamingTheme(darkTheme = true) {
        // Only row 0 has collapsed outcomes, so only it gets a chevron, and it starts expanded
        // with 2 extra rows from 4 outcomes in 2 columns.
        MarketOddsPack(
            outcomes = List(4) { OutcomeViewModel.default() },
            cols = 2,
            collapsedOutcomes = listOf(List(4) { OutcomeViewModel.default() }),
        )
    }
}

// endregion
