/*
 * Draws a two-participant event scoreboard card in Jetpack Compose: one or two participant rows, a
 * divider between them, a tag row and an optional bottom divider. The EventViewModel overload
 * reads its data from the view model and passes it to the explicit-parameter overload, which does
 * the layout. Each participant row is built by EventColumnRow and shows either a single total
 * score or a set of per-interval scores. The interval header is drawn only in the top row and
 * shifted up into a spacer reserved above the rows. A possession indicator, placed by animated
 * weights, is layered over the rows. Taps go through the bounceClick modifier, which shrinks the
 * card while it is pressed.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.core.theme.grey500
import com.jalvolia.xit.gaming.core.theme.red700
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.core.ui.common.RemoteImage
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.model.EventIntervals
import com.jalvolia.xit.gaming.sportsbook.model.InningStatus
import com.jalvolia.xit.gaming.sportsbook.model.Interval
import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.EventParticipant
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.ParticipantViewModel

/**
 * Logo edge length, shared by the logos, by the placeholder Spacers for teams without a logo and
 * by the offset in AtOrVersusDivider, so names and divider text stay in one column.
 */
private val logoImageSize: Dp = 22.dp

/**
 * Adapter over EventViewModel that forwards every field to the explicit overload. Note that
 * showIntervals defaults to true here, but to false in the other overload.
 */
@Composable
fun Scoreboard(
    eventViewModel: EventViewModel,
    modifier: Modifier = Modifier,
    includesEventInfo: Boolean = true,
    hasDivider: Boolean = true,
    showMoreBets: Boolean = false,
    showIntervals: Boolean = true,
    showVersus: Boolean = false,
    header: @Composable () -> Unit = { },
    content: @Composable (Modifier) -> Unit = {}
) {
    // LocalContext can only be read during composition, so it is captured here; the navigation
    // lambda uses it later, when the card is clicked.
    val context = LocalContext.current
    Scoreboard(
        topParticipant = eventViewModel.topParticipant,
        bottomParticipant = eventViewModel.bottomParticipant,
        modifier = modifier,
        eventIntervals = eventViewModel.eventIntervals,
        tagModels = eventViewModel.tags,
        eventInfo = eventViewModel.eventInfo?.asString(),
        onBaseStatus = eventViewModel.onBaseStatus,
        inningStatus = eventViewModel.inningStatus,
        showMoreBets = showMoreBets,
        hasDivider = hasDivider,
        showIntervals = showIntervals,
        includesEventInfo = includesEventInfo,
        eventName = eventViewModel.eventName,
        showVersus = showVersus,
        participantIndicator = eventViewModel.participantIndicator,
        gameInRedZone = eventViewModel.gameInRedZone,
        navigationFun = { eventViewModel.onEventClicked(context) },
        header = header,
        content = content
    )
}

/**
 * Lays out the card from plain values. includesEventInfo selects the full, clickable variant
 * (logos, uppercase graphical names, scores, tags); when false, it shows names only.
 */
@Composable
fun Scoreboard(
    topParticipant: ParticipantViewModel,
    bottomParticipant: ParticipantViewModel,
    eventIntervals: EventIntervals?,
    tagModels: Set<TagModel>,
    eventInfo: String?,
    modifier: Modifier = Modifier,
    showIntervals: Boolean = false,
    includesEventInfo: Boolean = true,
    onBaseStatus: Int? = null,
    inningStatus: InningStatus? = null,
    showMoreBets: Boolean = false,
    hasDivider: Boolean = true,
    eventName: String? = null,
    showVersus: Boolean = false,
    participantIndicator: EventParticipant? = null,
    gameInRedZone: Boolean? = null,
    navigationFun: () -> Unit = {},
    header: @Composable () -> Unit = { },
    content: @Composable (Modifier) -> Unit = {}
) {
    // The card is clickable only in the full variant. Bottom padding is 0 because the trailing
    // 16dp Spacer and the Divider close the card.
    Column(
        modifier = modifier
            .then(if (includesEventInfo) Modifier.bounceClick(onClick = navigationFun) else Modifier)
            .background(dkColors.surface)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        header()

        // Intervals are shown only when both flags are true. If showIntervals is true but
        // eventIntervals is null, neither intervals nor total scores appear, because teamScore
        // also requires showIntervals to be false.
        val scoreIntervals = if (showIntervals && includesEventInfo) {
            eventIntervals?.intervals
        } else {
            null
        }

        if (scoreIntervals != null) {
            // Space for the interval names, which EventColumnRow draws 15dp above the top row's
            // scores.
            Spacer(modifier = Modifier.height(14.dp).fillMaxWidth())
        }

        Box(
            modifier = Modifier.height(IntrinsicSize.Min)
        ) {
            // If one team has a logo, both rows reserve the logo slot so the two names start at
            // the same x.
            val eitherTeamHasImage = (topParticipant.imageUrl != null) || (bottomParticipant.imageUrl != null)

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {

                Column(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start
                ) {
                    /** Participant 1 **/
                    EventColumnRow(
                        participant = EventParticipant.Participant1,
                        imageUrl = topParticipant.imageUrl,
                        primaryText = topParticipant.name.ifEmpty { eventName ?: "" },
                        secondaryText = topParticipant.description,
                        rank = topParticipant.rank,
                        scoreIntervals = scoreIntervals,
                        shouldShowImage = (includesEventInfo && eitherTeamHasImage),
                        isGraphicalPrimaryTextStyle = includesEventInfo,
                        teamScore = if (!showIntervals && includesEventInfo) {
                            topParticipant.score
                        } else {
                            null
                        },
                        content = { modifier ->
                            scoreIntervals?.let {
                                // Only the top row gets this header slot, so interval names appear
                                // once, above participant 1's scores.
                                IntervalNames(it, modifier)
                            }
                        },
                    )
                    /** Divider Text ("AT", "VS", etc...) **/
                    if (bottomParticipant.name.isNotEmpty()) {
                        AtOrVersusDivider(
                            imageSize = logoImageSize,
                            eitherParticipantHasImage = eitherTeamHasImage,
                            showVersus = showVersus
                        )
                        /** Participant 2 **/
                        EventColumnRow(
                            participant = EventParticipant.Participant2,
                            imageUrl = bottomParticipant.imageUrl,
                            primaryText = bottomParticipant.name,
                            secondaryText = bottomParticipant.description,
                            rank = bottomParticipant.rank,
                            scoreIntervals = scoreIntervals,
                            shouldShowImage = (includesEventInfo && eitherTeamHasImage),
                            isGraphicalPrimaryTextStyle = includesEventInfo,
                            teamScore = if (!showIntervals && includesEventInfo) {
                                bottomParticipant.score
                            } else {
                                null
                            },
                        )
                    }
                }

                // Extra Content Slot
                content.invoke(
                    Modifier.padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp).wrapContentHeight()
                )
            }

            // Drawn as a second child of the Box, so it overlays the rows instead of taking width
            // from them.
            if (participantIndicator != null) {
                PossessionIndicator(
                    participantIndicator,
                    topParticipant.name,
                    bottomParticipant.name,
                    gameInRedZone
                )
            }
        }

        if (includesEventInfo) {
            // The trailing lambda supplies right-hand content to TagRow; here that is the "more
            // bets" label when showMoreBets is set.
            TagRow(
                tagModels,
                Modifier.fillMaxWidth().padding(start = 0.dp, top = 11.dp, end = 0.dp, bottom = 0.dp),
                eventInfo,
                inningStatus,
                onBaseStatus
            ) {
                // Add More Bets column if needed
                if (showMoreBets) {
                    Text(
                        text = stringResource(R.string.more_bets_label).uppercase(),
                        color = dkColors.text.activeSecondary,
                        textAlign = TextAlign.End,
                        style = graphicalTypography.bodyLarge
                    )
                }
            }
        }

        // Create space between content and border
        Spacer(modifier = Modifier.height(16.dp))
        if (hasDivider) {
            // The 1dp end inset stops the divider just short of the card's right edge.
            Divider(
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 1.dp, bottom = 0.dp),
                color = dkColors.objects.divider
            )
        }
    }
}

/**
 * Moves a small bar vertically beside the participant that has possession. The Column holds a top
 * spacer with weight w, the bar with weight 1 and a bottom spacer with weight 1 - w, where w
 * animates to 0 for Participant1 and to 1 otherwise. With w = 1, the top spacer takes half the
 * height and the bar the lower half. Halfway through the animation (w = 0.5), the weights are 0.5,
 * 1 and 0.5, so the bar sits centered.
 */
@Composable
private fun PossessionIndicator(
    possessionTeam: EventParticipant,
    participant1Name: String?,
    participant2Name: String?,
    gameInRedZone: Boolean? = false
) {
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val possessionOffsetWeight by animateFloatAsState(
            if (possessionTeam == EventParticipant.Participant1) 0f else 1f,
            label = "possessionOffsetWeight"
        )

        // Modifier.weight rejects values that are not greater than zero, so the spacer is left out
        // entirely when the weight is 0.
        if (possessionOffsetWeight != 0f) Spacer(modifier = Modifier.weight(possessionOffsetWeight))

        // A null gameInRedZone is treated as false, so the bar keeps the normal possession color.
        val indicatorColor by animateColorAsState(
            if (gameInRedZone.orDefault(false)) red700 else dkColors.objects.possession,
            label = "indicatorColor"
        )
        val indicatorExtraWidth by animateDpAsState(
            if (gameInRedZone.orDefault(false)) 8.dp else 0.dp,
            label = "indicatorExtraWidth"
        )
        // Nudges the bar 4dp toward its participant's row, up for Participant1 and down otherwise.
        val indicatorOffsetY by animateDpAsState(
            if (possessionTeam == EventParticipant.Participant1) (-4).dp else 4.dp
        )

        Box(
            modifier = Modifier.offset(x = (-16).dp, y = indicatorOffsetY).weight(1f),
            contentAlignment = Alignment.CenterStart
        ) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // The extra segment exists only while its animated width is above 0, so it grows
                // from 0 to 8dp when the red zone starts and disappears once it has shrunk back to
                // 0.
                if (indicatorExtraWidth != 0.dp) {
                    Image(
                        modifier = Modifier.width(indicatorExtraWidth).height(22.dp)
                            .align(Alignment.CenterVertically),
                        painter = painterResource(R.drawable.extra_width_possession_icon),
                        contentDescription = null,
                        contentScale = ContentScale.FillHeight,
                        colorFilter = ColorFilter.tint(indicatorColor),
                    )
                }
                Image(
                    modifier = Modifier.width(3.dp).height(22.dp)
                        .align(Alignment.CenterVertically),
                    painter = painterResource(R.drawable.possession_icon),
                    contentDescription = UiText.asString(
                        createPossessionContentDescription(
                            possessionTeam,
                            participant1Name,
                            participant2Name
                        )
                    ),
                    contentScale = ContentScale.FillHeight,
                    colorFilter = ColorFilter.tint(indicatorColor)
                )
            }

            // Shown only while the bar is widened. Its height is 3dp + extra width, 11dp at full,
            // so after the 90° rotation the text spans the whole bar. animateFloatAsState starts
            // at its target the first time it is composed, so the text appears at full opacity on
            // entry and fades only on exit, while the width shrinks.
            if (indicatorExtraWidth != 0.dp) {
                val rzOpacity by animateFloatAsState(
                    if (gameInRedZone.orDefault(false)) 1f else 0f,
                    label = "RZOpacity"
                )
                Text(
                    modifier = Modifier.height(3.dp + indicatorExtraWidth).vertical().rotate(90f)
                        .alpha(rzOpacity),
                    text = stringResource(R.string.red_zone_tag),
                    textAlign = TextAlign.Center,
                    color = Color.White,
                    style = graphicalTypography.tag.copy(fontSize = 8.sp)
                )
            }
        }

        // Complements the top spacer so the three weights always add up to 2.
        val remainingWeight = 1 - possessionOffsetWeight

        if (remainingWeight != 0f) Spacer(modifier = Modifier.weight(remainingWeight))
    }
}

/**
 * Builds the accessibility label from two parts: the possession string resource, then the
 * possessing team's name with a leading space so the parts read as words when joined. Every value
 * other than Participant1 maps to the second name.
 */
private fun createPossessionContentDescription(
    possessionParticipants: EventParticipant,
    participant1Name: String?,
    participant2Name: String?
): List<UiText> = listOf(
    UiText.fromAny(R.string.possession_content_description).orDefault(UiText.default()),
    UiText.fromAny(
        " ${
            when (possessionParticipants) {
                EventParticipant.Participant1 -> participant1Name
                else -> participant2Name
            }
        }"
    ).orDefault(UiText.default())
)

/**
 * Header row of interval names. Each item gets its index and the total count so IntervalLayout can
 * pad an emphasized item at the edges.
 */
@Composable
private fun IntervalNames(
    intervals: List<Interval>,
    modifier: Modifier = Modifier,
) {
    IntervalsLayout(modifier) {
        intervals.forEachIndexed { i, interval ->
            IntervalName(interval.isEmphasized, interval.name, i, intervals.count())
        }
    }
}

/**
 * Row of one participant's interval scores: firstTeamScore for Participant1, secondTeamScore for
 * any other value. It goes through the same layouts as IntervalNames, so the columns line up under
 * the names.
 */
@Composable
private fun IntervalTeamScores(
    participant: com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.EventParticipant,
    intervals: List<Interval>
) {
    IntervalsLayout(Modifier) {
        intervals.forEachIndexed { i, interval ->
            IntervalTeamScore(
                interval.isEmphasized,
                if (participant == com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.EventParticipant.Participant1) {
                    interval.firstTeamScore
                } else {
                    interval.secondTeamScore
                },
                i,
                intervals.count()
            )
        }
    }
}

/**
 * The fixed 18dp width matches IntervalTeamScore, which keeps each name centered over its score
 * column.
 */
@Composable
private fun IntervalName(isEmphasized: Boolean, name: String, index: Int, numIntervals: Int) {
    IntervalLayout(isEmphasized, index, numIntervals) { modifier ->
        Text(
            modifier = modifier.width(18.dp),
            text = name,
            color = dkColors.text.scoreSecondary,
            textAlign = TextAlign.Center,
            style = graphicalTypography.labelSmall
        )
    }
}

/**
 * Emphasized scores use the primary score color; the others use the secondary color.
 */
@Composable
private fun IntervalTeamScore(
    isEmphasized: Boolean,
    score: String,
    index: Int,
    numIntervals: Int
) {
    IntervalLayout(isEmphasized, index, numIntervals) {
        Text(
            modifier = Modifier.width(18.dp),
            text = score,
            color = if (isEmphasized) dkColors.text.score else dkColors.text.scoreSecondary,
            textAlign = TextAlign.Center,
            style = graphicalTypography.headlineSmall
        )
    }
}

@Composable
private fun IntervalsLayout(modifier: Modifier, content: @Composable () -> Unit) {
    Row(
        modifier = modifier
            .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
        verticalAlignment = Alignment.Top
    ) {
        content()
    }
}

/**
 * Sets a 4dp gap around emphasized intervals at the edges: 4dp before an emphasized last item and
 * 4dp after an emphasized first item. Example: with 4 intervals and index 3 emphasized, 3 == 4 -
 * 1, so it gets a 4dp start gap. A single emphasized interval is both first and last, so it gets
 * both gaps.
 */
@Composable
private fun IntervalLayout(
    isEmphasized: Boolean,
    index: Int,
    numIntervals: Int,
    content: @Composable (Modifier) -> Unit
) {
    Box(
        modifier = Modifier
            .padding(
                start = if (isEmphasized && index == numIntervals - 1) {
                    4.dp
                } else {
                    0.dp
                },
                top = 0.dp,
                end = if (isEmphasized && index == 0) {
                    4.dp
                } else {
                    0.dp
                },
                bottom = 0.dp
            )
    ) {
        content(Modifier.align(Alignment.Center))
    }
}

/**
 * Separator between the two participant rows: a short "at" or "versus" label followed by an 82dp
 * line that fades from the divider color to transparent.
 */
@Composable
fun AtOrVersusDivider(imageSize: Dp, eitherParticipantHasImage: Boolean, showVersus: Boolean) {
    // The fixed 12dp height keeps the gap between rows constant. The 8dp spacing matches
    // EventColumnRow, so after the logo-width spacer the text starts where the names start.
    Row(
        modifier = Modifier.height(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Image placeholder to help keep the "divider text" aligned and centered to scores
        if (eitherParticipantHasImage) {
            // Offset the images width
            Spacer(modifier = Modifier.width(imageSize))
        }

        // The string resources take one format argument, passed as an empty string, and the result
        // is uppercased to match the graphical style.
        val dividerText = stringResource(
            if (showVersus) R.string.versus_label else R.string.at_label,
            ""
        ).uppercase()

        Text(
            text = dividerText,
            color = grey500,
            style = graphicalTypography.tag,
            modifier = Modifier.offset(x = 0.dp, y = -(2.dp))
        )

        Box(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 13.dp, bottom = 0.dp).background(
                brush = Brush.horizontalGradient(
                    0f to dkColors.objects.divider,
                    1f to Color.Transparent
                )
            ).width(82.dp).height(1.dp)
        )
    }
}

/**
 * One participant row, left to right: the logo or its placeholder, the name column (which takes
 * the remaining width), then interval scores or a total score. Callers pass only one of
 * scoreIntervals and teamScore.
 */
@Composable
private fun EventColumnRow(
    participant: EventParticipant,
    imageUrl: String?,
    primaryText: String,
    secondaryText: String?,
    rank: String?,
    scoreIntervals: List<Interval>? = null,
    shouldShowImage: Boolean,
    isGraphicalPrimaryTextStyle: Boolean,
    teamScore: String? = null,
    modifier: Modifier = Modifier,
    content: (@Composable (Modifier) -> Unit)? = null
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        if (shouldShowImage) {
            // A team without a logo still reserves the logo width whenever the other team has one.
            if (imageUrl == null) {
                Spacer(modifier = Modifier.width(logoImageSize))
            } else {
                RemoteImage(
                    modifier = Modifier.size(logoImageSize),
                    url = imageUrl,
                    contentScale = ContentScale.Inside,
                    onError = {}
                )
            }
        }

        Column(
            modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The rank appears only in the graphical style, and only when it is present.
                if (isGraphicalPrimaryTextStyle && rank != null) {
                    Text(
                        text = rank,
                        color = dkColors.text.label,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = regularTypography.tag
                    )
                }
                Text(
                    text = if (isGraphicalPrimaryTextStyle) primaryText.uppercase() else primaryText,
                    color = dkColors.text.display,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = if (isGraphicalPrimaryTextStyle) {
                        graphicalTypography.headlineSmall
                    } else {
                        regularTypography.bodySmall
                    }
                )
            }

            if (secondaryText != null) {
                // The negative 4dp y offset pulls the description up toward the name.
                Text(
                    modifier = Modifier.offset(x = 0.dp, y = -(4.dp)),
                    text = secondaryText,
                    color = dkColors.text.label,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = regularTypography.bodySmall
                )
            }
        }

        // The header content and the scores share a Box so the names line up with the score
        // columns. The -15dp offset lifts the names into the space reserved above the rows.
        if (scoreIntervals != null) {
            Box {
                content?.invoke(Modifier.offset(x = 0.dp, y = -(15).dp))
                IntervalTeamScores(participant, scoreIntervals)
            }
        }

        if (teamScore != null) {
            // TextOverflow.Visible with one line lets long scores draw past their bounds instead
            // of being cut off.
            Text(
                text = teamScore,
                color = dkColors.text.score,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Visible,
                maxLines = 1,
                style = graphicalTypography.headlineSmall
            )
        }
    }
}

// Util extension
fun Modifier.bounceClick(
    animationDuration: Int = 300,
    scaleDown: Float = 0.98f,
    enabled: Boolean = true,
    onClick: () -> Unit
) = composed {
    // The same interaction source feeds both the press tracking and clickable, so the scale
    // follows real presses on this element.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Animatable starts at full size. Each use site keeps its own state because the modifier is
    // composed.
    val scale = remember { Animatable(1f) }

    // Keyed on isPressed, so each press change restarts the effect; the new animateTo takes over
    // from the running one. With the defaults, the card shrinks to 98% over 300ms and then
    // returns.
    LaunchedEffect(isPressed) {
        // Shrink while pressed, return to full size on release
        scale.animateTo(
            if (isPressed) scaleDown else 1f,
            animationSpec = tween(animationDuration)
        )
    }

    // Re-created only when onClick changes, so clickable receives the same lambda across
    // recompositions.
    val onClickState = remember(onClick) { { onClick() } }

    Modifier
        .graphicsLayer {
            scaleX = scale.value
            scaleY = scale.value
        }
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = onClickState,
            role = Role.Button
        )
}

/**
 * Design-time sample of the full variant. Because showIntervals is false, total scores are shown
 * and the interval list is not drawn. Participant2 with gameInRedZone true places the widened
 * indicator by the lower row.
 */
@Preview
@Composable
fun ScoreboardPreview() {
    Scoreboard(
        topParticipant = ParticipantViewModel(
            name = "DAL Mavericks",
            imageUrl = "https://sportsbook.example/static/logos/teams/nba/DAL.png",
            score = "50"
        ),
        bottomParticipant = ParticipantViewModel(
            name = "NY Knicks",
            imageUrl = "https://sportsbook.example/static/logos/teams/nba/NYK.png",
            score = "2"
        ),
        eventIntervals = EventIntervals(
            clockStatusId = 2,
            currentScore = Interval(
                name = "T",
                firstTeamScore = "50",
                secondTeamScore = "2",
                isEmphasized = true
            ),
            intervals = listOf(
                Interval(
                    name = "Q1",
                    firstTeamScore = "15",
                    secondTeamScore = "0",
                    isEmphasized = false
                ),
                Interval(
                    name = "Q2",
                    firstTeamScore = "20",
                    secondTeamScore = "1",
                    isEmphasized = false
                ),
                Interval(
                    name = "Q3",
                    firstTeamScore = "15",
                    secondTeamScore = "1",
                    isEmphasized = false
                ),
                Interval(
                    name = "Q4",
                    firstTeamScore = "-",
                    secondTeamScore = "-",
                    isEmphasized = false
                )
            )
        ),
        tagModels = setOf(
            TagModels.live,
            TagModels.sgp
        ),
        eventInfo = "4th Quarter 11:13",
        showIntervals = false,
        includesEventInfo = true,
        inningStatus = InningStatus.Top,
        showVersus = false,
        onBaseStatus = 1,
        participantIndicator = EventParticipant.Participant2,
        gameInRedZone = true,
        header = {},
        content = {}
    )
}
