/*
 * Turns one bet Selection and its optional Event into the Leg display model for the bet list, with
 * title, descriptions, settlement status, result, scoreboard, points tracking, odds, boost, issue
 * and nested same-game selections. getLeg is the entry point. It hands scoreboards to
 * ScoreboardFactory, points tracking to LegTrackingFactory, and boost, issue and text conversion
 * to Utils. Nested selections go through the same status and tracking helpers as the top-level leg
 * but carry fewer fields. The object keeps no state, so its functions can be called in any order
 * and from any caller.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.factories

import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.BetType
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.Event
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.Selection
import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetStatus
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.Info
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.Leg
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.NestedSelection
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.TeamScore
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.factories.LegTrackingFactory.getLegTracking
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.factories.ScoreboardFactory.getTeamScoreInfo
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.factories.Utils.getBetBoost
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.factories.Utils.getIssueForLeg
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.factories.Utils.getUiTextOrNull
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.IScoreInfoProvider

object LegFactory {

    fun getLeg(
        selection: Selection,
        event: Event?,
        betType: BetType,
        hasBoost: Boolean,
        selectionNumber: Int,
        isConnected: Boolean,
        leagueMetadataMap: LeagueMetadataMap?,
        scoreInfoProvider: IScoreInfoProvider
    ): Leg {
        // Only round-robin bets number their legs. selectionNumber is formatted into a string
        // resource together with the display name, so selection 2 of a round robin gets a numbered
        // title while a straight or parlay leg shows only the name. A missing display name falls
        // back to orDefault's argument instead of failing.
        return Leg(
            betTitle = if (betType == BetType.RoundRobin) {
                UiText.StringResource(
                    R.string.my_bets_round_robin_leg_title,
                    selectionNumber,
                    selection.selectionDisplayName.orDefault("")
                )
            } else {
                UiText.StringValue(selection.selectionDisplayName.orDefault(""))
            },
            topDescription = getUiTextOrNull(selection.marketDisplayName),
            secondDescription = selection.marketBlurb?.text,
            status = getLegStatus(selection),
            isConnected = isConnected,
            resultInfo = if (selection.gameScore != null) Info(
                title = UiText.StringResource(R.string.my_bets_result),
                info = selection.gameScore
            ) else null,
            teamScore = getLegTeamScore(
                betType,
                event,
                leagueMetadataMap,
                scoreInfoProvider
            ),
            legTracking = getLegTracking(
                selection.eventId,
                selection.marketId,
                selection.pointsMetadata,
                selection.settlementStatus.isOpen
            ),
            selectionId = selection.selectionId,
            odds = selection.displayOdds,
            betBoost = getBetBoost(
                selection,
                hasBoost
            ),
            issue = getIssueForLeg(
                selection,
                event
            ),
            nestedSelections = getNestedSelections(selection)
        )
    }

    /**
     * Keeps the order of nestedSGPSelections and marks every entry as connected except one that
     * compares equal to the last entry. Because the check uses equality rather than position, an
     * earlier entry equal to the last one is also left unconnected. An empty list becomes null
     * just as a missing list does, so callers only ever see null or a non-empty list.
     */
    private fun getNestedSelections(selection: Selection): List<NestedSelection>? {
        // last() is only reached inside the map lambda, which runs only when the list has at least
        // one element, so it never sees an empty list here.
        return selection.nestedSGPSelections?.map { nestedSelection ->
            getNestedSelection(
                nestedSelection,
                nestedSelection != selection.nestedSGPSelections.last()
            )
        }?.ifEmpty { null }
    }

    /**
     * Mirrors the top-level leg fields minus scoreboard, odds, boost, issue and selection id. The
     * title is always the plain display name, even inside a round robin, and isConnected comes
     * from the caller's position check rather than the outer leg's flag.
     */
    private fun getNestedSelection(
        selection: Selection,
        isConnected: Boolean
    ): NestedSelection {
        return NestedSelection(
            betTitle = UiText.StringValue(selection.selectionDisplayName.orDefault("")),
            topDescription = getUiTextOrNull(selection.marketDisplayName),
            secondDescription = selection.marketBlurb?.text,
            status = getLegStatus(selection),
            isConnected = isConnected,
            resultInfo = if (selection.gameScore != null) Info(
                title = UiText.StringResource(R.string.my_bets_result),
                info = selection.gameScore
            ) else null,
            legTracking = getLegTracking(
                selection.eventId,
                selection.marketId,
                selection.pointsMetadata,
                selection.settlementStatus.isOpen
            )
        )
    }

    private fun getLegTeamScore(
        betType: BetType,
        event: Event?,
        leagueMetadataMap: LeagueMetadataMap?,
        scoreInfoProvider: IScoreInfoProvider
    ): TeamScore? {
        // YourBet legs never get a scoreboard, and neither does a leg whose event is unknown.
        // Otherwise the full event is handed to ScoreboardFactory with the league metadata, which
        // may be null.
        return if (betType == BetType.YourBet || event == null) {
            null
        } else {
            getTeamScoreInfo(
                event,
                leagueMetadataMap,
                scoreInfoProvider = scoreInfoProvider
            )
        }
    }

    /**
     * The status type is derived first because the title is chosen from the type, not from the raw
     * settlement status. The raw value is still kept alongside.
     */
    private fun getLegStatus(selection: Selection): BetStatus {
        val statusType = BetStatus.getBetStatusType(selection.settlementStatus)
        return BetStatus(
            title = BetStatus.getTitle(statusType),
            status = statusType,
            rawStatus = selection.settlementStatus
        )
    }
}
