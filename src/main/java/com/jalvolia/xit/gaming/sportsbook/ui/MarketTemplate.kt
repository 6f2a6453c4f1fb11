/*
 * Draws a market's odds pack, with optional column key labels, either inside a scoreboard's layout
 * or stacked beneath an optional scoreboard. The view-model overload only unpacks fields into the
 * parameter overload, and that overload chooses the layout from areOutcomesNextToScores.
 * OddsPackKeys draws the header row with one label per column. The preview functions wrap each
 * preview view model in GamingTheme.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketTemplateViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.OddsPackViewModel

/**
 * Renders an entire [MarketTemplateViewModel].
 */
@Composable
fun MarketTemplate(
    viewModel: MarketTemplateViewModel,
    modifier: Modifier = Modifier
) {
    // Forwards the view model's event, layout flag and date label, so both overloads share a
    // single layout path.
    MarketTemplate(
        oddsPackViewModel = viewModel.oddsPackViewModel,
        modifier = modifier,
        event = viewModel.event,
        areOutcomesNextToScores = viewModel.areOutcomesNextToScores,
        dateLabel = viewModel.dateLabel,
    )
}

/**
 * Renders an odds pack, optionally next to or below the scoreboard of the given event.
 */
@Composable
fun MarketTemplate(
    oddsPackViewModel: OddsPackViewModel,
    modifier: Modifier = Modifier,
    event: EventViewModel? = null,
    areOutcomesNextToScores: Boolean = false,
    dateLabel: String? = null,
) {
    // In side-by-side mode the scoreboard hosts the odds pack, so the whole branch depends on
    // there being an event.
    if (areOutcomesNextToScores) {
        // With outcomes next to scores but a null event, nothing is emitted and the modifier goes
        // unused.
        if (event != null) {
            // Interval scores appear here only when the event has intervals and the odds pack
            // declares itself compatible with them; placement is always hidden in this mode.
            Scoreboard(
                eventViewModel = event,
                modifier = modifier,
                isDividerVisible = oddsPackViewModel.isDividerVisible,
                isPlacementHidden = true,
                showScoreByInterval = event.hasEventIntervals && oddsPackViewModel.isCompatibleWithScoreEventIntervals,
                showVersus = oddsPackViewModel.showVersus,
                headerContent = {
                    oddsPackViewModel.keys?.let {
                        // The header row exists only when keys are present, so the date label is
                        // also omitted when keys are null.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The inner `it` here is the date label; after this block, `it` again
                            // refers to the keys from the outer let.
                            dateLabel?.let {
                                Text(
                                    text = it,
                                    style = regularTypography.labelMedium,
                                    color = dkColors.text.label,
                                )
                            }
                            // The right-aligned default applies, and the 13.dp bottom padding
                            // separates the keys from the odds below.
                            OddsPackKeys(
                                keys = it,
                                modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 13.dp),
                                numCols = oddsPackViewModel.cols
                            )
                        }
                    }
                },
                itemContent = { contentModifier ->
                    MarketOddsPack(
                        viewModel = oddsPackViewModel,
                        modifier = contentModifier,
                        isCentered = true
                    )
                }
            )
        }
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The stacked layout shows interval scores based only on the event, without the odds
            // pack compatibility check used in side-by-side mode.
            event?.let {
                Scoreboard(
                    eventViewModel = it,
                    isDividerVisible = false,
                    showScoreByInterval = event.hasEventIntervals,
                    showVersus = oddsPackViewModel.showVersus,
                )
            }
            oddsPackViewModel.label?.let {
                Text(
                    text = it,
                    style = regularTypography.bodyMedium,
                    color = dkColors.text.display,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
                )
            }
            // The keys row already carries 12.dp of bottom padding, so the odds get 0.dp top
            // padding when keys exist. Without keys, the let yields null and orDefault gives
            // 16.dp.
            val contentTopPadding = oddsPackViewModel.keys?.let { 0.dp }.orDefault(16.dp)
            oddsPackViewModel.keys?.let {
                OddsPackKeys(
                    keys = it,
                    modifier = Modifier.padding(
                        16.dp,
                        8.dp,
                        16.dp,
                        12.dp
                    ),
                    isRightAligned = oddsPackViewModel.leftSideLabels != null,
                    numCols = oddsPackViewModel.cols
                )
            }
            MarketOddsPack(
                viewModel = oddsPackViewModel,
                modifier = Modifier.padding(
                    16.dp,
                    contentTopPadding,
                    16.dp,
                    0.dp
                ),
            )
        }
    }
}

@Composable
private fun OddsPackKeys(
    keys: List<UiText>,
    modifier: Modifier = Modifier,
    isRightAligned: Boolean = true,
    numCols: Int = keys.size,
) {
    // Right-aligned keys hug the end of the full-width box; the others are centred, though
    // weighted columns fill the whole width anyway.
    val alignment = if (isRightAligned) Alignment.CenterEnd else Alignment.Center
    Box(modifier.fillMaxWidth(), contentAlignment = alignment) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(OddsPackDimensions.spacing),
            verticalAlignment = Alignment.Top
        ) {
            // The loop runs over numCols, not keys.size. With numCols 3 and two keys, the third
            // column is blank; with numCols 2 and three keys, the third key is dropped.
            for (colIndex in 0..<numCols) {
                val key = keys.getOrNull(colIndex)?.asString().orEmpty()
                // Fixed width gives every column the same size whatever the row width, while
                // weight(1f) splits the available width equally across the numCols columns.
                val colModifier = if (isRightAligned) {
                    Modifier.width(OddsPackDimensions.widthFixed)
                } else {
                    Modifier.weight(1f)
                }
                Text(
                    text = key,
                    style = regularTypography.labelMedium,
                    textAlign = TextAlign.Center,
                    modifier = colModifier,
                    color = dkColors.text.label,
                )
            }
        }
    }
}

/**
 * Preview of [MarketTemplate].
 */
@Composable
@androidx.compose.ui.tooling.preview.Preview()
fun MarketTemplatePreview() = GamingTheme(!dkColors.isLight) {
    // Each preview builds its view model with a composition-scoped coroutine scope from
    // rememberCoroutineScope and uses the inverse of the current theme's light setting.
    MarketTemplate(
        viewModel = previewMarketTemplateViewModel(uiScope = rememberCoroutineScope())
    )
}

/**
 * Preview of [MarketTemplate] with a home/draw/away odds pack.
 */
@Composable
@androidx.compose.ui.tooling.preview.Preview()
fun MarketTemplateHomeDrawAwayPreview() = GamingTheme(!dkColors.isLight) {
    MarketTemplate(
        viewModel = previewMarketTemplateHomeDrawAwayViewModel(uiScope = rememberCoroutineScope())
    )
}

/**
 * Preview of [MarketTemplate] alongside a [Scoreboard].
 */
@Composable
@androidx.compose.ui.tooling.preview.Preview()
fun MarketTemplateWithScoresPreview() = GamingTheme(!dkColors.isLight) {
    MarketTemplate(
        viewModel = previewMarketTemplateWithScoresViewModel(uiScope = rememberCoroutineScope())
    )
}
