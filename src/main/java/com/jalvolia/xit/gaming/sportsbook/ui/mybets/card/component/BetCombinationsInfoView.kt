/*
 * Draws a card of bet combinations: a header, one row per combination with colored status chips
 * and a payout, and a colored legend of the bet states. When the list has more than ten
 * combinations, the rows are split into chunks of ten and shown in a horizontal pager with a page
 * indicator; otherwise they appear in one column. The same status-to-color mapping fills both the
 * chip backgrounds and the legend swatches, so the legend matches the chips. The pager's current
 * page feeds the indicator text and tints, and the arrow clicks launch page scrolls in a coroutine
 * scope remembered with the pager.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.red400
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.theme.sizing_dimen_24
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.ui.common.row.Orientation
import com.jalvolia.xit.gaming.sportsbook.ui.common.row.drawHorizontalFadingEdge
import com.jalvolia.xit.gaming.sportsbook.util.annotation.Pixel7ProPreview
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetCombination
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlin.math.ceil
import kotlinx.coroutines.launch

/**
 * Declared as a Double so that the division that computes the page count is floating-point and can
 * be rounded up. The Int-to-Double comparison that picks the layout also relies on this.
 */
private const val MAX_COMBINATIONS_PER_PAGE = 10.0

@Composable
fun BetCombinationsInfoView(
    combinations: List<BetCombination>,
    modifier: Modifier = Modifier
) {
    // A new state holder is made whenever a different combinations instance is passed in, so the
    // card always renders the latest list.
    val list by remember(combinations) { mutableStateOf(combinations) }
    OutlinedCard(
        modifier = modifier
            .clickable(enabled = false) { }
            .testTag("Round Robin Card")
            .fillMaxWidth(),
        shape = RoundedCornerShape(spacingDimensions.x_small),
        colors = CardDefaults.cardColors(
            containerColor = dkColors.objects.cardBackground
        ),
        border = BorderStroke(1.dp, dkColors.objects.border2),
    ) {
        Column(
            modifier = Modifier.padding(
                start = spacingDimensions.medium,
                end = spacingDimensions.medium,
                top = spacingDimensions.medium,
                bottom = spacingDimensions.small,
            )
        ) {
            Header(modifier = Modifier.padding(bottom = spacingDimensions.small))
            // Strictly greater-than, so exactly ten combinations stay in a single column and
            // eleven become two pages.
            if (list.size > MAX_COMBINATIONS_PER_PAGE) {
                CombinationsPager(list)
            } else {
                BetCombinationsColumn(
                    list,
                    modifier = Modifier.padding(
                        top = spacingDimensions.small,
                        bottom = spacingDimensions.medium
                    )
                )
            }
            // The legend sits below either layout and does not depend on which statuses the list
            // contains.
            StateInfoLabels()
        }
    }
}

/**
 * Accompanist's pager is marked experimental, so the opt-in is required to call it.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun CombinationsPager(
    list: List<BetCombination>
) {
    // Rounds up so that a partial last page gets its own page. For example, 25 combinations give
    // 25 / 10.0 = 2.5, which becomes 3 pages.
    val pageCount = ceil((list.size / MAX_COMBINATIONS_PER_PAGE)).toInt()
    // The hard-coded 10 must match MAX_COMBINATIONS_PER_PAGE, or chunk indices would not line up
    // with pageCount. With 25 items the chunk sizes are 10, 10 and 5.
    val pagedBetCombinations = list.chunked(10)
    // The pager state starts at page 0 and survives recomposition, so the shown page persists
    // while the list keeps the same size.
    val pagerState = rememberPagerState()
    Column {
        HorizontalPager(
            count = pageCount,
            state = pagerState,
            modifier = Modifier.animateContentSize(),
        ) { index ->
            BetCombinationsColumn(
                list = pagedBetCombinations[index],
                modifier = Modifier.padding(
                    top = spacingDimensions.small
                )
            )
        }
        // Page scrolls are suspending calls, so they run in a scope tied to this composable rather
        // than directly in the click lambdas.
        val scope = rememberCoroutineScope()
        // currentPage is zero-based. Adding one gives the human-facing page number that
        // PageIndicator compares against pageCount.
        val currentPageIndicator = pagerState.currentPage + 1
        PageIndicator(
            currentPage = currentPageIndicator,
            pageCount = pagerState.pageCount,
            modifier = Modifier.padding(vertical = spacingDimensions.medium),
            onPreviousPageClicked = {
                scope.launch {
                    // The previous-page scroll receives only the pager state, while the next-page
                    // scroll below also receives the one-based page number.
                    scrollToPreviousPage(pagerState)
                }
            },
            onNextPageClicked = {
                scope.launch {
                    scrollToPageIndicator(pagerState, currentPageIndicator)
                }
            }
        )
    }
}

@Composable
private fun StateInfoLabels() {
    // The legend lists only Open, Void, Won and Lost. CashOut and Push share the colors of Open
    // and Void in getColorForState.
    Row(
        verticalAlignment = Alignment.Top
    ) {
        InfoLabel(
            text = stringResource(R.string.my_bets_open_label),
            color = BetState.BetStatusType.Open.getColorForState(),
            modifier = Modifier.padding(end = spacingDimensions.small)
        )
        InfoLabel(
            text = stringResource(R.string.my_bets_void_label),
            color = BetState.BetStatusType.Void.getColorForState(),
            modifier = Modifier.padding(end = spacingDimensions.small)
        )
        InfoLabel(
            text = stringResource(R.string.my_bets_won_label),
            color = BetState.BetStatusType.Won.getColorForState(),
            modifier = Modifier.padding(end = spacingDimensions.small)
        )
        InfoLabel(
            text = stringResource(R.string.my_bets_lost_label),
            color = BetState.BetStatusType.Lost.getColorForState(),
            modifier = Modifier.padding(end = spacingDimensions.small)
        )
    }
}

@Composable
private fun BetState.BetStatusType.getColorForState() = when (this) {
    BetState.BetStatusType.Open, BetState.BetStatusType.CashOut -> dkColors.objects.buttonOnCard
    BetState.BetStatusType.Void, BetState.BetStatusType.Push -> dkColors.objects.icon
    BetState.BetStatusType.Won -> dkColors.objects.button
    // Lost and Error both map to the same red, so they cannot be told apart by chip color alone.
    BetState.BetStatusType.Lost -> red400
    BetState.BetStatusType.Error -> red400
}

@Composable
private fun InfoLabel(
    text: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty 8dp rounded Surface serves purely as a colored swatch in front of the label.
        Surface(
            modifier = Modifier
                .size(8.dp),
            shape = RoundedCornerShape(2.dp),
            color = color
        ) {}
        Text(
            text = text.uppercase(),
            modifier = Modifier.padding(start = spacingDimensions.xx_small),
            color = dkColors.text.display,
            style = sairaTypography.tag
        )
    }
}

@Composable
private fun PageIndicator(
    currentPage: Int,
    pageCount: Int,
    modifier: Modifier = Modifier,
    onPreviousPageClicked: () -> Unit,
    onNextPageClicked: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint goes inactive on the first page. Only the color changes; the click handler
        // stays attached.
        val previousTint = if (currentPage == 1) {
            dkColors.objects.iconInactive
        } else {
            dkColors.objects.icon
        }
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_up_no_radius),
            contentDescription = "Chevron Icon",
            modifier = Modifier
                .size(sizing_dimen_24)
                .rotate(270f)
                .clickable(onClick = onPreviousPageClicked),
            tint = previousTint
        )
        Text(
            text = stringResource(
                R.string.my_bets_round_robin_page_indicator,
                currentPage,
                pageCount
            ),
            modifier = Modifier.weight(1f),
            color = dkColors.text.display,
            style = regularTypography.body4,
            textAlign = TextAlign.Center
        )
        // Compares the one-based current page with the total, so the last page dims the right
        // arrow.
        val nextTint = if (currentPage == pageCount) {
            dkColors.objects.iconInactive
        } else {
            dkColors.objects.icon
        }
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_up_no_radius),
            contentDescription = "Chevron Icon",
            modifier = Modifier
                .size(sizing_dimen_24)
                .rotate(90f)
                .clickable(onClick = onNextPageClicked),
            tint = nextTint
        )
    }
}

@Composable
private fun Header(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        TextBody(R.string.my_bets_round_robin_card_bets)
        TextBody(R.string.my_bets_round_robin_card_to_pay)
    }
}

@Composable
private fun TextBody(stringId: Int) {
    Text(
        text = stringResource(id = stringId).uppercase(),
        color = dkColors.text.display,
        style = sairaTypography.body1
    )
}

@Composable
private fun BetCombinationsColumn(
    list: List<BetCombination>,
    modifier: Modifier = Modifier
) {
    // All rows are composed eagerly. In the pager this means at most ten rows per page, and in the
    // single column at most ten overall.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacingDimensions.x_small),
        horizontalAlignment = Alignment.Start
    ) {
        list.forEach {
            BetCombinationItem(it)
        }
    }
}

@Composable
private fun BetCombinationItem(
    combination: BetCombination
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacingDimensions.small, Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {
        // The weight gives the chip row whatever width remains after the payout text, so long chip
        // lists scroll inside the LazyRow instead of pushing the payout off the card.
        CombinationStateRow(combination.combinationsState, Modifier.weight(1f))
        // toPay is shown exactly as provided, already formatted, with no currency handling here.
        Text(
            text = combination.toPay,
            color = dkColors.text.display,
            style = regularTypography.body2
        )
    }
}

@Composable
internal fun CombinationStateRow(
    combinationStates: List<BetCombination.CombinationState>,
    modifier: Modifier = Modifier
) {
    // The list state is read inside the draw lambda to decide which edges fade, so fades update as
    // the row scrolls.
    val state = rememberLazyListState()
    // The color is read once during composition and captured by the draw lambda, which runs
    // outside composition. Fading into the card background makes the chips appear to dissolve into
    // the card.
    val cardBackground = dkColors.objects.cardBackground
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Clipping keeps both the chips and the fading overlays inside the rounded bounds.
        LazyRow(
            modifier = Modifier
                .clip(RoundedCornerShape(spacingDimensions.xx_small))
                .drawWithContent {
                    // The content is drawn first so the fading edges are painted on top of the
                    // chips.
                    drawContent()
                    // Fade out the edges that still have content to scroll to
                    if (state.canScrollBackward)
                        drawHorizontalFadingEdge(cardBackground, Orientation.Start, 40f)
                    if (state.canScrollForward)
                        drawHorizontalFadingEdge(cardBackground, Orientation.End, 40f)
                },
            state = state,
            horizontalArrangement = Arrangement.spacedBy(1.dp)
        ) {
            // Items are addressed by index with no keys, so reordering the states recomposes by
            // position.
            items(combinationStates.size) { index ->
                val item = combinationStates[index]
                CombinationStateItem(
                    label = item.title,
                    status = item.status,
                )
            }
        }
    }
}

@Composable
internal fun CombinationStateItem(
    label: String,
    status: BetState.BetStatusType,
    modifier: Modifier = Modifier
) {
    // The background is applied before the padding, so the status color fills the padded area
    // around the label.
    Text(
        text = label,
        modifier = modifier
            .background(status.getColorForState())
            .padding(
                horizontal = 7.dp,
                vertical = 1.dp
            ),
        color = status.getCombinationTextColor(),
        style = sairaTypography.tag,
    )
}

@Composable
private fun BetState.BetStatusType.getCombinationTextColor() = when (this) {
    // Open and CashOut use the regular display text color on their chip. Every other status uses
    // the same object color, for contrast against its chip background.
    BetState.BetStatusType.Open, BetState.BetStatusType.CashOut -> dkColors.text.display
    BetState.BetStatusType.Void, BetState.BetStatusType.Push -> dkColors.objects.oddsButton
    BetState.BetStatusType.Won -> dkColors.objects.oddsButton
    BetState.BetStatusType.Lost -> dkColors.objects.oddsButton
    BetState.BetStatusType.Error -> dkColors.objects.oddsButton
}

@Pixel7ProPreview
@Composable
private fun CombinationStateItemPreview() {
    // Previews a single Open chip inside the app theme.
    GamingTheme {
        CombinationStateItem(
            label = "Open",
            status = BetState.BetStatusType.Open
        )
    }
}

@Pixel7ProPreview
@Composable
private fun RoundRobinCardPreview() {
    GamingTheme {
        // Previews the card with one combination, which falls below the threshold and renders the
        // single-column layout.
        BetCombinationsInfoView(
            combinations = listOf(
                BetCombination(
                    combinationsState = listOf(
                        BetCombination.CombinationState(
                            title = "Open",
                            status = BetState.BetStatusType.Open
                        )
                    ),
                    toPay = "\$820.24"
                )
            )
        )
    }
}
