/*
 * Draws a fixed-height, tappable card for one TeamScore event and reports taps through onClick
 * with the event id. MyBetsScorecard owns the press animation and hands the content to
 * LoadedScorecardUI. LoadedScorecardUI chooses an outright layout or a two-team layout. The
 * two-team layout puts team names, optional icons and a possession marker on the left. On the
 * right it shows tags and a description before the start, or a scrolling score list with a time
 * box once the event is live or closed. Data flows one way from TeamScore down into private
 * composables, and the only mutable state is the click flag and the image-display flag, each local
 * to one composable.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.core.theme.sizing_dimen_24
import com.jalvolia.xit.gaming.core.theme.sizing_dimen_32
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.core.theme.text_size_20
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.ui.common.AnimatedTimer
import com.jalvolia.xit.gaming.sportsbook.ui.common.Tag
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagModels
import com.jalvolia.xit.gaming.sportsbook.ui.common.row.Orientation
import com.jalvolia.xit.gaming.sportsbook.ui.common.row.drawHorizontalFadingEdge
import com.jalvolia.xit.gaming.sportsbook.util.annotation.Pixel7ProPreview
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.TeamScore
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Maps tag values to display models; Tags skips any tag missing from this map, so a new
 * TeamScore.Tag only appears once it has an entry here.
 */
private val tagModelByTagType = mapOf(
    TeamScore.Tag.Watch to TagModels.watch,
    TeamScore.Tag.Live to TagModels.live
)

@Composable
fun MyBetsScorecard(
    teamScore: TeamScore,
    modifier: Modifier = Modifier,
    onClick: (eventId: String) -> Unit,
) {
    // One linear 200 ms spec drives both scale and alpha so the press dip runs in step.
    val animateSpec =
        tween<Float>(durationMillis = 200, easing = LinearEasing)
    // A tap sets this true to start the dip, and each finishedListener sets it back to false,
    // which retargets both animations to 1, giving a 200 ms shrink followed by a 200 ms restore.
    var cardWasClicked by remember { mutableStateOf(false) }
    // Scale goes from 1 to 0.95 on a tap, so the 85 dp tall card dips to about 80.75 dp before
    // returning.
    val scaleFloat by animateFloatAsState(
        targetValue = if (cardWasClicked) 0.95f else 1f,
        animationSpec = animateSpec,
        label = "Scale Animation",
        finishedListener = { cardWasClicked = false }
    )
    // Alpha goes from 1 to 0.8 alongside the scale; whichever listener fires first clears the
    // flag, and the second write of false changes nothing.
    val alphaFloat by animateFloatAsState(
        targetValue = if (cardWasClicked) 0.8f else 1f,
        animationSpec = animateSpec,
        label = "Alpha Animation",
        finishedListener = { cardWasClicked = false }
    )

    val cardColors = CardDefaults.cardColors(containerColor = dkColors.objects.background2)
    // The Int form of RoundedCornerShape is a percentage of the shorter side, so on the 85 dp tall
    // card the corner radius is about 12.75 dp when the card is wider than it is tall.
    val cardShape = RoundedCornerShape(15)
    val cardBorder = BorderStroke(1.dp, dkColors.objects.buttonOnCard)
    // With indication = null no ripple is drawn, so the scale and alpha layer is the only press
    // feedback.
    val interactionSource = remember { MutableInteractionSource() }

    OutlinedCard(
        modifier = modifier
            .fillMaxWidth()
            .height(85.dp)
            .clickable(indication = null, interactionSource = interactionSource) {
                // Closed events ignore taps entirely: no callback and no dip animation.
                if (teamScore.eventStatus != TeamScore.EventStatus.Closed) {
                    onClick(teamScore.eventId)
                    cardWasClicked = true
                }
            }
            .graphicsLayer {
                // The animated values are read inside the layer block, so each frame updates the
                // layer rather than the card's content.
                scaleX = scaleFloat
                scaleY = scaleFloat
                alpha = alphaFloat
            },
        shape = cardShape,
        colors = cardColors,
        border = cardBorder
    ) {
        LoadedScorecardUI(teamScore)
    }
}

@Composable
private fun LoadedScorecardUI(score: TeamScore) {
    Row(
        modifier = Modifier
            .padding(
                top = spacingDimensions.xx_small,
                bottom = spacingDimensions.x_small
            )
            .fillMaxHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // These two flags are only passed to the outright layout; the two-team branch switches on
        // eventStatus directly.
        val isLive = score.eventStatus == TeamScore.EventStatus.InProgress
        val isEnded = score.eventStatus == TeamScore.EventStatus.Closed
        // isOutright is nullable, and null takes the two-team path just like false.
        if (score.isOutright == true) {
            // An outright event uses the home team's name, uppercased, as its single heading.
            OutrightDetails(
                name = score.homeTeam.name.uppercase(),
                description = score.description,
                tags = score.tags,
                isLive = isLive,
                isEnded = isEnded
            )
        } else {
            // Without an awayTeam the left team block is skipped, but the right-hand details below
            // still render.
            score.awayTeam?.let { TeamsDetails(score.homeTeam, it, scoreboardHasLabels(score.scores)) }
            // None and a null status add nothing, so such a card shows only the team block.
            when (score.eventStatus) {
                TeamScore.EventStatus.NotStarted -> UpcomingGameDetails(score.description, score.tags)
                // Live and closed events share the score list; isLive decides which heading
                // TimeBox shows.
                TeamScore.EventStatus.InProgress,
                TeamScore.EventStatus.Closed -> ReversedScorecardInfo(score.gamePart, score.eventTimer, score.scores, isLive, score.isFinalScore)
                TeamScore.EventStatus.None -> { /* default, do nothing */ }
                null -> { /* default, do nothing */ }
            }
        }
    }
}

@Composable
private fun OutrightDetails(
    name: String,
    description: String?,
    tags: List<TeamScore.Tag>?,
    isLive: Boolean,
    isEnded: Boolean,
) {
    // Keyed on the parameter, so a new state holding the new value is created whenever isLive
    // changes, and AnimatedVisibility animates on that change.
    val isLiveState by remember(isLive) { mutableStateOf(isLive) }
    val isEndedState by remember(isEnded) { mutableStateOf(isEnded) }

    Row(
        modifier = Modifier
            .padding(horizontal = spacingDimensions.small, vertical = 10.dp)
            .fillMaxHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // The name takes at most 75% of the row's width and two lines, leaving room for the
            // tags on the right.
            Text(
                text = name,
                modifier = Modifier.fillMaxWidth(0.75f),
                color = dkColors.text.display,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = graphicalTypography.body1,
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(spacingDimensions.xxx_small),
                verticalAlignment = Alignment.Top,
            ) {
                AnimatedVisibility(visible = isEndedState) {
                }

                Text(
                    text = description.orEmpty(),
                    color = dkColors.text.display,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = graphicalTypography.body3,
                )
            }
        }

        // Tags slide in from, and out to, the right by their own full width, and only while the
        // event is live.
        AnimatedVisibility(
            visible = isLiveState,
            enter = slideInHorizontally(initialOffsetX = { it }),
            exit = slideOutHorizontally(targetOffsetX = { it }),
        ) {
            Tags(tags)
        }
    }
}

/**
 * True when any score has a non-empty label, and false for a null or empty list; for example,
 * labels "" and "1st" give true.
 */
private fun scoreboardHasLabels(scores: List<TeamScore.Score>?): Boolean =
    scores?.any { it.label.isNotEmpty() } ?: false

@Composable
private fun ReversedScorecardInfo(
    gamePart: String?,
    eventTimer: Int?,
    scores: List<TeamScore.Score>?,
    isLive: Boolean,
    isFinalScore: Boolean
) {
    // A reversed copy, rebuilt only when the scores list instance changes. With reverseLayout,
    // item 0 sits at the right edge. So scores [Q1, Q2, Q3] become [Q3, Q2, Q1] and read left to
    // right as Q1 Q2 Q3 followed by the footer.
    val scoresMutState by remember(scores) { mutableStateOf(scores?.reversed()) }
    val listState = rememberLazyListState()
    val tailColor = dkColors.objects.background2

    // The row starts at index 0, so the footer and the latest scores are visible first at the
    // right, and earlier scores scroll in from the left.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp)
            .drawWithContent {
                // The content is drawn first so the fades paint over it.
                drawContent()
                // Under reverseLayout, earlier indices lie past the right side and later ones past
                // the left, so each side fades only while items remain hidden there.
                if (listState.canScrollBackward) {
                    drawHorizontalFadingEdge(tailColor, Orientation.End)
                }

                if (listState.canScrollForward) {
                    drawHorizontalFadingEdge(tailColor, Orientation.Start)
                }
            },
        state = listState,
        reverseLayout = true,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // As item 0 the footer anchors the right edge of the reversed row.
        item {
            ScoreListFooter(gamePart, eventTimer, isFinalScore, isLive)
        }

        scoresMutState?.let { scoresList ->
            val showGamePartLabels = scoresList.any { it.label.isNotEmpty() }
            // The index points into the reversed list, not the original order.
            items(scoresList.size) {
                ScoreItem(scoresList, it, showGamePartLabels)
            }
        }
    }
}

@Composable
private fun ScoreItem(scores: List<TeamScore.Score>, index: Int, scoreHasAtLeastOneLabel: Boolean) {
    val listOfScores = remember(scores) { scores }

    // The current score gets a wider gap after it than the other scores' 10 dp.
    val spacing = when (listOfScores[index].isCurrentScore) {
        true -> spacingDimensions.medium
        else -> 10.dp
    }

    // The home score comes first in the pair and so is drawn on top, matching the home team's row
    // on the left.
    ScoreColumn(
        listOfScores[index].label,
        Pair(
            listOfScores[index].homeTeamScore,
            listOfScores[index].awayTeamScore
        ),
        isCurrentScore = listOfScores[index].isCurrentScore,
        scoreHasAtLeastOneLabel,
    )

    Spacer(Modifier.width(spacing))
}


@Composable
private fun ScoreListFooter(gamePart: String?, eventTimer: Int?, isFinalScore: Boolean, isLive: Boolean) {
    // The time box and divider appear when there is a part, a timer or a final flag, or when the
    // event is not live. A live event with none of these gets only the trailing spacer.
    if (gamePart != null || eventTimer != null || isFinalScore || !isLive) {
        TimeBox(isLive, isFinalScore, gamePart, eventTimer)
        Spacer(Modifier.width(spacingDimensions.medium))
        Divider(
            modifier = Modifier
                .width(1.dp)
                .height(60.dp)
        )
    }

    // This spacer is always emitted, so the scores never touch the footer's edge.
    Spacer(Modifier.width(spacingDimensions.medium))
}

@Composable
private fun TimeBox(
    isLive: Boolean,
    isFinalScore: Boolean,
    gamePart: String?,
    eventTimer: Int?,
) {
    Column(
        modifier = Modifier
            .padding(end = spacingDimensions.medium)
            .defaultMinSize(minWidth = sizing_dimen_32),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only non-live events get a heading: the final-score text when isFinalScore is set,
        // otherwise the uppercased ended text. Live events go straight to the part and the timer.
        when {
            !isLive && isFinalScore ->
                Text(
                    text = stringResource(R.string.my_bets_scorecard_final_score),
                    color = dkColors.text.display,
                    style = graphicalTypography.body1,
                    textAlign = TextAlign.Center,
                    lineHeight = text_size_20
                )

            !isLive && !isFinalScore ->
                Text(
                    text = stringResource(R.string.my_bets_scorecard_event_ended_fixture).uppercase(),
                    color = dkColors.text.display,
                    style = graphicalTypography.body1,
                    textAlign = TextAlign.Center,
                    lineHeight = text_size_20
                )
        }

        gamePart?.let {
            Text(
                text = it,
                color = dkColors.text.display,
                style = graphicalTypography.body1,
                textAlign = TextAlign.Center,
                lineHeight = text_size_20
            )
        }

        // The timer is passed as its absolute value, so -75 reaches AnimatedTimer as 75.
        eventTimer?.let {
            AnimatedTimer(
                count = abs(it),
                textColor = dkColors.text.display,
                textStyle = graphicalTypography.body1
            )
        }
    }
}

@Composable
private fun ScoreColumn(
    scoreLabel: String? = null,
    score: Pair<String, String>,
    isCurrentScore: Boolean,
    scoreHasAtLeastOneLabel: Boolean
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Label slots exist only when some score in the row has a label. A column with a null
        // label gets a 10 dp spacer instead, keeping its digits in line with the labelled columns.
        if (scoreHasAtLeastOneLabel) {
            scoreLabel?.let {
                Text(
                    text = scoreLabel,
                    color = dkColors.text.buttonDisabled,
                    style = graphicalTypography.tag
                )
            } ?: Spacer(Modifier.height(10.dp))
        }
        // The current score is set apart by its colour; all other scores use the default text
        // colour.
        val scoreColor = when (isCurrentScore) {
            true -> dkColors.text.score
            else -> dkColors.text.default
        }
        Text(
            text = score.first,
            color = scoreColor,
            style = graphicalTypography.body1,
        )

        Spacer(Modifier.size(6.dp))

        Text(
            text = score.second,
            color = scoreColor,
            style = graphicalTypography.body1,
        )
    }
}

@Composable
private fun UpcomingGameDetails(description: String?, tags: List<TeamScore.Tag>?) {
    val tagsState = remember(tags) { tags }
    Column(
        modifier = Modifier.padding(
            end = 10.dp,
            bottom = 5.dp
        ),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.End,
    ) {
        // A null or empty tag list is replaced by a 30 dp spacer, so the description is still
        // pushed down the column.
        if (tagsState.isNullOrEmpty()) {
            Spacer(Modifier.size(30.dp))
        } else {
            Tags(tagsState)
            Spacer(Modifier.size(spacingDimensions.xxx_small))
        }

        Text(
            text = description.orEmpty(),
            color = dkColors.text.display,
            style = graphicalTypography.body3,
        )
    }
}

@Composable
private fun Tags(tags: List<TeamScore.Tag>?) {
    Row(
        modifier = Modifier.padding(5.dp),
        horizontalArrangement = Arrangement.spacedBy(spacingDimensions.x_small),
        verticalAlignment = Alignment.Top,
    ) {
        // A null list leaves an empty row that still takes its 5 dp padding.
        tags?.forEach { tag ->
            tagModelByTagType[tag]?.let { tagModel ->
                Tag(
                    tagModel,
                )
            }
        }
    }
}

@Composable
private fun TeamsDetails(homeTeam: TeamScore.TeamInfo, awayTeam: TeamScore.TeamInfo, scoreboardHasLabels: Boolean) {
    // Starts true, but it is overwritten from the two painter states every time the inner column
    // composes.
    var displayImages by remember { mutableStateOf(true) }
    // Follows the home team's serve flag: true leaves the marker at the home row, and false shifts
    // it down toward the away row.
    val shouldShowPossessionIndicator by remember(homeTeam.isServe) { mutableStateOf(homeTeam.isServe) }

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(0.4f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Pushes the names down by the height of the label slot that ScoreColumn adds, so the
        // names line up with the score rows.
        if (scoreboardHasLabels) {
            Spacer(Modifier
                .height(spacingDimensions.medium)
                .testTag("non_labels_scorecard_spacer")
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            when  {
                // The marker is drawn only when either team serves; otherwise just the 10 dp
                // spacer precedes the names.
                homeTeam.isServe || awayTeam.isServe -> {
                    PossessionIndicator(shouldShowPossessionIndicator)
                }
            }

            Spacer(Modifier.size(10.dp))

            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // A team without an iconUrl gets null here, which makes displayImages false, so
                // then neither team shows an icon.
                val homeTeamIcon = getTeamPainter(homeTeam)
                val awayTeamIcon = getTeamPainter(awayTeam)

                // Icons are only shown once both teams' images have loaded
                displayImages = homeTeamIcon?.state is AsyncImagePainter.State.Success && awayTeamIcon?.state is AsyncImagePainter.State.Success

                TeamDetailRow(displayImages, homeTeam, homeTeamIcon)
                Spacer(Modifier.size(6.dp))
                TeamDetailRow(displayImages, awayTeam, awayTeamIcon)
            }
        }
    }
}

@Composable
private fun getTeamPainter(info: TeamScore.TeamInfo): AsyncImagePainter? {
    // Size.ORIGINAL loads the image at full size; it is then fitted into the medium-sized box by
    // ContentScale.Inside.
    return if (info.iconUrl != null) {
        rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(info.iconUrl)
                .size(Size.ORIGINAL)
                .build()
        )
    } else { null }
}

@Composable
private fun TeamDetailRow(displayImages: Boolean, teamInfo: TeamScore.TeamInfo, painter: AsyncImagePainter?) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With images hidden, only the 5 dp spacer below precedes the name. With images shown, the
        // name sits after 5 dp, the icon, 5 dp and 5 dp more.
        if (displayImages) {
            Spacer(Modifier.size(5.dp))
            painter?.let {
                // The state is checked again so a painter that has not finished loading is never
                // drawn.
                if (it.state is AsyncImagePainter.State.Success) {
                    Image(
                        painter = it,
                        contentDescription = "Team Icon",
                        modifier = Modifier.size(spacingDimensions.medium),
                        contentScale = ContentScale.Inside
                    )
                }
            }
            Spacer(Modifier.size(5.dp))
        }
        Spacer(Modifier.size(5.dp))
        Text(
            text = teamInfo.name.uppercase(),
            color = dkColors.text.display,
            style = graphicalTypography.body1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun PossessionIndicator(showOnTop: Boolean)
{
    // Converts the dimension to whole pixels, because IntOffset only takes integers.
    val iconPxHeight = with(LocalDensity.current) {
        sizing_dimen_24.toPx()
    }.roundToInt()
    // true keeps the marker in place, and false moves it down by one converted dimension.
    val targetOffset = if (showOnTop) IntOffset.Zero else IntOffset(0, iconPxHeight)
    // The default animation spec glides the marker between the two positions whenever showOnTop
    // flips.
    val possessionIndicatorAnimatedOffset by animateIntOffsetAsState(
        targetValue = targetOffset,
        label = "Possession Indicator Offset Animation"
    )

    Image(
        painter = painterResource(R.drawable.possession_icon),
        contentDescription = "possession indicator",
        modifier = Modifier
            .padding(
                top = spacingDimensions.xxx_small
            )
            .width(spacingDimensions.xx_small)
            .height(spacingDimensions.medium)
            .offset { possessionIndicatorAnimatedOffset },
        contentScale = ContentScale.FillHeight,
        colorFilter = ColorFilter.tint(dkColors.objects.possession)
    )
}

@Pixel7ProPreview
@Composable
fun MyBetsScorecardShowcase() {
    GamingTheme {

    }
}

@Pixel7ProPreview
@Composable
private fun MyBetsScorecardSingleStoryPreview() {
    GamingTheme {

    }
}
