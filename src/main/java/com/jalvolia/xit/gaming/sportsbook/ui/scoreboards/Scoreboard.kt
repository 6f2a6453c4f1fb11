/*
 * Renders a sports event scoreboard with Jetpack Compose: one or two participant rows with
 * optional logos, ranks and descriptions, either per-interval score columns or a single total
 * score, an "at"/"versus" divider, an animated possession indicator and a row of event tags. The
 * EventViewModel overload reads the view model's fields and forwards them to the parameter
 * overload, which builds the layout and uses includesEventInfo and showIntervals to choose which
 * parts appear. Interval names are drawn inside the top participant row through a content slot
 * shifted upward, so they sit above that row's score columns. bounceClick provides the press-scale
 * animation and click handling on the whole card, and the preview functions render sample data.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.scoreboards

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.core.theme.scaledSp
import com.jalvolia.xit.gaming.core.ui.common.RemoteImage
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.model.EventIntervals
import com.jalvolia.xit.gaming.sportsbook.model.InningStatus
import com.jalvolia.xit.gaming.sportsbook.model.Interval
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagRow
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagModel
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagModels
import com.jalvolia.xit.gaming.sportsbook.ui.markets.vertical
import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.util.UiText.Companion.asString
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.util.extension.toUiTextOrEmpty
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.EventParticipant
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.ParticipantViewModel
import com.jalvolia.xit.gaming.core.theme.red700
import com.jalvolia.xit.gaming.core.theme.grey500

/**
 * Adapter overload that pulls every display value from the view model. Note that showIntervals
 * defaults to true here but to false in the parameter overload, so callers of this overload see
 * interval columns unless they opt out.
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
    header: @Composable () -> Unit = {},
    content: @Composable (modifier: Modifier) -> Unit = {}
) {
    // The context is read here, during composition, because LocalContext cannot be read inside the
    // click lambda; the lambda captures it and passes it to onEventClicked when the card is
    // tapped.
    val context = LocalContext.current
    Scoreboard(
        topParticipant = eventViewModel.topParticipant,
        bottomParticipant = eventViewModel.bottomParticipant,
        intervals = eventViewModel.eventIntervals,
        tagModels = eventViewModel.tags,
        eventInfo = eventViewModel.eventInfo,
        modifier = modifier,
        showIntervals = showIntervals,
        includesEventInfo = includesEventInfo,
        onBaseStatus = eventViewModel.onBaseStatus,
        inningStatus = eventViewModel.inningStatus,
        showMoreBets = showMoreBets,
        hasDivider = hasDivider,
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
 * The logo size also sets the width of the spacer in AtOrVersusDivider, so the divider label lines
 * up with the participant names when logos are shown.
 */
private val logoImageSize = 22.dp
/**
 * Shared by AtOrVersusDivider and the plain spacer that replaces it, so the gap between the two
 * rows has the same height in both modes.
 */
private val dividerHeight = 12.dp

/**
 * Stateless overload that does all the layout. It takes plain values, so previews and callers
 * without an EventViewModel can use it.
 */
@Composable
fun Scoreboard(
    topParticipant: ParticipantViewModel,
    bottomParticipant: ParticipantViewModel,
    intervals: EventIntervals?,
    tagModels: Set<TagModel>,
    eventInfo: List<UiText?>?,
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
    header: @Composable () -> Unit = {},
    content: @Composable (modifier: Modifier) -> Unit = {}
) {
    // Interval columns need both flags. A worked case: showIntervals = true with includesEventInfo
    // = false gives null here, and teamScore below is also null, so neither scores nor intervals
    // appear. With showIntervals = false and includesEventInfo = true, only the total score is
    // shown.
    val scoreIntervals = if (showIntervals && includesEventInfo) intervals?.intervals else null

    // The card is clickable and bounces only when event info is included. bounceClick comes before
    // background, so its graphicsLayer scales the background with the content. There is no bottom
    // padding because the divider block supplies the bottom gap.
    Column(
        modifier = modifier
            .then(if (includesEventInfo) Modifier.bounceClick(onClick = navigationFun) else Modifier)
            .background(dkColors.surface)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
    ) {
        header()

        // Reserves the space that the interval names need. They are drawn 15dp above the top row's
        // scores and would otherwise overlap the header.
        if (scoreIntervals != null) {
            Spacer(modifier = Modifier.height(14.dp).fillMaxWidth())
        }

        // The intrinsic minimum height gives this Box a definite height. The fillMaxHeight
        // children, the participant column and the possession indicator, can then both match it,
        // so the indicator can slide between the two rows.
        Box(modifier = Modifier.height(IntrinsicSize.Min)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceEvenly
                ) {
                    // Logos appear only when both participants have one, so a single missing logo
                    // hides both and the names stay aligned.
                    val bothEventImagesExist =
                        topParticipant.imageUrl != null && bottomParticipant.imageUrl != null

                    // If the top participant has an empty name, the event name is shown instead.
                    // Only this row receives IntervalNames through its content slot, so the
                    // interval headers appear once, above the first row's scores.
                    EventColumnRow(
                        participant = EventParticipant.Participant1,
                        imageUrl = topParticipant.imageUrl,
                        primaryText = topParticipant.name.ifEmpty { eventName.orEmpty() },
                        secondaryText = topParticipant.description,
                        rank = topParticipant.rank,
                        shouldShowImage = includesEventInfo && bothEventImagesExist,
                        isGraphicalPrimaryTextStyle = includesEventInfo,
                        scoreIntervals = scoreIntervals,
                        teamScore = topParticipant.score.takeIf { !showIntervals && includesEventInfo },
                        content = { modifier ->
                            scoreIntervals?.let { IntervalNames(it, modifier) }
                        }
                    )

                    // An empty bottom name means a single-participant event. In that case the
                    // divider and the second row are skipped entirely.
                    if (bottomParticipant.name.isNotEmpty()) {
                        // The divider and the spacer both use dividerHeight, so the card height is
                        // the same whether or not event info is shown.
                        if (includesEventInfo) {
                            AtOrVersusDivider(
                                logoImageSize,
                                bothEventImagesExist,
                                showVersus
                            )
                        } else {
                            Spacer(modifier = Modifier.height(dividerHeight))
                        }

                        EventColumnRow(
                            participant = EventParticipant.Participant2,
                            imageUrl = bottomParticipant.imageUrl,
                            primaryText = bottomParticipant.name,
                            secondaryText = bottomParticipant.description,
                            rank = bottomParticipant.rank,
                            shouldShowImage = includesEventInfo && bothEventImagesExist,
                            isGraphicalPrimaryTextStyle = includesEventInfo,
                            scoreIntervals = scoreIntervals,
                            teamScore = bottomParticipant.score.takeIf { !showIntervals && includesEventInfo }
                        )
                    }
                }

                // The trailing slot receives a modifier with 16dp start padding, so caller content
                // is kept apart from the participant column.
                content(
                    Modifier
                        .padding(start = 16.dp)
                        .wrapContentHeight()
                )
            }

            // Placed in the Box after the Row, so the indicator is drawn over the rows and shares
            // the Box's intrinsic height.
            participantIndicator?.let {
                PossessionIndicator(it, topParticipant.name, bottomParticipant.name, gameInRedZone)
            }
        }

        if (includesEventInfo) {
            EventInfo(tagModels, eventInfo, onBaseStatus, inningStatus, showMoreBets)
        }

        if (hasDivider) {
            Spacer(modifier = Modifier.height(16.dp))
            Divider(
                modifier = Modifier.padding(end = 1.dp),
                color = dkColors.objects.divider
            )
        }
    }
}

/**
 * Drops null entries from eventInfo before handing the texts to TagRow. The optional "more bets"
 * label is passed as TagRow's trailing content.
 */
@Composable
private fun EventInfo(
    tagModels: Set<TagModel>,
    eventInfo: List<UiText?>?,
    onBaseStatus: Int? = null,
    inningStatus: InningStatus? = null,
    showMoreBets: Boolean = false
) {
    TagRow(
        tagModels = tagModels,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 11.dp),
        text = eventInfo?.filterNotNull(),
        inningStatus = inningStatus,
        onBaseStatus = onBaseStatus,
        content = {
            if (showMoreBets) {
                Text(
                    text = stringResource(R.string.more_bets_label).uppercase(),
                    color = dkColors.text.activeSecondary,
                    textAlign = TextAlign.End,
                    style = graphicalTypography.body1
                )
            }
        }
    )
}

/**
 * Positions the possession bar in a full-height column with weighted spacers. offsetWeight
 * animates between 0 (Participant1) and 1 (Participant2). The top spacer has weight offsetWeight,
 * the indicator box weight 1 and the bottom spacer weight 1 - offsetWeight. Midway, at 0.5, the
 * weights are 0.5/1/0.5 and the bar is centred. In the red zone the bar widens and shows a rotated
 * label.
 */
@Composable
private fun PossessionIndicator(
    participant: EventParticipant,
    participant1Name: String?,
    participant2Name: String?,
    gameInRedZone: Boolean? = false
) {
    // A null red-zone flag is treated as not in the red zone.
    val gameRedZone = gameInRedZone.orDefault(false)
    Column(modifier = Modifier.fillMaxHeight()) {
        // Weighted spacers above and below move the indicator next to the participant with possession.
        val offsetWeight by animateFloatAsState(
            targetValue = if (participant == EventParticipant.Participant1) 0f else 1f,
            label = "possessionOffsetWeight"
        )

        // Compose rejects a weight of zero, so each spacer is left out at the end of the range
        // where its weight would be 0.
        if (offsetWeight != 0f) {
            Spacer(modifier = Modifier.weight(offsetWeight))
        }

        val indicatorColor by animateColorAsState(
            targetValue = if (gameRedZone) red700 else dkColors.objects.possession,
            label = "indicatorColor"
        )

        // The extra width grows from 0 to 8dp in the red zone and is drawn as a second image to
        // the left of the 3dp bar.
        val extraWidth by animateDpAsState(
            targetValue = if (gameRedZone) 8.dp else 0.dp,
            label = "indicatorExtraWidth"
        )

        // Nudges the bar 4dp up for the top participant and 4dp down for the bottom one, on top of
        // the weighted position.
        val verticalOffsetDp by animateDpAsState(
            targetValue = if (participant == EventParticipant.Participant1) -(4.dp) else 4.dp,
            label = ""
        )

        // The -16dp x offset cancels the card's 16dp start padding, so the bar sits at the card's
        // left edge.
        Box(
            modifier = Modifier
                .offset(x = -16.dp, y = verticalOffsetDp)
                .weight(1f),
            contentAlignment = Alignment.CenterStart,
        ) {
            Row {
                // The extra image is composed only while the animated width is non-zero. When the
                // red zone ends, it shrinks and is then removed.
                if (extraWidth != 0.dp) {
                    Image(
                        painterResource(R.drawable.extra_width_possession_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .width(extraWidth)
                            .height(22.dp)
                            .align(Alignment.CenterVertically),
                        colorFilter = ColorFilter.tint(indicatorColor),
                        contentScale = ContentScale.FillHeight
                    )
                }
                // The narrow base bar is always present. Its content description names the
                // participant that has possession.
                Image(
                    painterResource(R.drawable.possession_icon),
                    contentDescription = createPossessionContentDescription(participant, participant1Name, participant2Name)
                        .asString(),
                    modifier = Modifier
                        .width(3.dp)
                        .height(22.dp)
                        .align(Alignment.CenterVertically),
                    colorFilter = ColorFilter.tint(indicatorColor),
                    contentScale = ContentScale.FillHeight
                )
            }
            // The label is composed only while the extra width is non-zero. Its height is the
            // bar's total width, 3dp plus extraWidth (11dp at full red zone), and it is rotated 90
            // degrees so it reads along the bar. Its opacity starts at its target of 1 on entry
            // and fades to 0 while the bar narrows on exit.
            if (extraWidth != 0.dp) {
                val redZoneOpacity by animateFloatAsState(
                    targetValue = if (gameRedZone) 1f else 0f,
                    label = "RZOpacity"
                )

                Text(
                    text = stringResource(R.string.red_zone_tag),
                    modifier = Modifier
                        .height(3.dp + extraWidth)
                        .vertical()
                        .rotate(90f)
                        .alpha(redZoneOpacity),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = graphicalTypography.tag.copy(
                        fontSize = 8.sp
                    )
                )
            }
        }
        if (offsetWeight != 1f) {
            Spacer(modifier = Modifier.weight(1f - offsetWeight))
        }
    }
}

/**
 * Builds the description in two parts: the possession label resource, then a space followed by the
 * name of the participant with possession. If fromAny returns null for a part, orDefault
 * substitutes UiText.default().
 */
private fun createPossessionContentDescription(
    participantWithPossession: EventParticipant,
    participant1Name: String?,
    participant2Name: String?
): List<UiText> = listOf(
    UiText.fromAny(R.string.possession_content_description).orDefault(UiText.default()),
    UiText.fromAny(
        " " + (if (participantWithPossession == EventParticipant.Participant1) participant1Name else participant2Name)
    ).orDefault(UiText.default())
)

/**
 * Header row of interval names. Each cell gets its index and the interval count so that
 * IntervalLayout can pad emphasized first and last cells the same way as the score cells.
 */
@Composable
private fun IntervalNames(
    intervals: List<Interval>,
    modifier: Modifier = Modifier
) {
    IntervalsLayout(modifier) {
        intervals.forEachIndexed { index, interval ->
            IntervalName(
                interval.isEmphasized,
                interval.name,
                index,
                intervals.size
            )
        }
    }
}

/**
 * The same cell layout as IntervalNames, with each cell taking firstTeamScore or secondTeamScore
 * depending on which participant this row shows.
 */
@Composable
private fun IntervalTeamScores(
    participant: EventParticipant,
    intervals: List<Interval>
) {
    IntervalsLayout(Modifier) {
        intervals.forEachIndexed { index, interval ->
            IntervalTeamScore(
                interval.isEmphasized,
                if (participant == EventParticipant.Participant1) interval.firstTeamScore else interval.secondTeamScore,
                index,
                intervals.size
            )
        }
    }
}

/**
 * The 18dp width matches IntervalTeamScore, so the names line up with the score columns below
 * them.
 */
@Composable
private fun IntervalName(isEmphasized: Boolean, name: String, index: Int, numIntervals: Int) {
    IntervalLayout(isEmphasized, index, numIntervals) { modifier: Modifier ->
        Text(
            text = name,
            modifier = modifier.width(18.dp),
            color = dkColors.text.scoreSecondary,
            textAlign = TextAlign.Center,
            style = graphicalTypography.smallOverline
        )
    }
}

/**
 * Emphasized intervals use the primary score colour. All other intervals use the secondary colour
 * that the names also use.
 */
@Composable
private fun IntervalTeamScore(isEmphasized: Boolean, score: String, index: Int, numIntervals: Int) {
    IntervalLayout(isEmphasized, index, numIntervals) {
        Text(
            text = score,
            modifier = Modifier.width(18.dp),
            color = if (isEmphasized) dkColors.text.score else dkColors.text.scoreSecondary,
            textAlign = TextAlign.Center,
            style = graphicalTypography.header3
        )
    }
}

/**
 * Names and scores both pass through this wrapper, so they share the 8dp start inset and stay in
 * column alignment.
 */
@Composable
private fun IntervalsLayout(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    Row(
        modifier = modifier.padding(start = 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        content()
    }
}

/**
 * Adds 4dp padding around an emphasized cell only on its outer edges. For example, with four
 * intervals and the last one (index 3) emphasized, it gets 4dp start padding. An emphasized first
 * cell gets 4dp end padding, and an emphasized middle cell gets none. The name and score rows
 * apply identical padding, so they stay aligned.
 */
@Composable
private fun IntervalLayout(
    isEmphasized: Boolean,
    index: Int,
    numIntervals: Int,
    content: @Composable (modifier: Modifier) -> Unit
) {
    Box(
        modifier = Modifier.padding(
            start = if (isEmphasized && index == numIntervals - 1) 4.dp else 0.dp,
            end = if (isEmphasized && index == 0) 4.dp else 0.dp
        ),
        contentAlignment = Alignment.TopStart
    ) {
        content(
            Modifier.align(Alignment.Center)
        )
    }
}

/**
 * Draws the gap between the two participants: an optional spacer as wide as a logo, the "at" or
 * "versus" label, then a short line that fades out. The row's 8dp spacing matches EventColumnRow,
 * so with logos shown the label starts where the names start.
 */
@Composable
fun AtOrVersusDivider(
    imageSize: Dp,
    supportImageOffset: Boolean,
    showVersus: Boolean
) {
    Row(
        modifier = Modifier.height(dividerHeight),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (supportImageOffset) {
            Spacer(modifier = Modifier.width(imageSize))
        }
        // The label resource is formatted with an empty argument and then uppercased. Its font
        // size is recomputed through scaledSp from the tag style's size truncated to a whole
        // number, so 10.5 becomes 10.
        Text(
            text = stringResource(
                if (showVersus) {
                    R.string.versus_label
                } else {
                    R.string.at_label
                },
                ""
            ).uppercase(),
            modifier = Modifier.offset(y = -2.dp),
            color = grey500,
            style = graphicalTypography.tag.copy(
                fontSize = scaledSp(graphicalTypography.tag.fontSize.value.toInt())
            )
        )
        // An 82dp, 1dp-high line that fades from the divider colour to transparent, ending 13dp
        // before the row's end.
        Box(
            modifier = Modifier
                .padding(end = 13.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        0.0f to dkColors.objects.divider,
                        1f to Color.Transparent
                    )
                )
                .width(82.dp)
                .height(1.dp)
        )
    }
}

/**
 * Draws one participant's line: the logo or logo spacer, the name column, then either the interval
 * score columns or the total score. The caller ensures that at most one of scoreIntervals and
 * teamScore is non-null.
 */
@Composable
private fun EventColumnRow(
    participant: EventParticipant,
    imageUrl: String?,
    primaryText: String,
    secondaryText: String?,
    rank: String?,
    shouldShowImage: Boolean,
    isGraphicalPrimaryTextStyle: Boolean,
    modifier: Modifier = Modifier,
    scoreIntervals: List<Interval>? = null,
    teamScore: String? = null,
    content: @Composable ((modifier: Modifier) -> Unit)? = null
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // When logos are on but this URL is missing, a spacer of the same size keeps the name in
        // the same position as in the other row.
        if (shouldShowImage) {
            if (imageUrl == null) {
                Spacer(modifier = Modifier.width(logoImageSize))
            } else {
                RemoteImage(
                    model = imageUrl,
                    modifier = Modifier.size(logoImageSize),
                    scale = ContentScale.Inside,
                    onError = {}
                )
            }
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The rank is shown only in the graphical style used when event info is included.
                if (isGraphicalPrimaryTextStyle) {
                    rank?.let {
                        Text(
                            text = it,
                            color = dkColors.text.label,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = regularTypography.caption
                        )
                    }
                }
                // In the graphical style the name is uppercased and uses the header style.
                // Otherwise it is shown as given in body text.
                Text(
                    text = if (isGraphicalPrimaryTextStyle) primaryText.uppercase() else primaryText,
                    color = dkColors.text.display,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = if (isGraphicalPrimaryTextStyle) {
                        graphicalTypography.header3
                    } else {
                        regularTypography.body4
                    }
                )
            }
            // The description is pulled up 4dp so that it sits tight under the name.
            secondaryText?.let {
                Text(
                    text = it,
                    modifier = Modifier.offset(y = -(4).dp),
                    color = dkColors.text.label,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = regularTypography.body4
                )
            }
        }

        // The Box draws the optional content first, shifted 15dp up, and then the scores. In the
        // top row this puts the interval names above its scores, inside the 14dp spacer reserved
        // earlier. The bottom row passes no content, so only its scores appear.
        scoreIntervals?.let { intervals ->
            Box(contentAlignment = Alignment.TopStart) {
                content?.invoke(Modifier.offset(y = (-15).dp))
                IntervalTeamScores(participant, intervals)
            }
        }

        // The total score is shown only when the caller did not request interval columns.
        // TextOverflow.Visible lets long scores draw outside their bounds rather than be cut off.
        teamScore?.let {
            Text(
                text = it,
                color = dkColors.text.score,
                textAlign = TextAlign.End,
                maxLines = 1,
                overflow = TextOverflow.Visible,
                style = graphicalTypography.header3
            )
        }
    }
}

// Scales the element down while pressed and handles clicks as a button without ripple indication.
fun Modifier.bounceClick(
    animationDuration: Int = 300,
    scaleDown: Float = 0.98f,
    enabled: Boolean = true,
    onClick: () -> Unit
) = composed {
    // A single interaction source is shared between clickable and the pressed-state flow, which is
    // how the modifier detects presses. composed gives each use of the modifier its own remembered
    // state.
    val source = remember { MutableInteractionSource() }
    val isPressed by source.collectIsPressedAsState()

    // Remembered so that the scale survives recomposition. The effect is keyed on isPressed, so
    // each press change cancels the running animation and starts from the current value. For
    // example, a release at 0.99 animates back to 1 over the full 300ms.
    val bounceAnimation = remember { Animatable(1f) }

    LaunchedEffect(isPressed) {
        bounceAnimation.animateTo(
            targetValue = if (isPressed) scaleDown else 1f,
            animationSpec = tween(durationMillis = animationDuration)
        )
    }

    // The scale is read inside the graphicsLayer block, so animation frames update only the layer
    // and do not recompose the content. The click lambda is remembered per onClick, so it changes
    // only when onClick does.
    Modifier.graphicsLayer {
        scaleX = bounceAnimation.value
        scaleY = bounceAnimation.value
    }.clickable(
        interactionSource = source,
        indication = null,
        enabled = enabled,
        role = Role.Button,
        onClick = remember(onClick) { { onClick() } }
    )
}

/**
 * Uses the parameter overload with its default showIntervals = false. The sample intervals are
 * therefore ignored and total scores are shown. Possession is with Participant2 in the red zone,
 * so the widened bar and label appear beside the bottom row.
 */
@PreviewLightDark
@Composable
fun ScoreboardPreview() {
    val team1 =
        ParticipantViewModel(
            "https://cdn.example/static/logos/teams/nba/DAL.png",
            "DAL Mavericks",
            "DAL",
            score = "50"
        )

    val team2 =
        ParticipantViewModel(
            "https://cdn.example/static/logos/teams/nba/NYK.png",
            "NY Knicks",
            "NY",
            score = "2"
        )

    val eventIntervals =
        EventIntervals(
            intervals = listOf(
                Interval("Q1", "15", "0", false),
                Interval("Q2", "20", "1", false),
                Interval("Q3", "15", "1", false),
                Interval("Q4", "-", "-", false)
            )
        )

    Scoreboard(
        topParticipant = team1,
        bottomParticipant = team2,
        intervals = eventIntervals,
        tagModels = setOf(
            TagModels.live,
            TagModels.sgp
        ),
        eventInfo = listOf("4th Quarter 11:13".toUiTextOrEmpty()),
        onBaseStatus = 1,
        inningStatus = InningStatus.Top,
        participantIndicator = EventParticipant.Participant2,
        gameInRedZone = true,
        header = {},
        content = {}
    )
}

/**
 * Shows how several eventInfo strings, including a separator entry, are passed to the tag row. As
 * in the first preview, intervals stay hidden and the totals are shown.
 */
@PreviewLightDark
@Composable
fun FootballScoreboardPreview() {
    val team1 =
        ParticipantViewModel(
            "https://cdn.example/static/logos/teams/nfl/ARI.png",
            "Arizona Cardinals",
            "ARI",
            score = "15"
        )

    val team2 =
        ParticipantViewModel(
            "https://cdn.example/static/logos/teams/nfl/DEN.png",
            "Denver Broncos",
            "DEN",
            score = "4"
        )

    val eventIntervals =
        EventIntervals(
            intervals = listOf(
                Interval("Q1", "15", "0", false),
                Interval("Q2", "20", "1", false),
                Interval("Q3", "15", "1", false),
                Interval("Q4", "-", "-", false)
            )
        )

    Scoreboard(
        topParticipant = team1,
        bottomParticipant = team2,
        intervals = eventIntervals,
        tagModels = setOf(
            TagModels.live,
            TagModels.sgp
        ),
        eventInfo = listOf("2:16 Q3", ", ", "1st & 10 ARI 35").map {
            it.toUiTextOrEmpty()
        },
        participantIndicator = EventParticipant.Participant2,
        gameInRedZone = true,
        header = {},
        content = {}
    )
}

/**
 * The top participant has no logo, so bothEventImagesExist is false and neither row shows a logo.
 * The emphasized Q3 interval has no visible effect here, because showIntervals keeps its default
 * of false.
 */
@PreviewLightDark
@Composable
fun FootballScoreboardPreview_OneTeamWithoutLogo() {
    val team1 =
        ParticipantViewModel(
            null,
            "Denver Broncos",
            "DEN",
            score = "16"
        )

    val team2 =
        ParticipantViewModel(
            "https://cdn.example/static/logos/teams/nfl/ARI.png",
            "Arizona Cardinals",
            "ARI",
            score = "6"
        )

    val eventIntervals =
        EventIntervals(
            intervals = listOf(
                Interval("Q1", "10", "0", false),
                Interval("Q2", "15", "1", false),
                Interval("Q3", "16", "6", true),
                Interval("Q4", "10", "2", false)
            )
        )

    Scoreboard(
        topParticipant = team1,
        bottomParticipant = team2,
        intervals = eventIntervals,
        tagModels = setOf(
            TagModels.live,
            TagModels.sgp
        ),
        eventInfo = listOf("1:45 Q2", ", ", "2nd & 8 ARI 40").map {
            it.toUiTextOrEmpty()
        },
        participantIndicator = EventParticipant.Participant2,
        gameInRedZone = true,
        header = {},
        content = {}
    )
}
