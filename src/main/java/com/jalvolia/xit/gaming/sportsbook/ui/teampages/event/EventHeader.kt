/*
 * Renders the header at the top of a sportsbook event page, picking a layout from the event's
 * state. EventHeader sends live and final events to LiveEventHeader, which may show a compact
 * match tracker above a scoreboard, and upcoming events to UpcomingEventHeader.
 * UpcomingEventHeader picks a logo layout or a text-only layout depending on the participants'
 * image URLs. Both upcoming layouts build a CountdownTimer from the milliseconds left until the
 * start date and show its formatted countdown flow. The previews at the end render these paths
 * from sample models.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages.event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.ui.common.RemoteImage
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.model.EventIntervals
import com.jalvolia.xit.gaming.sportsbook.model.EventState
import com.jalvolia.xit.gaming.sportsbook.model.Interval
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagModels
import com.jalvolia.xit.gaming.sportsbook.ui.scoreboards.Scoreboard
import com.jalvolia.xit.gaming.sportsbook.ui.webview.CompactLiveGameTracker
import com.jalvolia.xit.gaming.sportsbook.util.DateFormattingUtil
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.util.extension.toUiTextOrEmpty
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.helper.CountdownTimer
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.ParticipantViewModel

import java.util.Date

/**
 * Shared edge length for each participant logo drawn by TeamStack.
 */
private val logoImageSize = 32.dp

@Composable
fun EventHeader(
    event: EventViewModel,
    isMatchTrackerEnabled: () -> Boolean = { false },
    getBaseDomain: () -> String? = { null }
) {
    // Any other state falls to the empty branch, so no header is drawn at all.
    when(event.eventState) {
        EventState.Live, EventState.Final -> LiveEventHeader(event, isMatchTrackerEnabled, getBaseDomain)
        EventState.Upcoming -> UpcomingEventHeader(event)
        else -> {}
    }
}

@Composable
fun LiveEventHeader(
    eventViewModel: EventViewModel,
    isMatchTrackerEnabled: () -> Boolean,
    getBaseDomain: () -> String?
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The tracker needs the feature flag and a tracker id, and getBaseDomain is only called
        // once both hold; a null domain skips the tracker but still shows the scoreboard.
        if (isMatchTrackerEnabled() && eventViewModel.media?.matchTrackerId != null) {
            getBaseDomain()?.let { baseDomain ->
                CompactLiveGameTracker(baseDomain, eventViewModel.media.matchTrackerId)
            }
        }
        // The header shows no tags.
        Scoreboard(eventViewModel = eventViewModel.copy(tags = emptySet()))
    }
}

@Composable
fun UpcomingEventHeader(eventViewModel: EventViewModel) {
    // The text-only layout is used only when both URLs are null or empty. If either participant
    // has a logo, the logo layout is used, and the other stack may show an empty image.
    if (eventViewModel.topParticipant.imageUrl.isNullOrEmpty() && eventViewModel.bottomParticipant.imageUrl.isNullOrEmpty()) {
        UpcomingEventHeaderNoLogos(eventViewModel)
    } else {
        UpcomingEventHeaderWithLogos(eventViewModel)
    }
}

@Composable
private fun UpcomingEventHeaderWithLogos(model: EventViewModel) {
    // The scope is remembered across recompositions and handed to CountdownTimer, so the timer's
    // work is tied to this composable's time in the composition.
    val coroutineScope = rememberCoroutineScope()

    // Min intrinsic height makes the row as tall as its tallest child. EventCountdown's
    // fillMaxHeight can then fill that height and centre the countdown between the two team
    // stacks, which SpaceBetween pushes to the edges.
    Row(
        modifier = Modifier
            .background(dkColors.background)
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(horizontal = 28.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        TeamStack(model.topParticipant)
        // Copying to a local lets the null check smart-cast startDate for the parse call.
        val startDate = model.startDate
        // The timer gets the start time minus now in milliseconds. For example, a start 90 minutes
        // away gives 5,400,000. A null start date or a null parse result falls back to a fresh
        // Date(), which gives about zero. A start already past gives a negative value.
        EventCountdown(
            CountdownTimer(
                coroutineScope,
                (if (startDate != null) DateFormattingUtil.fromISOToDate(startDate) else null).orDefault(Date()).time - Date().time
            )
        )
        // Passing true mirrors the bottom team's stack, so its record sits on the inner side, next
        // to the countdown.
        TeamStack(model.bottomParticipant, true)
    }
}

@Composable
private fun UpcomingEventHeaderNoLogos(model: EventViewModel) {
    val coroutineScope = rememberCoroutineScope()

    // Joins the two full names around the localized "vs" string and uppercases the whole title, so
    // the resource text is uppercased too.
    val title = """${model.topParticipant.name} ${stringResource(R.string.event_vs)} ${model.bottomParticipant.name}""".trimMargin().uppercase()
    Column(
        modifier = Modifier
            .background(dkColors.background)
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.offset(x = -1.dp),
            style = sairaTypography.display3.copy(color = dkColors.text.default)
        )
        // Uses the same remaining-milliseconds calculation and fallback as the logo layout, shown
        // on one line under the title.
        val startDate = model.startDate
        HorizontalEventCountdown(
            CountdownTimer(
                coroutineScope,
                (if (startDate != null) DateFormattingUtil.fromISOToDate(startDate) else null).orDefault(Date()).time - Date().time
            )
        )
    }
}

/**
 * Draws one participant as a logo above a 40dp-wide centred short name, with the record placed
 * beside them and aligned to the bottom. When reversed, the right-to-left direction flips the row
 * so the record comes first and the stack hugs the end of its space.
 */
@Composable
private fun TeamStack(model: ParticipantViewModel, reversed: Boolean = false) {
    // A reversed stack is mirrored by laying it out right-to-left
    val layoutDirection = if (reversed) LayoutDirection.Rtl else LayoutDirection.Ltr
    // The direction applies to everything inside this provider, including the row's child order
    // and how its Start and End alignments resolve.
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        Row(
            modifier = Modifier.wrapContentWidth(if (reversed) Alignment.End else Alignment.Start),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // A null URL becomes an empty string, so one participant can be drawn without a
                // logo.
                RemoteImage(
                    model.imageUrl.orEmpty(),
                    modifier = Modifier.size(logoImageSize),
                    scale = ContentScale.Inside,
                )
                Text(
                    text = model.shortName,
                    modifier = Modifier.width(40.dp),
                    color = dkColors.text.display,
                    style = graphicalTypography.display4,
                    textAlign = TextAlign.Center
                )
            }
            // Bottom alignment with a 5dp bottom pad places the record near the short name's
            // baseline. A null record shows as empty text.
            Text(
                text = model.record.orEmpty(),
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .padding(start = 8.dp, bottom = 5.dp),
                color = dkColors.text.label,
                style = regularTypography.body4
            )
        }
    }
}

/**
 * Stacks an uppercased "starts in" label over the live countdown. collectAsStateWithLifecycle
 * reads the timer's flow only while the lifecycle is active and recomposes on each new value. The
 * 2dp downward offset tightens the gap between the label and the countdown.
 */
@Composable
fun EventCountdown(timer: CountdownTimer) {
    val countdown = timer.formattedCountdown.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(R.string.starts_in).uppercase(),
            modifier = Modifier.offset(y = 2.dp),
            color = dkColors.text.label,
            style = graphicalTypography.body1
        )
        Text(
            text = countdown.value,
            color = dkColors.text.countdown,
            style = graphicalTypography.display4
        )
    }
}

/**
 * Single-line variant for the text-only layout: the label gets a trailing colon and space, and
 * both texts use the same body style.
 */
@Composable
fun HorizontalEventCountdown(timer: CountdownTimer) {
    val countdown = timer.formattedCountdown.collectAsStateWithLifecycle()
    Row(
        modifier = Modifier
            .fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "${stringResource(R.string.starts_in).uppercase()}: ",
            color = dkColors.text.label,
            style = graphicalTypography.body1
        )
        Text(
            text = countdown.value,
            color = dkColors.text.countdown,
            style = graphicalTypography.body1
        )
    }
}

@Preview
@Composable
fun UpcomingEventHeaderPreview() {
    // The theme's dark flag is taken from the current colour set, so the preview follows whichever
    // palette dkColors reports.
    GamingTheme(
        darkTheme = !dkColors.isLight,
    ) {
        EventHeader(MockEventModels.upcomingEventViewModel)
    }
}

@Preview
@Composable
fun UpcomingEventHeaderNoLogoPreview() {
    GamingTheme(
        darkTheme = !dkColors.isLight,
    ) {
        // The mock model is copied with its state forced to Upcoming, so EventHeader routes it to
        // UpcomingEventHeader.
        EventHeader(MockEventModels.eventViewModelNoLogos.copy(eventState = EventState.Upcoming))
    }
}

@Preview
@Composable
fun LiveEventHeaderPreview() {
    // Unlike the other previews, this one is not wrapped in GamingTheme. Its live and
    // same-game-parlay tags are cleared by LiveEventHeader before the scoreboard receives them.
    EventHeader(
        EventViewModel(
            eventState = EventState.Live,
            topParticipant = ParticipantViewModel(
                null,
                "Tampa Bay Buccaneers",
                "TB",
                score = "24",
                record = "12-7"
            ),
            bottomParticipant = ParticipantViewModel(
                null,
                "Las Vegas Raiders",
                "LV",
                score = "3",
                record = "10-4"
            ),
            eventIntervals = EventIntervals(
                listOf(
                    Interval("Q1", "15", "0", false),
                    Interval("Q2", "20", "1", false),
                    Interval("Q3", "15", "1", false),
                    Interval("Q4", "-", "-", false),
                    Interval("T", "50", "2", true),
                )
            ),
            tags = setOf(TagModels.live, TagModels.sgp),
            eventInfo = listOf("4th Quarter 11:13".toUiTextOrEmpty())
        ),
        isMatchTrackerEnabled = { true },
        getBaseDomain = { "" }
    )
}
