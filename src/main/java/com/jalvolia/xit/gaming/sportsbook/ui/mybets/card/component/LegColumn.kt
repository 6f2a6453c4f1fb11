/*
 * Renders a bet's legs as a vertical list of rows, each led by a status icon picked from the leg's
 * status and the current theme, with a dashed vertical line drawn behind the rows to link them.
 * LegColumn walks the legs and wraps each one in RowWithBetState with LegInformation as its
 * content. Any nested selections of a leg follow it, indented, each in a column that draws its own
 * connector. Optional combinations are appended last. Every dashed line comes from drawDashLine,
 * which places the line using the drawn width divided by 43, so it lines up with the icons.
 * Scoreboard clicks are passed unchanged down to MyBetsScorecard.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.IssueCard
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.ResultInfo
import com.jalvolia.xit.gaming.sportsbook.util.annotation.Pixel7ProPreview
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetBoost
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetCombination
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.Leg
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.NestedSelection

/**
 * A composable function for displaying legs within a bet
 *
 * @param legs List of [Leg] to be displayed.
 * @param onScoreboardClick Lambda invoked when a scoreboard is clicked, returning the scoreboard URL.
 * @param modifier The [Modifier] to be applied to this layout.
 * @param combinations List of [BetCombination] to be displayed below the list of legs
 */
@Composable
fun LegColumn(
    legs: List<Leg>,
    modifier: Modifier = Modifier,
    combinations: List<BetCombination>? = null,
    onScoreboardClick: (String) -> Unit,
    ) {
    Column(
        modifier = modifier.testTag("Leg Column"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Keyed on legs, so the state is rebuilt whenever a list that is not equal is passed in;
        // nothing here writes to it, so it always mirrors the current legs.
        val legItemList = remember(legs) { mutableStateOf(legs) }

        // Whether a leg row draws its connector comes from leg.isConnected, not from the leg's
        // position in the list.
        legItemList.value.forEachIndexed { index, leg ->
            RowWithBetState(leg.isConnected, leg.status.status, betStateContent = {
                LegInformation(
                    leg, onScoreboardClick = onScoreboardClick
                )
            })

            // A null nestedSelections list and an empty one both render nothing under the leg.
            leg.nestedSelections?.forEach { nestedSelection ->

                val dashLineColor = dkColors.objects.parlayTrain
                // Compares the outer leg index with the last index; with 3 legs, index 2 is the
                // last, so its nested selections get no continuing line.
                val isLastLeg = legItemList.value.lastIndex == index
                Column(
                    modifier = Modifier.drawBehind {
                        // Passing false for the status padding starts the line at y = 0, so it
                        // joins the line from the row above without a gap; it depends only on the
                        // leg's position, not on any isConnected flag.
                        drawDashLine(dashLineColor, !isLastLeg, false)
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This row's own connector follows nestedSelection.isConnected. Because
                    // drawBehind comes after the xl start padding, the row draws and measures its
                    // line inside the padded area, so this line sits further right than the
                    // column's line.
                    RowWithBetState(nestedSelection.isConnected, nestedSelection.status.status, {
                        SelectionInformation(nestedSelection)
                    }, modifier = Modifier.padding(start = spacingDimensions.xl))

                    // Uses the same xl indent as the selection row above so the scorecard lines up
                    // with the selection text.
                    nestedSelection.teamScore?.let { MyBetsScorecard(it, modifier = Modifier.padding(start = spacingDimensions.xl), onClick = onScoreboardClick) }
                }

            }
        }

        // Combinations appear once, after every leg and nested selection; null skips them.
        combinations?.let {
            BetCombinationsInfoView(it)
        }
    }
}


@Composable
@Pixel7ProPreview
private fun LegItemPreview() {
    GamingTheme {

        // An empty list renders only the empty column, since there are no rows and combinations
        // defaults to null.
        LegColumn(legs = emptyList(), onScoreboardClick = {})

    }
}

/**
 * Lays out a 16dp status icon followed by the caller's content. When displayDashLine is true, a
 * dashed line is drawn behind the whole row using the default status padding, so it starts below
 * the icon.
 */
@Composable
private fun RowWithBetState(
    displayDashLine: Boolean,
    type: BetState.BetStatusType,
    betStateContent: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read here and captured because the drawBehind lambda runs in the draw phase, outside
    // composition.
    val dashLineColor = dkColors.objects.parlayTrain
    Row(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind {
                // Relies on fillMaxWidth, because drawDashLine derives its x position from the
                // drawn width.
                drawDashLine(dashLineColor, displayDashLine)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(
                id = getIconForStatus(
                    type,
                    isLightTheme = dkColors.isLight
                )
            ), contentDescription = "Status Icon", modifier = Modifier
                .padding(spacingDimensions.xx_small)
                .size(16.dp)
        )

        // Content sits to the right of the icon, top-aligned with it.
        betStateContent()

    }
}

/**
 * Stacks the leg's title and odds, then each optional section in a fixed order; a section is
 * skipped when its value is null, and each shown section adds small bottom padding.
 */
@Composable
private fun LegInformation(
    leg: Leg, onScoreboardClick: (url: String) -> Unit) {
    Column(
        modifier = Modifier.padding(top = spacingDimensions.xxx_small, bottom = spacingDimensions.small, start = spacingDimensions.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1 gives the title all the width the odds leave, so a long title wraps instead of
        // pushing the odds off the right edge.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween,verticalAlignment = Alignment.Top) {
            Text(
                text = leg.betTitle.asString().uppercase(), modifier = Modifier
                    .weight(1F)
                    .padding(bottom = spacingDimensions.x_small), color = dkColors.text.display, style = sairaTypography.header2
            )
            leg.odds?.let {
                Text(
                    text = it, color = dkColors.text.display, style = sairaTypography.header2
                )

            }

        }

        // topDescription needs asString() to get its text, while secondDescription below is passed
        // to Text directly.
        leg.topDescription?.let {
            Text(
                text = it.asString(),
                modifier = Modifier.padding(bottom = spacingDimensions.small),
                color = dkColors.text.inactiveDefault,
                style = sairaTypography.body3
            )

        }

        leg.secondDescription?.let {
            Text(
                text = it,
                modifier = Modifier.padding(bottom = spacingDimensions.small),
                color = dkColors.text.inactiveDefault,
                style = sairaTypography.body3
            )

        }

        leg.resultInfo?.let {
            ResultInfo(
                it,
                Modifier.padding(bottom = spacingDimensions.small),
                dkColors.text.inactiveDefault,
                sairaTypography.body3
            )
        }

        leg.issue?.let{
            IssueCard(it.asString(), modifier = Modifier.padding(bottom = spacingDimensions.small))
        }

        // Only the Info boost type shows a label card; any other boost type renders nothing here.
        leg.betBoost?.let { betBoost ->
            if (betBoost.boostType == BetBoost.BoostType.Info) {
                Card(
                    modifier = Modifier
                        .padding(bottom = spacingDimensions.small),
                    shape = RoundedCornerShape(5.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = dkColors.objects.cardBackground
                    )
                ) {
                    Text(
                        modifier = Modifier.padding(
                            horizontal = spacingDimensions.x_small,
                            vertical = spacingDimensions.xx_small
                        ),
                        text = betBoost.boostLabel.asString().uppercase(),
                        color = dkColors.text.label,
                        style = sairaTypography.tag
                    )
                }
            }
        }

        // The tracker appears only when both legTracking and its scoreBarEnd are non-null;
        // scoreBarEnd is converted to Double for LegTracker.
        leg.legTracking?.let {
            it.scoreBarEnd?.let { it1 ->
                LegTracker(
                    progressBarEnd = it.progressBarEnd,
                    progressBarLabelPosition = it.progressBarLabelPosition,
                    scoreBarEnd = it1.toDouble(),
                    status = it.status,
                    modifier = Modifier.padding(bottom = spacingDimensions.small)
                )
            }
        }
        // The leg's scorecard is the last element, and its clicks reach the same callback as the
        // nested selections' scorecards.
        leg.teamScore?.let { MyBetsScorecard(it, modifier = Modifier.padding(bottom = spacingDimensions.small), onClick = onScoreboardClick) }

    }

}

/**
 * Shows the same sections as LegInformation except odds, issue, boost and scorecard; the caller
 * draws a nested selection's scorecard itself.
 */
@Composable
private fun SelectionInformation(
    selection: NestedSelection
) {
    Column(
        modifier = Modifier.padding(top = spacingDimensions.xxx_small, bottom = spacingDimensions.small, start = spacingDimensions.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title row holds only the weighted title, so the text fills the full row width.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween,verticalAlignment = Alignment.Top) {
            Text(
                text = selection.betTitle.asString().uppercase(), modifier = Modifier
                    .weight(1F), color = dkColors.text.display, style = sairaTypography.header2
            )

        }

        selection.topDescription?.let {
            Text(
                text = it.asString(),
                modifier = Modifier.padding(bottom = spacingDimensions.small),
                color = dkColors.text.inactiveDefault,
                style = sairaTypography.body3
            )

        }

        selection.secondDescription?.let {
            Text(
                text = it,
                modifier = Modifier.padding(bottom = spacingDimensions.small),
                color = dkColors.text.inactiveDefault,
                style = sairaTypography.body3
            )

        }

        selection.resultInfo?.let {
            ResultInfo(
                it,
                Modifier.padding(bottom = spacingDimensions.small),
                dkColors.text.inactiveDefault,
                sairaTypography.body3
            )
        }

        selection.legTracking?.let {
            it.scoreBarEnd?.let { it1 ->
                LegTracker(
                    progressBarEnd = it.progressBarEnd,
                    progressBarLabelPosition = it.progressBarLabelPosition,
                    scoreBarEnd = it1.toDouble(),
                    status = it.status,
                    modifier = Modifier.padding(bottom = spacingDimensions.small)
                )
            }
        }

    }

}


/**
 * The when has no else branch, so every status must be mapped and a new status value stops
 * compilation until it gets an icon. Each group has a light and a dark drawable.
 */
@DrawableRes
private fun getIconForStatus(statusType: BetState.BetStatusType, isLightTheme: Boolean): Int {
    return when (statusType) {
        BetState.BetStatusType.Won -> {
            if (isLightTheme) {
                R.drawable.ic_won_leg_light
            } else {
                R.drawable.ic_won_leg_dark
            }
        }
        // Error shares the lost icon.
        BetState.BetStatusType.Lost,
        BetState.BetStatusType.Error ->
            if (isLightTheme) {
                R.drawable.ic_lost_leg_light
            } else {
                R.drawable.ic_lost_leg_dark
            }
        // Push shares the void icon.
        BetState.BetStatusType.Void,
        BetState.BetStatusType.Push ->
            if (isLightTheme) {
                R.drawable.ic_void_leg_light
            } else {
                R.drawable.ic_void_leg_dark
            }
        // CashOut and Open both show the empty state icon.
        BetState.BetStatusType.CashOut,
        BetState.BetStatusType.Open                -> if (isLightTheme) {
            R.drawable.ic_empty_leg_state_light
        } else {
            R.drawable.ic_empty_leg_state_dark
        }
    }


}

/**
 * Draws a vertical dashed line with 10px dashes and 10px gaps, positioned in units of width / 43.
 * Example: width 430px gives a unit of 10, so lineX = 13.3 + 3 = 16.3. With status padding, startY
 * = 22 + 3 + 4 = 29, below a 16dp icon; without it, startY = 0. endY is height + 9, so the line
 * overshoots the bottom and overlaps the next row.
 */
private fun DrawScope.drawDashLine(lineColor: Color, drawDashLine: Boolean, displayStatusPadding: Boolean = true) {
    val pathEffect =
        PathEffect.dashPathEffect(FloatArray(2) { 10f }, 0F)
    val padding = 3f
    // Layout unit derived from the available width
    val size = size.width / 43
    // There is only the one branch, so nothing is drawn when drawDashLine is false.
    when {
        drawDashLine -> {
            val lineX = (size * 1.33f) + padding
            val startY = if (displayStatusPadding) {
                ((size * 2.2f) + padding) + 4f
            } else {
                0f
            }
            val endY = this.size.height + padding * 3
            drawLine(
                color = lineColor,
                start = Offset(lineX, startY),
                end = Offset(lineX, endY),
                pathEffect = pathEffect,
                strokeWidth = 2f
            )
        }
    }
}
