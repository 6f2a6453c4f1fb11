/*
 * Places an odds pack within a market layout built from an OddsPackViewModel and an optional
 * event. When outcomes go next to scores and a scoreboard is wanted, the odds pack becomes the
 * Scoreboard's content, with the column keys and date label as its header. Otherwise a Column
 * stacks an optional scoreboard and subcategory heading, then either a move-the-line wrapper or
 * the label, keys and odds pack. OddsPackKeys lays out one caption per column, leaving a cell
 * blank where keys run short.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.markets

import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder
import com.jalvolia.xit.gaming.sportsbook.util.extension.toUiTextList
import com.jalvolia.xit.gaming.sportsbook.ui.previews.testOutcomeViewModels
import com.jalvolia.xit.gaming.sportsbook.ui.previews.testEventViewModel
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.sportsbook.ui.common.MarketHeading
import com.jalvolia.xit.gaming.sportsbook.ui.markets.movetheline.MoveTheLine
import com.jalvolia.xit.gaming.sportsbook.ui.scoreboards.Scoreboard
import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketTemplateViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.OddsPackViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.movetheline.MoveTheLineViewModel

/**
 * A composable that provides a standardized template for displaying markets with odds.
 *
 * @param viewModel The [MarketTemplateViewModel] containing all data and configuration
 * @param modifier The modifier to be applied to the root layout
 * @param isMoreBetsEnabled Whether more bets functionality is enabled
 * @param includesEventInfo Whether the scoreboard shows the event info
 * @param showDivider Whether to show dividers between sections
 */
@Composable
fun MarketTemplate(
    viewModel: MarketTemplateViewModel,
    modifier: Modifier = Modifier,
    isMoreBetsEnabled: Boolean,
    includesEventInfo: Boolean = true,
    showDivider: Boolean = true,
) {
    // Unpacks the template view model. isMoreBetsEnabled, includesEventInfo and showDivider come
    // from the caller rather than from the view model.
    MarketTemplate(
        oddsPackViewModel = viewModel.oddsPackViewModel,
        subcategoryName = viewModel.subcategoryName,
        event = viewModel.event,
        areOutcomesNextToScores = viewModel.areOutcomesNextToScores,
        dateLabel = viewModel.dateLabel,
        showScoreboard = viewModel.showScoreboard,
        isMoveTheLine = viewModel.isMoveTheLine,
        modifier = modifier,
        isMoreBetsEnabled = isMoreBetsEnabled,
        includesEventInfo = includesEventInfo,
        showDivider = showDivider,
    )
}

/**
 * Displays a market either with the outcomes next to the scores of the scoreboard,
 * or as a column of scoreboard, subcategory heading, label, keys and odds pack.
 */
@Composable
fun MarketTemplate(
    oddsPackViewModel: OddsPackViewModel,
    modifier: Modifier = Modifier,
    event: EventViewModel? = null,
    areOutcomesNextToScores: Boolean = false,
    dateLabel: UiText.DateValue? = null,
    isMoreBetsEnabled: Boolean = false,
    includesEventInfo: Boolean = true,
    showScoreboard: Boolean = true,
    subcategoryName: String? = null,
    showDivider: Boolean = true,
    isMoveTheLine: Boolean = false,
) {
    // Both flags must be true. If event is null in this branch, the let block is skipped and
    // nothing is drawn at all, not even the odds pack.
    if (areOutcomesNextToScores && showScoreboard) {
        event?.let {
            Column {
                // Here modifier goes to the Scoreboard rather than to an outer Column. Intervals
                // show only when the event has them and the odds pack supports them, and the
                // divider needs both showDivider and the pack's own flag. The pack is drawn with
                // widthFixed true, so no bottom spacer or divider is added below it.
                Scoreboard(
                    eventViewModel = event,
                    modifier = modifier,
                    includesEventInfo = includesEventInfo,
                    hasDivider = showDivider && oddsPackViewModel.isDividerVisible,
                    showMoreBets = isMoreBetsEnabled,
                    showIntervals = event.hasEventIntervals && oddsPackViewModel.isCompatibleWithScoreEventIntervals,
                    showVersus = oddsPackViewModel.showVersus,
                    header = {
                        oddsPackViewModel.keys?.let {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The date label sits left of the keys in the same row. It is
                                // inside the keys let block, so without keys neither is shown.
                                if (dateLabel != null) {
                                    Text(
                                        text = dateLabel.asString(),
                                        style = regularTypography.body4,
                                        color = dkColors.text.label
                                    )
                                }
                                // Uses the default right alignment, so each key gets a fixed-width
                                // cell placed toward the end.
                                OddsPackKeys(
                                    keys = it,
                                    modifier = Modifier.padding(bottom = 13.dp),
                                    numCols = oddsPackViewModel.cols
                                )
                            }
                        }
                    },
                    content = { contentModifier ->
                        MarketOddsPack(
                            viewModel = oddsPackViewModel,
                            modifier = contentModifier,
                            widthFixed = true
                        )
                    },
                )
            }
        }
    } else {
        // This branch also covers areOutcomesNextToScores with showScoreboard false. Only here do
        // subcategoryName, the pack label and move-the-line apply; the first branch ignores them.
        Column(modifier = modifier) {
            // Here the scoreboard has no divider and shows intervals whenever the event has them,
            // without checking the odds pack.
            if (event != null && showScoreboard) { Scoreboard(
                    eventViewModel = event,
                    hasDivider = false,
                    showIntervals = event.hasEventIntervals,
                    showVersus = oddsPackViewModel.showVersus,
                )
            }

            // The heading is inset 16.dp horizontally and has no divider of its own.
            subcategoryName?.let {
                MarketHeading(
                    title = subcategoryName,
                    showDivider = false,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
                )
            }

            // In move-the-line mode the label and keys are not drawn. MoveTheLine gets a view
            // model made from the same outcomes and wraps the odds pack, which takes only a 12.dp
            // top padding.
            if(isMoveTheLine) {
                MoveTheLine(viewModel = MoveTheLineViewModel(oddsPackViewModel.outcomes)) {
                    MarketOddsPack(
                        viewModel = oddsPackViewModel,
                        modifier = Modifier.padding(top = 12.dp)
                    )
                }
            } else {
                // Shown only when the pack has a label, inset 16.dp at the start, top and end.
                oddsPackViewModel.label?.let {
                    Text(
                        text = it,
                        style = regularTypography.body3,
                        color = dkColors.text.display,
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
                    )
                }

                // Without keys the odds pack needs its own top spacing
                val oddsPackTopPadding = (if (oddsPackViewModel.keys != null) 0.dp else null).orDefault(16.dp)

                // With side labels, the keys use fixed widths aligned to the end, leaving the
                // start of the row free. Without them, each key takes an equal share of the width.
                oddsPackViewModel.keys?.let {
                    OddsPackKeys(
                        keys = it,
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp),
                        isRightAligned = oddsPackViewModel.leftSideLabels != null,
                        numCols = oddsPackViewModel.cols
                    )
                }

                // Top padding is 0.dp after keys and 16.dp without them. For example, a pack whose
                // keys are null starts 16.dp below the label or heading.
                MarketOddsPack(
                    viewModel = oddsPackViewModel,
                    modifier = Modifier.padding(
                        top = oddsPackTopPadding,
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 0.dp
                    )
                )
            }
        }
    }
}

/**
 * Displays the keys (column headers) for the odds pack.
 *
 * @param keys List of text labels for the columns
 * @param isRightAligned Whether to right-align the keys
 * @param modifier The modifier to be applied
 * @param numCols Number of columns to show
 */
@Composable
private fun OddsPackKeys(
    keys: List<UiText?>,
    modifier: Modifier = Modifier,
    isRightAligned: Boolean = true,
    numCols: Int = keys.size,
) {
    // Always lays out numCols cells, a count that defaults to the number of keys. A null key or a
    // missing index gives an empty caption, so keys "Home" and "Away" with numCols 3 leave the
    // third cell blank, and numCols 0 gives an empty row.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = if (isRightAligned) Alignment.CenterEnd else Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(space = OddsPackDimensions.spacing),
            verticalAlignment = Alignment.Top
        ) {
            for (i in 0 until numCols) {
                Text(
                    text =  keys.getOrNull(index = i)?.asString().orEmpty(),
                    style = regularTypography.caption,
                    color = dkColors.text.label,
                    textAlign = TextAlign.Center,
                    modifier = if (isRightAligned) {
                        // Each key takes the fixed width from OddsPackDimensions, so the group's
                        // width depends on numCols rather than on the parent.
                        Modifier.width(OddsPackDimensions.widthFixed)
                    } else {
                        // Equal weights split the full row width among the keys, with the text
                        // centered in each cell.
                        Modifier.weight(1f)
                    }
                )
            }
        }
    }
}

/**
 * Two templates from prepared data; the second turns more bets off and leaves event info out of
 * the scoreboard.
 */
@Composable
@Preview(showBackground = true)
fun MarketTemplatePreview() {
    GamingTheme(!dkColors.isLight) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "Standard, No Label, Three Columns",
                style = regularTypography.body1,
                modifier = Modifier.padding(16.dp)
            )
            MarketTemplate(
                viewModel = MarketTemplateData.standardThreeColsMarketTemplate,
                isMoreBetsEnabled = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(dkColors.surface)
            )

            // Standard with Label, Three Columns
            Text(
                text = "Standard, with Label, Three Columns",
                style = regularTypography.body1,
                modifier = Modifier.padding(16.dp)
            )
            MarketTemplate(
                viewModel = MarketTemplateData.standardOus3IndicatedThreeColMarketTemplate,
                isMoreBetsEnabled = false,
                modifier = Modifier.fillMaxWidth(),
                includesEventInfo = false
            )
        }
    }
}

/**
 * Three-way and home-draw-away templates from prepared data, both with more bets disabled.
 */
@Composable
@Preview(showBackground = true)
fun MarketTemplateHomeDrawAwayPreview() {
    GamingTheme(!dkColors.isLight) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // 3-Way Market Template
            Text(
                text = "3-Way Market Template",
                style = regularTypography.body1,
                modifier = Modifier.padding(16.dp)
            )
            MarketTemplate(
                viewModel = MarketTemplateData.threewaysMarketTemplate,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(dkColors.surface),
                isMoreBetsEnabled = false
            )

            // Home-Draw-Away Template
            Text(
                text = "Home-Draw-Away Template",
                style = regularTypography.body1,
                modifier = Modifier.padding(16.dp)
            )
            MarketTemplate(
                viewModel = MarketTemplateData.threewayHomeDrawAwayMarketTemplate,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(dkColors.surface),
                isMoreBetsEnabled = false
            )
        }
    }
}

/**
 * A single template from prepared data with more bets enabled, on the surface background.
 */
@Preview(showBackground = true)
@Composable
fun MarketTemplateWithScoresPreview() {
    GamingTheme(!dkColors.isLight) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Odds with Scores - Standard
            Text(
                text = "With Scores and Date Label",
                style = regularTypography.body1,
                modifier = Modifier.padding(16.dp)
            )
            MarketTemplate(
                viewModel = MarketTemplateData.scoresOddsPackMarketTemplate,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(dkColors.surface),
                isMoreBetsEnabled = true
            )
        }
    }
}

/**
 * Takes the Column path: scoreboard, the "Subcategory Name" heading, "Label", and three keys
 * aligned to the end because side labels are set. Then come 13 outcomes that need (13 + 2) / 3 = 5
 * rows of 3.
 */
internal val previewMarketTemplateThreeColumnCell : @Composable () -> Unit = {
    val data = testOutcomeViewModels(13)
    val modifier = Modifier
        .background(dkColors.background)
    val sideLabels = data.map { outcome ->
        with(MarketTemplateBuilder.Util) { outcome.getSideLabelViewModel() }
    }
    MarketTemplate(
        event = testEventViewModel(context = LocalContext.current),
        modifier = modifier,
        oddsPackViewModel = OddsPackViewModel(
            outcomes = data,
            cols = 3,
            isDividerVisible = true,
            keys = listOf("Column 1", "Column 2", "Column 3").toUiTextList(),
            label = "Label",
            leftSideLabels = sideLabels,
        ),
        areOutcomesNextToScores = false,
        showScoreboard = true,
        subcategoryName = "Subcategory Name"
    )
}

/**
 * Takes the next-to-scores path, with participant images removed through copy. Three outcomes in 3
 * columns make one row under "Home", "Draw" and "Away", and subcategoryName is not drawn in this
 * branch.
 */
internal val previewMarketTemplateHeadToHeadCell : @Composable () -> Unit = {
    val data = testOutcomeViewModels(3)
    val event = testEventViewModel(context = LocalContext.current)
    val modifier = Modifier
        .background(dkColors.background)
    MarketTemplate(
        areOutcomesNextToScores = true,
        event = event.copy(
            topParticipant = event.topParticipant.copy(imageUrl = null),
            bottomParticipant = event.bottomParticipant.copy(imageUrl = null)
        ),
        modifier = modifier,
        oddsPackViewModel = OddsPackViewModel(
            outcomes = data,
            cols = 3,
            isDividerVisible = true,
            keys = listOf("Home", "Draw", "Away").toUiTextList(),
        ),
        subcategoryName = "Subcategory Name"
    )
}

/**
 * Same H2H setup as the previous preview, but with 6 outcomes and generic column headers.
 */
internal val previewMarketTemplateStackedCell : @Composable () -> Unit = {
    val data = testOutcomeViewModels(6)
    val event = testEventViewModel(context = LocalContext.current)
    val modifier = Modifier
        .background(dkColors.background)
    MarketTemplate(
        areOutcomesNextToScores = true,
        event = event.copy(
            topParticipant = event.topParticipant.copy(imageUrl = null),
            bottomParticipant = event.bottomParticipant.copy(imageUrl = null)
        ),
        modifier = modifier,
        oddsPackViewModel = OddsPackViewModel(
            outcomes = data,
            cols = 3,
            isDividerVisible = true,
            keys = listOf("Column 1", "Column 2", "Column 3").toUiTextList(),
        ),
        subcategoryName = "Subcategory Name"
    )
}
