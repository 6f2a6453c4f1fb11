/*
 * Draws a pair of side-by-side odds buttons for a "move the line" market, and each button adds or
 * removes its outcome in the bet slip store. MoveTheLineOddsPack lays out the row, and only when
 * it gets exactly two outcomes. Each MoveTheLineOddsButton observes whether its outcome is
 * selected in the store and dispatches a select or deselect action on tap. It then passes display
 * to OddsComponent, with MoveTheLineOddsContent as the body. That body animates text colors by
 * selected and suspended state, crossfades between a lock icon and the line label, and slides the
 * odds and label text when they change.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.markets.movetheline

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipActions
import com.jalvolia.xit.gaming.sportsbook.ui.common.AnimatedSlidingText
import com.jalvolia.xit.gaming.sportsbook.ui.markets.OddsComponent
import com.jalvolia.xit.gaming.sportsbook.ui.previews.testOutcome
import com.jalvolia.xit.gaming.sportsbook.ui.previews.testOutcomeViewModel
import com.jalvolia.xit.gaming.sportsbook.util.createSelectedState
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel

@Composable
fun MoveTheLineOddsPack(selectedOutcomes: List<OutcomeViewModel>, modifier: Modifier = Modifier) {
    // Any other count draws nothing at all, not even the padding, so a list of one or three
    // outcomes leaves no space on screen.
    if (selectedOutcomes.count() == 2) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    top = 8.dp,
                    bottom = 12.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each button gets weight 1f, so the two buttons split the row width equally after the
            // 4dp gap.
            selectedOutcomes.forEach { outcome ->
                MoveTheLineOddsButton(outcome, modifier = Modifier.weight(1f))
            }
        }
    }
}

@Composable
private fun MoveTheLineOddsButton(model: OutcomeViewModel, modifier: Modifier = Modifier) {
    // The scope, the store and a predicate go to createSelectedState, which yields isSelected as
    // observed state; the predicate asks the current bet slip whether outcomeId is selected.
    val selectedCoroutineScope = rememberCoroutineScope()
    // outcomeId is null when the model has no outcome; the id arguments below then fall back to an
    // empty string.
    val outcomeId = model.outcome?.id
    val isSelected by createSelectedState(
        selectedCoroutineScope,
        model.betSlipManager.betSlipStore,
    ) { betSlip -> betSlip.isSelected(outcomeId) }
    // Determine whether the model has changed
    var prevOutcome by remember { mutableStateOf(outcomeId) }
    // SideEffect runs after a composition is applied, so in the first composition with a new
    // outcomeId, prevOutcome still holds the old id and the odds-change animation is off. For
    // example, a button reused from outcome A to outcome B first compares A with B, which turns
    // the animation off; the write then triggers a recomposition that compares B with B and turns
    // it back on.
    SideEffect {
        if (prevOutcome != outcomeId) {
            prevOutcome = outcomeId
        }
    }

    // onSelect passes !isSelected to trackSelectedAction, which is the state the tap is moving to,
    // and only then dispatches to the store.
    OddsComponent(
        id = model.outcome?.id ?: "",
        isSelected = isSelected,
        isSuspended = model.isSuspended,
        isLocked = model.isLocked,
        label = model.label,
        odds = model.odds,
        unboostedOdds = model.unboostedOdds,
        onSelect = {
            model.trackSelectedAction(!isSelected)
            if (isSelected) {
                // Deselecting needs only the id, which is an empty string when the outcome is
                // null.
                model.betSlipManager.betSlipStore.dispatch(BetSlipActions.DeselectOutcome(model.outcome?.id ?: ""))
            } else {
                // Selecting needs the full selectedOutcome; when it is null, nothing is
                // dispatched, but the tap has already been tracked.
                model.selectedOutcome?.let {
                    model.betSlipManager.betSlipStore.dispatch(BetSlipActions.SelectOutcome(it))
                }
            }
        },
        modifier = modifier,
        height = 52.dp,
        oddsChangeDurationMillis = 300,
        showOddsChangeAnimation = prevOutcome == outcomeId,
        content = {
            MoveTheLineOddsContent(
                id = outcomeId ?: "",
                isSuspended = model.isSuspended,
                isLocked = model.isLocked,
                participant = model.outcome?.label,
                lineLabel = model.label,
                odds = model.odds,
                isSelected = isSelected,
            )
        },
    )
}

/**
 * Fills the button with the participant name on top and the odds below, followed by the line label
 * or, when locked, a lock icon at the end.
 */
@Composable
private fun MoveTheLineOddsContent(
    id: String,
    isSuspended: Boolean,
    isLocked: Boolean,
    participant: String?,
    lineLabel: String?,
    odds: String?,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    // The participant color depends only on selection and ignores suspension; it always changes
    // over 250 ms.
    val participantLabelColor by animateColorAsState(
        targetValue = when {
            isSelected -> dkColors.text.oddsButtonSelected
            else -> dkColors.text.activeDefault
        },
        animationSpec = tween(250),
        label = "",
    )
    val lineLabelColor by animateColorAsState(
        targetValue = when {
            // Suspended takes priority over selected, so a suspended outcome that is also selected
            // still shows the disabled color.
            isSuspended -> dkColors.text.oddsButtonDisabled
            isSelected -> dkColors.text.oddsButtonSelected
            else -> dkColors.text.activeDefault
        },
        animationSpec = tween(
            durationMillis = colorChangeDuration(isSelected, isSuspended),
        ),
        label = "",
    )
    val oddsColor by animateColorAsState(
        targetValue = when {
            // Odds follow the same order as the line label, except that an idle outcome uses the
            // odds color instead of activeDefault.
            isSuspended -> dkColors.text.oddsButtonDisabled
            isSelected -> dkColors.text.oddsButtonSelected
            else -> dkColors.text.odds
        },
        animationSpec = tween(
            durationMillis = colorChangeDuration(isSelected, isSuspended),
        ),
        label = "",
    )

    // Last shown values, reset when the outcome id changes
    var prevOdds by remember(id) { mutableStateOf(odds) }
    var prevLabel by remember(id) { mutableStateOf(lineLabel) }

    // Keyed on isLocked: when the lock flips, the old and new rows fade across each other over 300
    // ms, and each row is composed with its own locked value.
    Crossfade(
        targetState = isLocked,
        modifier = modifier.fillMaxSize(),
        animationSpec = tween(300),
        label = "",
    ) { locked ->
        Row(
            modifier = modifier
                .fillMaxSize()
                .padding(
                    start = 12.dp,
                    end = 12.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Participant and Odds
            Column(
                modifier = Modifier
                    .padding(end = 6.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = participant.orDefault(""),
                    color = participantLabelColor,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = graphicalTypography.body3,
                )
                // Null odds become an empty string before the sliding animation; when the slide
                // finishes, onFinished records the odds it reached in prevOdds.
                AnimatedSlidingText(
                    targetState = odds ?: "",
                    onFinished = { prevOdds = odds },
                ) {
                    // When locked, the odds stay laid out at alpha 0 instead of being removed, so
                    // the column keeps its height and the participant name does not move.
                    Text(
                        text = it,
                        modifier = Modifier
                            .alpha(if (locked) 0F else 1F)
                            .fillMaxWidth(),
                        color = oddsColor,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = graphicalTypography.body1,
                    )
                }
            }
            // The lock icon takes the place of the line label, is tinted with the locked text
            // color, and carries a string-resource description for accessibility.
            if (locked) {
                Image(
                    painter = painterResource(R.drawable.ic_lock),
                    contentDescription = stringResource(R.string.locked_description),
                    colorFilter = ColorFilter.tint(dkColors.text.oddsButtonLocked),
                )
            } else {
                // The line label slides when it changes, with null shown as an empty string, and
                // prevLabel records the value once the slide ends.
                AnimatedSlidingText(
                    targetState = lineLabel ?: "",
                    onFinished = { prevLabel = lineLabel },
                ) {
                    Text(
                        text = it,
                        color = lineLabelColor,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = graphicalTypography.header1,
                    )
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true, locale = "en")
@Preview(showBackground = true, locale = "iw")
private fun MoveTheLineOddsPackPreview() {
    // The test pairs have mirrored lines and odds (-1.5/-120 against 1.5/+120); the same pair is
    // repeated below with isLocked and then isSuspended set.
    val selectedOutcomes = listOf(
        testOutcomeViewModel(outcome = testOutcome(label = "Was Commanders", odds = "-120", line = -1.5), labelType = OutcomeViewModel.LabelType.PlusMinusLine),
        testOutcomeViewModel(outcome = testOutcome(label = "Det Lions", odds = "+120", line = 1.5), labelType = OutcomeViewModel.LabelType.PlusMinusLine),
    )

    val selectedOutcomesLocked = listOf(
        testOutcomeViewModel(outcome = testOutcome(label = "Was Commanders", odds = "-120", line = -1.5, isLocked = true), labelType = OutcomeViewModel.LabelType.PlusMinusLine),
        testOutcomeViewModel(outcome = testOutcome(label = "Det Lions", odds = "+120", line = 1.5, isLocked = true), labelType = OutcomeViewModel.LabelType.PlusMinusLine),
    )

    val selectedOutcomesSuspended = listOf(
        testOutcomeViewModel(outcome = testOutcome(label = "Was Commanders", odds = "-120", line = -1.5, isSuspended = true), labelType = OutcomeViewModel.LabelType.PlusMinusLine),
        testOutcomeViewModel(outcome = testOutcome(label = "Det Lions", odds = "+120", line = 1.5, isSuspended = true), labelType = OutcomeViewModel.LabelType.PlusMinusLine),
    )

    // Stacks the normal, locked and suspended packs for comparison; the two @Preview annotations
    // render them in a left-to-right locale and a right-to-left one.
    GamingTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            MoveTheLineOddsPack(selectedOutcomes)
            MoveTheLineOddsPack(selectedOutcomesLocked)
            MoveTheLineOddsPack(selectedOutcomesSuspended)
        }
    }
}

/**
 * Used for the line label and odds colors only. An unselected suspended outcome gets 300 ms; a
 * selected one, suspended or not, gets 250; an unselected active one also gets 250.
 */
private fun colorChangeDuration(isSelected: Boolean, isSuspended: Boolean): Int =
    if (!isSelected && isSuspended) 300 else 250
