/*
 * Builds and updates the TeamScore scoreboard attached to a leg. The first getTeamScoreInfo
 * creates it from a full Event, with team names, logos, tags, status, scores, timer and start-date
 * description. The second applies an EventUpdateData to an existing TeamScore. It keeps names,
 * logos and description, and reuses the sportId and isTeamSwap stored at creation. Detailed
 * scores, game part and serve come from the IScoreInfoProvider, which is asked only when score or
 * live-state data is present. onTimerTick then advances the stored timer one step per call while
 * the clock is marked as running.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.factories

import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap.Companion.getTeamLogoUrl
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap.Companion.getTeamLogoUrlByTeamName
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.ClockDirection
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.Event
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.EventStatus
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.EventType
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.EventUpdateData
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.TeamScore
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.TeamScore.TeamInfo
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.factories.Utils.dateToString
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.IScoreInfoProvider
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.ServeState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.SportScoreInfo

object ScoreboardFactory {

    /**
     * Event tag value that adds the Watch tag to the scoreboard.
     */
    private const val LIVE_STREAMING_TAG = "LiveStreaming"

    fun getTeamScoreInfo(
        event: Event,
        leagueMetadataMap: LeagueMetadataMap?,
        scoreInfoProvider: IScoreInfoProvider
    ): TeamScore {

        // Score info is computed first because its serve state decides which team has isServe set.
        // When the provider is skipped or returns null, neither team serves.
        val sportScoreInfo = getScores(
            event,
            scoreInfoProvider = scoreInfoProvider
        )
        // sportId is stored as a string and isTeamSwap is kept so that the update path can call
        // the provider without the Event. isFinalScore is true only when the game score is flagged
        // as the settlement score, and a missing start date gives an empty description.
        return TeamScore(
            tags = getEventTags(event),
            eventId = event.eventId,
            sportId = event.sportId.toString(),
            isTeamSwap = event.isTeamSwap,
            homeTeam = getHomeTeamInfo(
                event,
                sportScoreInfo?.serve == ServeState.Team1,
                leagueMetadataMap
            ),
            awayTeam = getAwayTeamInfo(
                event,
                sportScoreInfo?.serve == ServeState.Team2,
                leagueMetadataMap
            ),
            eventStatus = getEventStatus(event.status),
            scores = sportScoreInfo?.scores,
            gamePart = sportScoreInfo?.gamePart,
            eventTimerClocking = event.liveGameState?.clockRunning ?: false,
            eventTimer = event.liveGameState?.let { state ->
                getEventTimer(
                    state.gameTime,
                    state.clockRunning,
                    state.clockDirection,
                    event.status == EventStatus.InProgress
                )
            },
            description = event.eventStartDate?.let { startDate -> dateToString(startDate) }
                .orEmpty(),
            isOutright = event.eventType == EventType.Outright,
            isFinalScore = event.gameScore?.isSettlementScore == true,
        )
    }

    /**
     * Update path: only live-changing fields are replaced, and the home and away names and logos
     * from creation are kept. A missing away team stays missing, because the away copy is
     * null-safe.
     */
    fun getTeamScoreInfo(
        eventUpdate: EventUpdateData,
        teamScore: TeamScore,
        scoreInfoProvider: IScoreInfoProvider
    ): TeamScore {
        val sportScoreInfo = getScores(
            eventUpdate,
            sportId = teamScore.sportId,
            isTeamSwap = teamScore.isTeamSwap,
            scoreInfoProvider
        )
        return teamScore.copy(
            tags = getEventTags(eventUpdate),
            homeTeam = teamScore.homeTeam.copy(
                isServe = sportScoreInfo?.serve == ServeState.Team1
            ),
            awayTeam = teamScore.awayTeam?.copy(
                isServe = sportScoreInfo?.serve == ServeState.Team2
            ),
            eventStatus = getEventStatus(eventUpdate.status),
            scores = sportScoreInfo?.scores,
            gamePart = sportScoreInfo?.gamePart,
            eventTimerClocking = eventUpdate.liveGameState?.clockRunning ?: false,
            eventTimer = eventUpdate.liveGameState?.let { state ->
                getEventTimer(
                    state.gameTime,
                    state.clockRunning,
                    state.clockDirection,
                    eventUpdate.status == EventStatus.InProgress
                )
            },
            isFinalScore = eventUpdate.score?.isSettlementScore == true
        )
    }

    /**
     * Countdown timers are stored as negative values by getEventTimer, so adding 1 moves them
     * toward zero. When a tick starts at -1, clocking turns off and the timer becomes 0, which
     * stops later ticks. For example, -2 becomes -1 and keeps running, then -1 becomes 0 and
     * stops. Positive stopwatch values keep rising while clocking stays true.
     */
    fun onTimerTick(teamScore: TeamScore) =
        if (teamScore.eventTimerClocking && teamScore.eventTimer != null) {
            teamScore.copy(
                eventTimerClocking = teamScore.eventTimer != -1,
                eventTimer = teamScore.eventTimer + 1
            )
        } else {
            teamScore
        }

    /**
     * Gives no timer unless the event is in progress and either the game time is non-zero or a
     * stopwatch is running, so a running stopwatch at 0 still starts counting. A Timer direction
     * negates the time, turning 300 into -300. Stopwatch or null keeps 300.
     */
    private fun getEventTimer(
        gameTime: Int,
        clockRunning: Boolean,
        clockDirection: ClockDirection?,
        isInProgress: Boolean
    ): Int? {
        return if (isInProgress && (gameTime != 0 || (clockRunning && clockDirection == ClockDirection.Stopwatch))) {
            (gameTime * if (clockDirection == ClockDirection.Timer) -1 else 1)
        } else {
            null
        }
    }

    /**
     * Live is added only for in-progress events and Watch only when the event tags include
     * LIVE_STREAMING_TAG. Either, both or neither can appear, in that order.
     */
    private fun getEventTags(event: Event) =
        buildList {
            if (event.status == EventStatus.InProgress) {
                add(TeamScore.Tag.Live)
            }
            if (event.tags?.contains(LIVE_STREAMING_TAG) == true) {
                add(TeamScore.Tag.Watch)
            }
        }

    /**
     * Same tag rules as the Event overload, applied to a push update so that tags can change after
     * creation.
     */
    private fun getEventTags(eventUpdate: EventUpdateData) =
        buildList {
            if (eventUpdate.status == EventStatus.InProgress) {
                add(TeamScore.Tag.Live)
            }
            if (eventUpdate.tags?.contains(LIVE_STREAMING_TAG) == true) {
                add(TeamScore.Tag.Watch)
            }
        }

    private fun getHomeTeamInfo(
        event: Event,
        isServe: Boolean,
        leagueMetadataMap: LeagueMetadataMap?
    ): TeamInfo {
        val homeTeamName = getHomeTeamName(event)
        return TeamInfo(
            iconUrl = getTeamLogoUrl(
                event.leagueId,
                teamName = homeTeamName,
                leagueMetadataMap = leagueMetadataMap
            ),
            name = homeTeamName,
            isServe = isServe
        )
    }

    /**
     * Outright events show the event display name in the home slot. When isTeamSwap is set, the
     * away team name fills the home slot, and a missing away name becomes empty there.
     */
    private fun getHomeTeamName(
        event: Event
    ) = if (event.eventType == EventType.Outright) {
        event.eventDisplayName
    } else if (event.isTeamSwap) {
        event.awayTeamName.orEmpty()
    } else {
        event.homeTeamName
    }

    /**
     * No away entry is built when awayTeamName is null, even if teams are swapped. Otherwise the
     * swap puts the home team name in the away slot, mirroring getHomeTeamName.
     */
    private fun getAwayTeamInfo(
        event: Event,
        isServe: Boolean,
        leagueMetadataMap: LeagueMetadataMap?
    ): TeamInfo? {
        if (event.awayTeamName == null) {
            return null
        }
        val awayTeamName =
            if (event.isTeamSwap) event.homeTeamName else event.awayTeamName
        return TeamInfo(
            iconUrl = getTeamLogoUrl(
                event.leagueId,
                teamName = awayTeamName,
                leagueMetadataMap = leagueMetadataMap
            ),
            name = awayTeamName,
            isServe = isServe
        )
    }

    /**
     * Looks up a logo within the league when a non-blank league id exists, and falls back to a
     * lookup by team name alone otherwise. A null metadata map always gives a null URL.
     */
    private fun getTeamLogoUrl(
        leagueId: String?,
        teamName: String,
        leagueMetadataMap: LeagueMetadataMap?
    ) =
        if (leagueId.isNullOrBlank()) {
            leagueMetadataMap?.getTeamLogoUrlByTeamName(teamName)
        } else {
            leagueMetadataMap?.getTeamLogoUrl(leagueId, teamName)
        }

    /**
     * Any other network status, including null, maps to None.
     */
    private fun getEventStatus(eventStatus: EventStatus?) =
        when (eventStatus) {
            EventStatus.NotStarted -> TeamScore.EventStatus.NotStarted
            EventStatus.InProgress -> TeamScore.EventStatus.InProgress
            EventStatus.Closed -> TeamScore.EventStatus.Closed
            else -> TeamScore.EventStatus.None
        }

    /**
     * Skips the provider when the event has neither a game score nor a live game state, so no
     * scores, game part or serve are shown. A null isLive is passed as false.
     */
    private fun getScores(
        event: Event,
        scoreInfoProvider: IScoreInfoProvider
    ): SportScoreInfo? {
        return if (event.gameScore == null && event.liveGameState == null) {
            null
        } else {
            scoreInfoProvider.getScoreInfo(
                event.gameScore,
                event.liveGameState,
                event.sportId.toString(),
                event.isLive.orDefault(false),
                event.isTeamSwap
            )
        }
    }

    /**
     * sportId and isTeamSwap come from the stored TeamScore; the update's score and live state
     * decide whether the provider is called at all.
     */
    private fun getScores(
        eventUpdate: EventUpdateData,
        sportId: String,
        isTeamSwap: Boolean,
        scoreInfoProvider: IScoreInfoProvider
    ): SportScoreInfo? {
        return if (eventUpdate.score == null && eventUpdate.liveGameState == null) {
            null
        } else {
            scoreInfoProvider.getScoreInfo(
                eventUpdate.score,
                eventUpdate.liveGameState,
                sportId,
                eventUpdate.isLive,
                isTeamSwap
            )
        }
    }
}
