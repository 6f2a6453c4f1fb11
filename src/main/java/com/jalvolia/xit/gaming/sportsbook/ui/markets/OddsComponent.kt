/*
 * Draws the tappable odds buttons of the sportsbook and the shimmering placeholder shown before
 * they load. Two adapter overloads, one for an OutcomeViewModel and one for a
 * SameGameParlayViewModel, read selection state from the bet slip store and pass plain values to
 * the stateless core OddsComponent. The core component's onSelect callback sends select or
 * deselect actions back to that store, so the selection shown on screen comes from the store and
 * not from local state. The core paints an animated background, an optional vertical boosted
 * banner, the label and odds text or a lock icon, and a white flash when the odds change. Corner
 * radii come from OutcomeGroupCorners through getRadiusForCorner, and the button and the
 * placeholder use the same sizes and shape.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.markets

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
import androidx.compose.runtime.rememberCoroutineScope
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.core.theme.white
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipActions
import com.jalvolia.xit.gaming.sportsbook.model.Outcome
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.horizontalShimmer
import com.jalvolia.xit.gaming.sportsbook.ui.scoreboards.bounceClick
import com.jalvolia.xit.gaming.sportsbook.util.createSelectedState
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.sgp.SameGameParlayViewModel
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder

/**
 * Color animations last 300 ms when an unselected button is suspended and 250 ms in every other
 * case. The core background and both text colors in OddsComponentContent use this value.
 */
private fun colorChangeDuration(isSelected: Boolean, isSuspended: Boolean) =
    if (!isSelected && isSuspended) 300 else 250

/**
 * Adapter for a single outcome. A null model renders nothing and takes up no space. With a model,
 * it builds three states, each read from the bet slip store with a selector keyed by the outcome
 * id, and passes them to the core overload.
 */
@Composable
fun OddsComponent(
    model: OutcomeViewModel?,
    modifier: Modifier = Modifier,
    fixedWidth: Boolean = false,
    outcomeGroupCorners: OutcomeGroupCorners = OutcomeGroupCorners(),
) {
    val scope = rememberCoroutineScope()
    model?.let {
        val id = model.outcome?.id
        val isSelected = scope.createSelectedState(model.betSlipManager.betSlipStore) { it.isSelected(id) }
        val validatedOutcome =
            scope.createSelectedState(model.betSlipManager.betSlipStore) { it.validatedOutcomes[id] }
        val boostedOdds =
            scope.createSelectedState(model.betSlipManager.betSlipStore) { it.oddsBoostTokens[id]?.displayOdds }
        // When the model already carries unboosted odds, its own odds are shown as they are.
        // Otherwise the odds from the validated bet slip outcome win, with model.odds as the
        // fallback.
        val odds = if (model.unboostedOdds != null) {
            model.odds
        } else {
            validatedOutcome.value?.displayOdds.orDefault(model.odds)
        }
        // Odds from a boost token override the odds chosen above, and the overridden value becomes
        // unboostedOdds so the banner appears. For example, with boostedOdds "+150" and odds
        // "+120", the button shows +150 and receives unboostedOdds "+120", which is non-null, so
        // BoostedBanner is drawn. The label is left out for ParlayLabel outcomes.
        OddsComponent(
            id = model.outcome?.id.orEmpty(),
            isSelected = isSelected.value,
            isSuspended = model.isSuspended,
            isLocked = validatedOutcome.value?.isClosed.orDefault(model.isLocked),
            label = if (model.labelType != OutcomeViewModel.LabelType.ParlayLabel) model.label else null,
            odds = boostedOdds.value.orDefault(odds),
            unboostedOdds = if (boostedOdds.value != null) odds else model.unboostedOdds,
            onSelect = {
                model.trackSelectedAction(!isSelected.value)
                if (isSelected.value) {
                    // isSelected.value is read when the click happens, not when the lambda is
                    // built, so a tap always toggles against the current state of the store. The
                    // tracking call runs before the dispatch and receives the state the tap is
                    // about to produce.
                    model.betSlipManager.betSlipStore.dispatch(BetSlipActions.DeselectOutcome(model.outcome?.id.orEmpty()))
                } else {
                    // Selecting needs a non-null selectedOutcome. Without one, a tap only records
                    // the tracking event.
                    model.selectedOutcome?.let { model.betSlipManager.betSlipStore.dispatch(BetSlipActions.SelectOutcome(it)) }
                }
            },
            modifier = modifier,
            fixedWidth = fixedWidth,
            outcomeGroupCorners = outcomeGroupCorners,
        )
    }
}

/**
 * Adapter for a same-game parlay. It is never locked, shows no label and never shows the boost
 * banner, because label and unboostedOdds are always null here.
 */
@Composable
fun OddsComponent(
    viewModel: SameGameParlayViewModel,
    modifier: Modifier = Modifier,
    fixedWidth: Boolean = false,
    outcomeGroupCorners: OutcomeGroupCorners = OutcomeGroupCorners(),
) {
    val scope = rememberCoroutineScope()
    val eventId = viewModel.sgp.eventId
    val isSelected =
        scope.createSelectedState(viewModel.betSlipManager.betSlipStore) {
            // Selection is matched on the parlay's eventId together with the prePackId of its
            // first selection. When the selection list is empty, the prePackId passed is null.
            val prePackId = viewModel.sgp.selections.firstOrNull()?.prePackId
            it.isSGPSelected(eventId, prePackId)
        }
    OddsComponent(
        id = viewModel.sgp.id,
        isSelected = isSelected.value,
        isSuspended = viewModel.isSuspended,
        isLocked = false,
        label = null,
        odds = viewModel.odds,
        unboostedOdds = null,
        onSelect = {
            if (isSelected.value) {
                // Deselecting is keyed by eventId, so a tap on a selected parlay with a null
                // eventId dispatches nothing.
                eventId?.let { viewModel.betSlipManager.betSlipStore.dispatch(BetSlipActions.DeselectSGP(it)) }
            } else {
                viewModel.selectedSGP?.let { viewModel.betSlipManager.betSlipStore.dispatch(BetSlipActions.SelectSGP(it)) }
            }
        },
        modifier = modifier,
        fixedWidth = fixedWidth,
        outcomeGroupCorners = outcomeGroupCorners,
    )
}

/**
 * Stateless odds button. The caller owns the selection state and receives taps through onSelect.
 * When a content slot is given, it replaces the default label and odds content, but the
 * background, the banner and the odds-change flash are still drawn.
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
    height: Dp = OddsPackDimensions.heightStandard,
    oddsChangeDurationMillis: Int = 150,
    content: (@Composable () -> Unit)? = null,
    showOddsChangeAnimation: Boolean = true,
) {
    Surface(
        modifier = modifier
            .let { if (fixedWidth) it.width(OddsPackDimensions.widthFixed) else it }
            .height(height)
            .semantics(mergeDescendants = false) {
                this.role = Role.Button
                this.selected = isSelected
                this.contentDescription = "$label, $odds"
            }
            .bounceClick(
                // Only an open, unselected button shrinks when pressed.
                scaleDown = if (!isLocked && !isSuspended && !isSelected) 0.92f else 1f,
                onClick = onSelect,
            ),
        shape = RoundedCornerShape(
            topStart = getRadiusForCorner(outcomeGroupCorners.topStart),
            topEnd = getRadiusForCorner(outcomeGroupCorners.topEnd),
            bottomEnd = getRadiusForCorner(outcomeGroupCorners.bottomEnd),
            bottomStart = getRadiusForCorner(outcomeGroupCorners.bottomStart),
        ),
    ) {
        // The selected color is used only when the button is selected and also neither locked nor
        // suspended. A selected outcome that becomes suspended therefore falls back to the normal
        // button color.
        val backgroundColor =
            if (!isLocked && !isSuspended && isSelected) {
                dkColors.objects.selectedOddsButton
            } else {
                dkColors.objects.oddsButton
            }
        val backgroundColorAnimated by animateColorAsState(
            targetValue = backgroundColor,
            animationSpec = tween(colorChangeDuration(isSelected, isSuspended)),
            label = "backgroundColor",
        )
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .background(backgroundColorAnimated),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The banner appears only when unboostedOdds is non-null and sits to the left of the
            // content in the Row.
            if (unboostedOdds != null) BoostedBanner(isSuspended, isLocked)
            content?.invoke() ?: OddsComponentContent(isSuspended, isLocked, label, odds, isSelected)
        }

        // Code for handling Odds change animation when odds update
        val oddsState = remember(id) { mutableStateOf(odds) }
        // oddsState holds the last odds the flash settled on and is reset when id changes, so a
        // button reused for another outcome does not flash. If new odds differ and the button is
        // not locked, the target is 0.5. For example, when "+110" changes to "+120", alpha rises
        // over 150 ms with the ease-out curve. The finish listener then stores "+120", the values
        // match, and alpha falls back to 0 with the ease-in curve.
        val oddsChangeAnimatedValue =
            if (!isLocked && odds != oddsState.value) 0.5f else 0f
        // The listener is remembered per odds value, so it always writes the odds of the latest
        // composition and not a stale value.
        val oddsAlpha by animateFloatAsState(
            targetValue = oddsChangeAnimatedValue,
            animationSpec =
                tween(
                    durationMillis = oddsChangeDurationMillis,
                    easing =
                        if (odds == oddsState.value) {
                            CubicBezierEasing(.42f, 0f, 1f, 1f)
                        } else {
                            CubicBezierEasing(0f, 0f, .58f, 1f)
                        },
                ),
            label = "oddsChangeAlpha",
            finishedListener =
                remember(odds, oddsState) {
                    { _: Float -> oddsState.value = odds }
                },
        )
        // The white overlay is declared after the Row so that it is drawn over the content. At
        // alpha 0 it is invisible but still fills the Surface.
        if (showOddsChangeAnimation) {
            Box(modifier = Modifier
                .background(white.copy(alpha = oddsAlpha))
                .fillMaxSize())
        }
    }
}

/**
 * Vertical strip that marks a boosted price. Its background and text switch to disabled colors
 * when the button is suspended or locked.
 */
@Composable
fun BoostedBanner(isSuspended: Boolean, isLocked: Boolean) {
    // Locked transitions take 500 ms, matching the lock crossfade in OddsComponentContent. All
    // other transitions take 300 ms.
    val colorAnimationDuration by lazy { if (isLocked) 500 else 300 }

    val backgroundColor by animateColorAsState(
        targetValue =
            if (!isSuspended && !isLocked) {
                dkColors.objects.boost
            } else {
                dkColors.objects.boostDisabled
            },
        animationSpec = tween(durationMillis = colorAnimationDuration),
        label = "",
    )

    val textColor by animateColorAsState(
        targetValue =
            if (!isSuspended && !isLocked) {
                white
            } else {
                dkColors.text.oddsButtonLocked
            },
        animationSpec = tween(durationMillis = colorAnimationDuration),
        label = "",
    )

    Box(
        modifier =
            Modifier
                .background(backgroundColor)
                .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // vertical() lays the text out in a box with width and height swapped, and rotate(-90f)
        // turns the glyphs so they read from bottom to top inside that tall, narrow strip.
        Text(
            modifier =
                Modifier
                    .vertical()
                    .rotate(-90f),
            text = stringResource(id = R.string.boosted_label).uppercase(),
            style = graphicalTypography.smallOverline,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Layout preview of a 3×2 grid. Only the outer corners are given the large radius. The first
 * entry's Outcome includes an unboostedOutcome, and the rest use bare outcomes.
 */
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
                        oddsAmerican = "-110",
                        unboostedOutcome = Outcome(oddsAmerican = "1"),
                    ),
                    null,
                ),
                modifier = Modifier.weight(1f),
                outcomeGroupCorners = OutcomeGroupCorners(topStart = true),
            )
            OddsComponent(
                model = OutcomeViewModel(outcome = Outcome(id = ""), null),
                modifier = Modifier.weight(1f),
            )
            OddsComponent(
                model = OutcomeViewModel(outcome = Outcome(id = ""), null),
                modifier = Modifier.weight(1f),
                outcomeGroupCorners = OutcomeGroupCorners(topEnd = true),
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(OddsPackDimensions.spacing),
            verticalAlignment = Alignment.Top,
        ) {
            OddsComponent(
                model = OutcomeViewModel(outcome = Outcome(id = ""), null),
                modifier = Modifier.weight(1f),
                outcomeGroupCorners = OutcomeGroupCorners(bottomStart = true),
            )
            OddsComponent(
                model = OutcomeViewModel(outcome = Outcome(id = ""), null),
                modifier = Modifier.weight(1f),
            )
            OddsComponent(
                model = OutcomeViewModel(outcome = Outcome(id = ""), null),
                modifier = Modifier.weight(1f),
                outcomeGroupCorners = OutcomeGroupCorners(bottomEnd = true),
            )
        }
    }
}

/**
 * Default button content, showing either the label and odds or a lock icon. In both text colors,
 * suspended takes priority over selected. Locked does not affect the text colors, because in that
 * case the text is replaced by the icon.
 */
@Composable
fun OddsComponentContent(isSuspended: Boolean, isLocked: Boolean, label: String?, odds: String?, isSelected: Boolean, modifier: Modifier = Modifier){

    val textColor by animateColorAsState(
        targetValue = when {
            isSuspended -> dkColors.text.oddsButtonDisabled
            isSelected -> dkColors.text.oddsButtonSelected
            else -> dkColors.text.activeDefault
        },
        animationSpec = tween(durationMillis = colorChangeDuration(isSelected, isSuspended)),
        label = "",
    )

    val oddsTextColor by animateColorAsState(
        targetValue = when {
            isSuspended -> {
                dkColors.text.oddsButtonDisabled
            }
            isSelected -> {
                dkColors.text.oddsButtonSelected
            }
            else -> {
                dkColors.text.odds
            }
        },
        animationSpec = tween(durationMillis = colorChangeDuration(isSelected, isSuspended)),
        label = "",
    )

    // A change of isLocked crossfades over 500 ms between the lock icon and the text column, so
    // the two never switch abruptly.
    Crossfade(
        targetState = isLocked,
        modifier = modifier.fillMaxSize(),
        animationSpec = tween(durationMillis = 500),
        label = ""
    ) {
            locked ->
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (locked) {
                // The lock icon is tinted with the same locked text color that BoostedBanner uses.
                // It has its own content description from resources.
                Image(
                    painter = painterResource(id = R.drawable.ic_lock),
                    contentDescription = stringResource(id = R.string.locked_description),
                    colorFilter = ColorFilter.tint(dkColors.text.oddsButtonLocked),
                )
            } else {
                Column(
                    modifier = modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(1.dp),
                ) {
                    // A null label removes its row entirely, which lets the odds text center on
                    // its own.
                    if (label != null) {
                        Text(
                            text = label,
                            modifier =
                            Modifier.padding(
                                horizontal = 4.dp,
                                vertical = 0.dp,
                            ),
                            style = regularTypography.body4,
                            color = textColor,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    // Null odds are shown as "-", so the button never appears empty.
                    Text(
                        text = odds.orDefault("-"),
                        modifier =
                        Modifier.padding(
                            horizontal = 4.dp,
                            vertical = 0.dp,
                        ),
                        style = graphicalTypography.body1,
                        color = oddsTextColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

/**
 * Skeleton shown while odds load. Unlike the button, it defaults to a fixed width. The clip shape
 * and the placeholder shape are built from the same corners, so the shimmer follows the rounded
 * outline of the real button.
 */
@Composable
fun OddsComponentPlaceholder(
    modifier: Modifier = Modifier,
    fixedWidth: Boolean = true,
    outcomeGroupCorners: OutcomeGroupCorners = OutcomeGroupCorners(),
) {
    Box(
        modifier = (if (fixedWidth) modifier.width(OddsPackDimensions.widthFixed) else modifier)
            .height(OddsPackDimensions.heightStandard)
            .clip(
                RoundedCornerShape(
                    topStart = getRadiusForCorner(outcomeGroupCorners.topStart),
                    topEnd = getRadiusForCorner(outcomeGroupCorners.topEnd),
                    bottomEnd = getRadiusForCorner(outcomeGroupCorners.bottomEnd),
                    bottomStart = getRadiusForCorner(outcomeGroupCorners.bottomStart),
                ),
            )
            .placeholder(
                visible = true,
                color = dkColors.objects.skeleton1,
                highlight =
                PlaceholderHighlight.horizontalShimmer(
                    highlightColor = dkColors.objects.skeleton2,
                ),
                shape =
                RoundedCornerShape(
                    topStart = getRadiusForCorner(outcomeGroupCorners.topStart),
                    topEnd = getRadiusForCorner(outcomeGroupCorners.topEnd),
                    bottomEnd = getRadiusForCorner(outcomeGroupCorners.bottomEnd),
                    bottomStart = getRadiusForCorner(outcomeGroupCorners.bottomStart),
                ),
            ),
        contentAlignment = Alignment.TopStart,
    ){}
}

/**
 * Corners flagged as large take 8 dp, and all other corners take 4 dp. For example, an
 * OutcomeGroupCorners(topStart = true) gives an 8 dp top-start corner and 4 dp for the other
 * three.
 */
fun getRadiusForCorner(isLargeRadiusCorner: Boolean): Dp =
    if (isLargeRadiusCorner) 8.dp else 4.dp

/**
 * Reports the child's size with width and height swapped and centers the child on the swapped box.
 * For example, a child measured at 60×12 reports 12×60 and is placed at x = -(30-6) = -24 and y =
 * -(6-30) = 24. Its center then lands at (6, 30), the middle of the 12×60 box, where rotating by
 * -90° keeps it in place.
 */
fun Modifier.vertical() =
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        layout(placeable.height, placeable.width) {
            placeable.place(
                x = -(placeable.width / 2 - placeable.height / 2),
                y = -(placeable.height / 2 - placeable.width / 2),
            )
        }
    }
