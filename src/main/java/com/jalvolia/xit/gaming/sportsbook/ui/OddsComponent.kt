/*
 * Draws the odds button for a betting outcome and a skeleton placeholder of the same size. The
 * view-model overload reads whether the outcome is selected from the bet slip store and turns taps
 * into select or deselect actions. It then hands plain values to the stateless overload, which
 * draws the surface, an optional boosted banner, the label and odds, and a white overlay that
 * flashes when the odds change. The button and the placeholder both use getRadiusForCorner and
 * OddsPackDimensions, so a placeholder can be swapped for a button without the layout shifting.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.DkStyles
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.core.theme.white
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipActions
import com.jalvolia.xit.gaming.sportsbook.model.Outcome
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.horizontalShimmer
import com.jalvolia.xit.gaming.sportsbook.util.createMutableState
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.OutcomeViewModel
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder

/**
 * Odds button component.
 * @param model View model for the component.
 * @param modifier The modifier for the root container.
 * @param fixedWidth Whether the component should have a fixed width as defined in [OddsPackDimensions].
 * @param outcomeGroupCorners Corners for specific rounding.
 */
@Composable
fun OddsComponent(
    model: OutcomeViewModel?,
    modifier: Modifier = Modifier,
    fixedWidth: Boolean = false,
    outcomeGroupCorners: OutcomeGroupCorners = OutcomeGroupCorners(),
) {
    // A null model composes nothing, so the caller's slot stays empty.
    model?.apply {
        val outcomeId = outcome?.id
        // isSelected comes from createMutableState over the store's statePublisher, using a lambda
        // that asks the store state whether outcomeId is selected; onSelect reads the same value
        // to decide which way to toggle.
        val isSelected = outcomeId.createMutableState(model.betSlipManager.betSlipStore.statePublisher) { it.isSelected(outcomeId) }
        // A null outcome or id becomes an empty string for the stateless overload.
        OddsComponent(
            id = outcome?.id.orEmpty(),
            isSelected = isSelected.value,
            isSuspended = model.isSuspended,
            isLocked = model.isLocked,
            label = model.label,
            odds = model.odds,
            unboostedOdds = model.unboostedOdds,
            onSelect = {
                model.trackSelectedAction(!isSelected.value)
                if (isSelected.value) {
                    // trackSelectedAction has already received the post-toggle state, so a tap on
                    // a selected button reports false and then dispatches DeselectOutcome with the
                    // outcome id.
                    betSlipManager.betSlipStore.dispatch(BetSlipActions.DeselectOutcome(outcome?.id.orEmpty()))
                } else {
                    // If selectedOutcome is null, nothing is dispatched and the tap leaves the bet
                    // slip unchanged.
                    model.selectedOutcome?.let { outcome ->
                        betSlipManager.betSlipStore.dispatch(BetSlipActions.SelectOutcome(outcome))
                    }
                }
            },
            modifier = modifier,
            fixedWidth = fixedWidth,
            outcomeGroupCorners = outcomeGroupCorners,
        )
    }
}

/**
 * Odds button component.
 * @param id ID of the outcome represented.
 * @param isSelected Whether the outcome is currently selected.
 * @param isSuspended Whether the outcome is suspended. Disables the click.
 * @param isLocked Whether the outcome is locked. Will show a lock and no onClick.
 * @param label Label of the outcome, if any.
 * @param odds The odds displayed.
 * @param unboostedOdds The original odds if boosted; shows a boosted banner when set.
 * @param onSelect Action to perform on click as long as locked or suspended is set to false.
 * @param modifier The modifier for the root container.
 * @param fixedWidth Whether the component should have a fixed width as defined in [OddsPackDimensions].
 * @param outcomeGroupCorners Corners for specific rounding.
 */
@Composable
fun OddsComponent(
    id: String,
    isSelected: Boolean,
    isSuspended: Boolean,
    isLocked: Boolean,
    label: String?,
    odds: String?,
    unboostedOdds: String?,
    onSelect: () -> Unit,
    modifier: Modifier = Modifier,
    fixedWidth: Boolean = false,
    outcomeGroupCorners: OutcomeGroupCorners = OutcomeGroupCorners(),
) {
    // With fixedWidth the fixed width is appended to the caller's modifier; otherwise the caller's
    // modifier alone decides the width, for example through a weight.
    val component1 = if (fixedWidth) {
        modifier.width(OddsPackDimensions.widthFixed)
    } else {
        modifier
    }
    // Each corner gets 8dp when its flag is set and 4dp otherwise, so OutcomeGroupCorners(topStart
    // = true) gives an 8dp top-start corner and three 4dp corners.
    val shape = RoundedCornerShape(
        topStart = getRadiusForCorner(outcomeGroupCorners.topStart),
        topEnd = getRadiusForCorner(outcomeGroupCorners.topEnd),
        bottomEnd = getRadiusForCorner(outcomeGroupCorners.bottomEnd),
        bottomStart = getRadiusForCorner(outcomeGroupCorners.bottomStart),
    )

    // These values go to bounceClick: 350 and 1f when selected, 0 and 0.92f when not. Its third
    // argument is false whenever the button is locked or suspended.
    val bounceDuration = if (isSelected) 350 else 0
    val bounceBounceScale = if (isSelected) 1f else 0.92f
    Surface(
        modifier = component1
            .height(OddsPackDimensions.heightStandard)
            .semantics {
                // Accessibility services get a Button role, the selection state, and a description
                // made by joining the label and odds with a comma, for example "sel, -110".
                role = Role.Button
                selected = isSelected
                contentDescription = "$label, $odds"
            }
            .bounceClick(bounceDuration, bounceBounceScale, !isLocked && !isSuspended, onSelect),
        shape = shape,
    ) {
        // This is 300 ms for an unselected suspended button and 250 ms in every other case, and it
        // times the background colour change.
        val colorChangeDuration = colorChangeDuration(isSelected, isSuspended)
        val backgroundColor by animateColorAsState(
            targetValue = when {
                // Locked and suspended are checked before selection, so a selected outcome that
                // becomes suspended goes back to the normal button colour.
                isLocked || isSuspended -> dkColors.objects.oddsButton
                isSelected -> dkColors.objects.selectedOddsButton
                else -> dkColors.objects.oddsButton
            },
            animationSpec = tween(colorChangeDuration),
            label = "backgroundColor",
        )
        // The banner, when present, sits at the start of the row and the label and odds content
        // fills the rest.
        Row(
            modifier = Modifier.fillMaxHeight().background(backgroundColor),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only whether unboostedOdds is non-null matters here; its text is never shown by this
            // component.
            unboostedOdds?.let {
                BoostedBanner(isSuspended, isLocked)
            }
            OddsComponentContent(isSuspended, isLocked, label, odds, isSelected)
        }
        // Holds the last settled odds value. It is keyed by id so that a different outcome starts
        // from its own odds instead of flashing.
        val oddsState = remember(id) { mutableStateOf(odds) }
        // When the odds differ from oddsState, the alpha rises to 0.5 over 150 ms. The finished
        // listener then stores the new odds, which makes the target 0 again and fades the overlay
        // out. For example, -110 changing to -120 whitens the button and then clears it. When
        // locked, the target is always 0.
        val alpha by animateFloatAsState(
            targetValue = if (isLocked || odds == oddsState.value) 0.0f else 0.5f,
            animationSpec = tween(
                delayMillis = 0,
                durationMillis = 150,
                easing = if (odds == oddsState.value) {
                    // This ease-in curve is used on the way back to 0, once the odds have settled.
                    CubicBezierEasing(0.42f, 0.0f, 1.0f, 1.0f)
                } else {
                    // This ease-out curve is used while brightening toward 0.5 after the odds
                    // change.
                    CubicBezierEasing(0.0f, 0.0f, 0.58f, 1.0f)
                },
            ),
            label = "oddsChangeAlpha",
            finishedListener = { oddsState.value = odds },
        )
        // Declared after the Row, so the white overlay is drawn on top of the button content.
        Box(
            modifier = Modifier
                .background(white.copy(alpha = alpha))
                .fillMaxSize(),
        )
    }
}

/**
 * Shows the uppercased boosted label as a vertical strip, rotated -90 degrees. Its colours dim
 * when the button is suspended or locked, with 500 ms transitions when locked and 300 ms
 * otherwise.
 */
@Composable
fun BoostedBanner(isSuspended: Boolean, isLocked: Boolean) {
    val animationDuration by lazy { if (isLocked) 500 else 300 }
    val backgroundColor by animateColorAsState(
        targetValue = if (isSuspended || isLocked) {
            dkColors.objects.boostDisabled
        } else {
            dkColors.objects.boost
        },
        animationSpec = tween(animationDuration),
    )
    val textColor by animateColorAsState(
        targetValue = if (isSuspended || isLocked) {
            dkColors.text.oddsButtonLocked
        } else {
            white
        },
        animationSpec = tween(animationDuration),
    )
    // Order matters here. vertical() reserves the footprint of the turned text, rotate turns only
    // the drawing, and the padding applies before the rotation, so the large start and end padding
    // ends up along the strip's length.
    Text(
        modifier = Modifier
            .vertical()
            .rotate(-90f)
            .background(backgroundColor)
            .padding(
                start = DkStyles.dimensions.large,
                top = 0.dp,
                end = DkStyles.dimensions.large,
                bottom = 0.dp,
            ),
        text = stringResource(R.string.boosted_label).uppercase(),
        color = textColor,
        style = graphicalTypography.labelSmall,
    )
}

/**
 * Measures the child with the incoming width limits used as its height limits. It then reports a
 * box with width and height swapped and shifts the child so both centres line up. A 60×16 child
 * gives a 16×60 box and is placed at (-22, 22), which puts its centre at (8, 30), the centre of
 * the box. Rotating about the centre then fills the box exactly.
 */
fun Modifier.vertical() = layout { measurable, constraints ->
    // Measure with the height bounded by the available width
    val placeable = measurable.measure(constraints.copy(minHeight = constraints.minWidth, maxHeight = constraints.maxWidth))
    layout(placeable.height, placeable.width) {
        // Center the content within the swapped bounds
        placeable.placeRelative(-(placeable.width - placeable.height) / 2, (placeable.width - placeable.height) / 2)
    }
}

/**
 * Crossfades over 500 ms between a tinted lock icon and a column with the label and odds.
 */
@Composable
fun OddsComponentContent(
    isSuspended: Boolean,
    isLocked: Boolean,
    label: String?,
    odds: String?,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    val colorChangeDuration = colorChangeDuration(isSelected, isSuspended)
    // Suspended takes precedence over selected. Locked is not checked, because the lock icon
    // replaces these texts.
    val labelColor by animateColorAsState(
        targetValue = when {
            isSuspended -> dkColors.text.oddsButtonDisabled
            isSelected -> dkColors.text.oddsButtonSelected
            else -> dkColors.text.activeDefault
        },
        animationSpec = tween(colorChangeDuration),
    )

    val oddsColor by animateColorAsState(
        targetValue = when {
            isSuspended -> dkColors.text.oddsButtonDisabled
            isSelected -> dkColors.text.oddsButtonSelected
            else -> dkColors.text.odds
        },
        animationSpec = tween(colorChangeDuration),
    )
    Crossfade(targetState = isLocked, animationSpec = tween(500), modifier = modifier.fillMaxSize()) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            if (it) {
                Image(
                    painter = painterResource(id = R.drawable.ic_lock),
                    contentDescription = stringResource(R.string.locked_description),
                    colorFilter = ColorFilter.tint(dkColors.text.oddsButtonLocked),
                )
            } else {
                Column(
                    modifier = modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(1.dp),
                ) {
                    // With no label, only the odds text is shown, centred in the column.
                    label?.let {
                        Text(
                            text = label,
                            modifier = Modifier.padding(horizontal = 4.dp, vertical = 0.dp),
                            color = labelColor,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = regularTypography.bodySmall,
                        )
                    }

                    // The odds text is kept to one ellipsized line, and orDefault("-") supplies
                    // the text when odds is absent.
                    Text(
                        text = odds.orDefault("-"),
                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 0.dp),
                        color = oddsColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = graphicalTypography.bodyLarge,
                    )
                }
            }
        }
    }
}

/**
 * A selected suspended button gives 250 and an unselected suspended one gives 300; without
 * suspension the result is always 250.
 */
private fun colorChangeDuration(isSelected: Boolean, isSuspended: Boolean) =
    if (!isSelected && isSuspended) 300 else 250

/**
 * Uses the button's height, optional fixed width and corner radii so it takes the same space. Here
 * fixedWidth defaults to true, while the button defaults to false.
 */
@Composable
fun OddsComponentPlaceholder(
    modifier: Modifier = Modifier,
    fixedWidth: Boolean = true,
    outcomeGroupCorners: OutcomeGroupCorners = OutcomeGroupCorners(),
) {
    val shape = RoundedCornerShape(
        topStart = getRadiusForCorner(outcomeGroupCorners.topStart),
        topEnd = getRadiusForCorner(outcomeGroupCorners.topEnd),
        bottomEnd = getRadiusForCorner(outcomeGroupCorners.bottomEnd),
        bottomStart = getRadiusForCorner(outcomeGroupCorners.bottomStart),
    )
    // The box is clipped and the shimmer is drawn with the same shape, and it has no content, so
    // only the skeleton shows.
    Box(
        modifier = modifier
            .run {
                if (fixedWidth) {
                    width(OddsPackDimensions.widthFixed)
                } else {
                    this
                }
            }
            .height(OddsPackDimensions.heightStandard)
            .clip(shape)
            .placeholder(
                visible = true,
                color = dkColors.objects.skeleton1,
                shape = shape,
                highlight = PlaceholderHighlight.horizontalShimmer(
                    highlightColor = dkColors.objects.skeleton2,
                ),
            ),
        contentAlignment = Alignment.TopStart,
    ) { }
}

/**
 * Lays out two rows of three equally weighted buttons. Only the outer corners are flagged, so the
 * grid gets 8dp outer corners and 4dp inner ones. The first button has unboostedOdds set to show
 * the boosted banner.
 */
@DevPreviews
@Composable
private fun OddsComponentDevPreview() {
    Column(
        modifier = Modifier.padding(4.dp),
        verticalArrangement = Arrangement.spacedBy(OddsPackDimensions.spacing),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(OddsPackDimensions.spacing),
            verticalAlignment = Alignment.Top,
        ) {
            OddsComponent(
                model = OutcomeViewModel(
                    outcome = Outcome(
                        id = "",
                        label = "sel",
                        displayOdds = "-110",
                        unboostedOdds = Outcome(
                            displayOdds = "1",
                        ),
                    ),
                    null,
                ),
                modifier = Modifier.weight(1f),
                outcomeGroupCorners = OutcomeGroupCorners(topStart = true),
            )
            OddsComponent(
                model = OutcomeViewModel(
                    outcome = Outcome(id = ""),
                    null,
                ),
                modifier = Modifier.weight(1f),
            )
            OddsComponent(
                model = OutcomeViewModel(
                    outcome = Outcome(id = ""),
                    null,
                ),
                modifier = Modifier.weight(1f),
                outcomeGroupCorners = OutcomeGroupCorners(topEnd = true),
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(OddsPackDimensions.spacing),
            verticalAlignment = Alignment.Top,
        ) {
            OddsComponent(
                model = OutcomeViewModel(
                    outcome = Outcome(id = ""),
                    null,
                ),
                modifier = Modifier.weight(1f),
                outcomeGroupCorners = OutcomeGroupCorners(bottomStart = true),
            )
            OddsComponent(
                model = OutcomeViewModel(
                    outcome = Outcome(id = ""),
                    null,
                ),
                modifier = Modifier.weight(1f),
            )
            OddsComponent(
                model = OutcomeViewModel(
                    outcome = Outcome(id = ""),
                    null,
                ),
                modifier = Modifier.weight(1f),
                outcomeGroupCorners = OutcomeGroupCorners(bottomEnd = true),
            )
        }
    }
}

/**
 * Flagged corners get 8dp and all other corners get 4dp.
 */
fun getRadiusForCorner(isLargeRadiusCorner: Boolean) = if (isLargeRadiusCorner) 8.dp else 4.dp
