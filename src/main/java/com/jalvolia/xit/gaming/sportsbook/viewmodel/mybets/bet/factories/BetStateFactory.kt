/*
 * Turns a network Bet, together with the events it refers to, league metadata, a score info
 * provider and a currency formatter, into the BetState that the bet views display. getBetState is
 * the entry point. It fills each part of the state through a private builder, and most builders
 * switch on the bet type. Scoreboards, legs and leg tracking are handed to ScoreboardFactory,
 * LegFactory and LegTrackingFactory. onTimerTick is called separately on an already built state to
 * advance running game clocks. The object holds no state besides its log tag, so calls can come in
 * any order.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.factories

import com.jalvolia.libraries.logging.DkLog
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.init.CurrencyFormatProvider
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.Bet
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.BetSettlementStatus
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.BetType
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.Combination
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.Event
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.Selection
import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.util.extension.isNotNullOrEmpty
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetCombination
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetInfo
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetStatus
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.Info
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.Leg
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.LegTracking
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.TeamScore
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.IScoreInfoProvider
import java.util.Date

object BetStateFactory {
    private const val TAG = "BetStateFactory"

    fun getBetState(
        bet: Bet,
        events: Map<String, Event>,
        leagueMetadataMap: LeagueMetadataMap?,
        scoreInfoProvider: IScoreInfoProvider,
        currencyFormatProvider: CurrencyFormatProvider
    ): BetState {
        // Any exception while building falls back to the error state, so one malformed bet cannot
        // break the list. For example, every bet.selections.first() call throws on an empty
        // selection list.
        try {
            return BetState(
                betId = bet.betId,
                betInfo = getBetInfo(bet, events, leagueMetadataMap, scoreInfoProvider, currencyFormatProvider),
                isExpandable = bet.type != BetType.Single,
                description = getDescription(bet.placementDate),
                receiptId = UiText.StringResource(R.string.my_bets_receipt_id, bet.receiptId),
                legs = getLegs(bet, events, leagueMetadataMap, scoreInfoProvider),
                combinations = getCombinations(bet, currencyFormatProvider),
                isWinningHeaderVisible = isWinningHeaderVisible(bet)
            )
        } catch (ex: Exception) {
            DkLog.w(TAG, "Failed create state from bet - ${bet.betId}")
            return getErrorBetState(bet)
        }
    }

    /**
     * When the bet-level scoreboard is clocking, only that scoreboard is advanced and the legs are
     * returned untouched. Otherwise, if at least one leg is clocking, every leg that has a
     * scoreboard is passed to ScoreboardFactory.onTimerTick, not only the clocking ones. When
     * nothing is clocking, the same state object comes back.
     */
    fun onTimerTick(betState: BetState): BetState {
        var updatedBetState = betState
        val betScore = betState.betInfo.teamScore

        if (betScore?.eventTimerClocking == true) {
            return betState.copy(betInfo = betState.betInfo.copy(teamScore = ScoreboardFactory.onTimerTick(betState.betInfo.teamScore)))
        }
        
        val betLegs = betState.legs
        if (betLegs != null && betLegs.any { it.teamScore?.eventTimerClocking == true }) {
            updatedBetState = betState.copy(legs = betLegs.map { leg ->
                if (leg.teamScore != null) {
                    return@map leg.copy(teamScore = ScoreboardFactory.onTimerTick(leg.teamScore))
                }
                return@map leg
            })
        }
        
        return updatedBetState
    }

    private fun getBetInfo(
        bet: Bet,
        events: Map<String, Event>,
        leagueMetadataMap: LeagueMetadataMap?,
        scoreInfoProvider: IScoreInfoProvider,
        currencyProvider: CurrencyFormatProvider
    ): BetInfo {
        // Only singles expose a selection id, because only they map to exactly one selection.
        val selectionId = if (bet.type == BetType.Single) bet.selections.first().selectionId else null

        return BetInfo(
            betTitle = getTitle(bet),
            topDescription = getTopDescription(bet),
            secondDescription = getSecondDescription(bet),
            status = getBetStatus(bet),
            resultInfo = getResultInfo(bet),
            teamScore = getTeamScoreInfoForBet(bet, events, leagueMetadataMap, scoreInfoProvider),
            legTracking = getLegTrackingForBet(bet),
            selectionId = selectionId,
            receiptId = bet.receiptId,
            odds = bet.displayOdds,
            betType = getBetType(bet),
            wagerInfo = getWagerInfo(bet, currencyProvider),
            issue = getIssueForBet(bet, events)
        )
    }

    /**
     * Parlays and round robins that contain at least one selection with nested same-game
     * selections are reported as SGPx instead of their plain type.
     */
    private fun getBetType(bet: Bet): BetInfo.BetType {
        return when (bet.type) {
            BetType.Single -> BetInfo.BetType.Single
            BetType.YourBet -> BetInfo.BetType.SGP
            BetType.ProgressiveParlay -> BetInfo.BetType.ProgressiveParlay
            BetType.Parlay -> {
                if (bet.selections.any { it.nestedSGPSelections.isNotNullOrEmpty() }) {
                    BetInfo.BetType.SGPx
                }
                else BetInfo.BetType.Parlay
            }
            BetType.RoundRobin -> {
                if (bet.selections.any { it.nestedSGPSelections.isNotNullOrEmpty() }) {
                    BetInfo.BetType.SGPx
                }
                else BetInfo.BetType.RoundRobin
            }
            BetType.Unknown -> BetInfo.BetType.Unknown
        }
    }

    /**
     * Leg tracking exists only for a single whose selection carries points metadata. It is marked
     * live while that selection's settlement status is open.
     */
    private fun getLegTrackingForBet(bet: Bet): LegTracking? {
        if (bet.type == BetType.Single) {
            val selection = bet.selections.first()

            if (selection.pointsMetadata != null) {
                return LegTrackingFactory.getLegTracking(selection.eventId, selection.marketId, selection.pointsMetadata, selection.settlementStatus.isOpen)
            }
        }

        return null
    }

    /**
     * Counts come from getNumberOfSelections, so nested selections are counted one by one. A
     * progressive parlay instead uses the raw selection count. Singles and unknown bets show the
     * selection name, or an empty string if it is null.
     */
    private fun getTitle(bet: Bet): UiText {
        val count = getNumberOfSelections(bet)

        return when (bet.type) {
            BetType.Single -> UiText.StringValue(bet.selections.first().selectionDisplayName.orEmpty())
            BetType.Parlay -> UiText.StringResource(R.string.my_bets_parlay_title, count)
            BetType.RoundRobin -> UiText.StringResource(R.string.my_bets_round_robin_title, count)
            BetType.ProgressiveParlay -> UiText.StringResource(R.string.my_bets_progressive_parlay_title, bet.selections.size)
            BetType.YourBet -> UiText.StringResource(R.string.my_bets_sgp_title, count)
            BetType.Unknown -> UiText.StringValue(bet.selections.first().selectionDisplayName.orEmpty())
        }
    }

    /**
     * Singles use the market name. Other bets list their selection names separated by commas,
     * skipping null names. For example, names A, null and C give "A, C".
     */
    private fun getTopDescription(bet: Bet): UiText? {
        val text = if (bet.type == BetType.Single) {
            bet.selections.first().marketDisplayName
        } else {
            bet.selections.mapNotNull { it.selectionDisplayName }.joinToString(", ") { it }
        }

        return Utils.getUiTextOrNull(text)
    }

    private fun getSecondDescription(bet: Bet): String? {
        return if (bet.type == BetType.Single) {
            bet.selections.first().marketBlurb?.text
        } else null
    }

    /**
     * Round robins always get the Open status type whatever their settlement status. Their title
     * instead shows how many combinations are no longer open out of the total. For example, 6
     * combinations with 2 settled pass (2, 6). A missing combination list gives (0, 0). The raw
     * settlement status is kept for every type.
     */
    private fun getBetStatus(bet: Bet): BetStatus {
        val statusType = when (bet.type) {
            BetType.RoundRobin -> BetState.BetStatusType.Open
            else -> BetStatus.getBetStatusType(bet.settlementStatus)
        }

        val title = when (bet.type) {
            BetType.RoundRobin -> {
                val remainingHits = bet.combinations?.filter { combination -> !combination.status.isOpen }?.count() ?: 0
                val total = bet.combinations?.count() ?: 0

                UiText.StringResource(R.string.my_bets_round_robin_status, remainingHits, total)
            }
            else -> BetStatus.getTitle(statusType)
        }


        return BetStatus(title, statusType, bet.settlementStatus)
    }

    /**
     * A result line appears only for a single whose selection has a non-empty game score.
     */
    private fun getResultInfo(bet: Bet): Info? {
        if (bet.type == BetType.Single) {
            val gameScore = bet.selections.first().gameScore
            if (!gameScore.isNullOrEmpty()) {
                return Info(UiText.StringResource(R.string.my_bets_result), null, gameScore)
            }
        }

        return null
    }

    /**
     * Both the stake and the returns are formatted in the bet currency, which defaults to USD when
     * it is absent.
     */
    private fun getWagerInfo(bet: Bet, currencyFormatProvider: CurrencyFormatProvider): Info {
        val currency = bet.currency ?: "USD"
        val stake = getStake(bet, currency, currencyFormatProvider)

        val title = UiText.StringResource(R.string.my_bets_wager, stake)
        var resultText: UiText? = null

        val potentialReturns = bet.potentialReturns
        val returns = bet.returns

        // An open bet with positive potential returns shows the amount still to pay, worded "up
        // to" for progressive parlays. Because this branch is checked first, an open bet never
        // shows paid returns.
        if (bet.settlementStatus.isOpen && potentialReturns != null && potentialReturns > 0f) {
            val potentialReturnsStr = currencyFormatProvider.format(
                potentialReturns.toDouble(),
                currency
            )

            val text = if (bet.type == BetType.ProgressiveParlay) R.string.my_bets_to_pay_up_to_value else R.string.my_bets_to_pay_value
            resultText = UiText.StringResource(text, potentialReturnsStr)
        } else if (!bet.settlementStatus.isLost && returns != null && returns > 0f) {
            val resId = when {
                bet.settlementStatus.isVoided || bet.settlementStatus.isPush -> R.string.my_bets_returned_value
                bet.settlementStatus.isDeadHeat -> R.string.my_bets_dead_heat_value
                else -> R.string.my_bets_paid_value
            }

            val returnsStr = currencyFormatProvider.format(returns.toDouble(), currency)
            resultText = UiText.StringResource(resId, returnsStr)
        }

        return Info(title, resultText)
    }

    private fun getStake(
        bet: Bet,
        currency: String,
        currencyFormatProvider: CurrencyFormatProvider
    ): String {
        // A missing stake is shown as a formatted zero rather than left blank.
        val realStake = bet.stake ?: 0f
        return currencyFormatProvider.format(realStake.toDouble(), currency)
    }

    /**
     * The header shows for a won or cashed-out bet, and also when any single combination has won,
     * even if the bet as a whole has not.
     */
    private fun isWinningHeaderVisible(bet: Bet): Boolean {
        return bet.settlementStatus.isWon
                || bet.settlementStatus.isCashedOut
                || bet.combinations?.any {it.status.isWon } == true
    }

    private fun getIssueForBet(bet: Bet, events: Map<String, Event>): UiText? {
        // Dead heat is checked before push and void, so a bet flagged as both shows the dead heat
        // message. For push or void, singles and same-game bets get a message built by Utils from
        // the events. All other types get the generic voided message.
        return when {
            bet.settlementStatus.isDeadHeat -> UiText.StringResource(R.string.my_bets_dead_heat_message)
            bet.settlementStatus.isPush || bet.settlementStatus.isVoided -> {
                when(bet.type) {
                    BetType.Single -> Utils.getIssueForSingle(bet, events)
                    BetType.YourBet -> Utils.getIssueForSGP(bet, events)
                    else -> UiText.StringResource(R.string.my_bets_voided_message)
                }
            }
            else -> null
        }
    }

    private fun getTeamScoreInfoForBet(
        bet: Bet,
        events: Map<String, Event>,
        leagueMetadataMap: LeagueMetadataMap?,
        scoreInfoProvider: IScoreInfoProvider
    ): TeamScore? {
        // Only singles and same-game bets have one event, so the scoreboard comes from the first
        // selection's event. If that event is missing from the map, no scoreboard is shown.
        if (bet.type == BetType.Single || bet.type == BetType.YourBet) {
            val betSelectionEvent = events[bet.selections.first().eventId]
            betSelectionEvent?.let {
                return ScoreboardFactory.getTeamScoreInfo(it, leagueMetadataMap, scoreInfoProvider)
            }
        }

        return null
    }

    /**
     * Singles have no legs because their only selection is already shown in the bet info. Leg
     * numbers are 1-based positions in the bet's selection list.
     */
    private fun getLegs(
        bet: Bet,
        events: Map<String, Event>,
        leagueMetadataMap: LeagueMetadataMap?,
        scoreInfoProvider: IScoreInfoProvider
    ): List<Leg>? {
        if (bet.type == BetType.Single) {
            return null
        }

        // Round robins and unknown types never show separators between legs.
        val isInformationMarketVisible = bet.type == BetType.Parlay || bet.type == BetType.YourBet || bet.type == BetType.ProgressiveParlay
        return bet.selections.map {
            val legEvent = events[it.eventId]
            // Every leg but the last one gets a separator
            val isSeparatorVisible = isInformationMarketVisible && it != bet.selections.last()
            LegFactory.getLeg(
                it,
                legEvent,
                bet.type,
                false,
                bet.selections.indexOf(it) + 1,
                isSeparatorVisible,
                leagueMetadataMap,
                scoreInfoProvider
            )
        }
    }

    private fun getCombinations(bet: Bet, currencyFormatProvider: CurrencyFormatProvider): List<BetCombination>? {
        // The result is null both when the bet has no combinations and when every combination is
        // dropped by getBetCombination. Callers therefore never see an empty list.
        bet.combinations?.let { combinations ->
            return combinations.mapNotNull { getBetCombination(it, bet.selections, bet.currency ?: "USD", currencyFormatProvider) }.ifEmpty { null }
        }

        return null
    }

    private fun getBetCombination(combination: Combination, apiSelections: List<Selection>, betCurrency: String, currencyFormatProvider: CurrencyFormatProvider): BetCombination? {
        // Positive potential returns take priority. Otherwise actual returns are used, and a
        // missing value formats as zero.
        val returns = if (combination.potentialReturns.orDefault(0f) > 0f) combination.potentialReturns else combination.actualReturns
        val returnsFormatted = currencyFormatProvider.format(returns.orDefault(0f).toDouble(), betCurrency)

        // Each mapped id is looked up among the bet's selections and titled by its 1-based
        // position there. For example, mapped ids b and c with bet selections a, b, c give titles
        // "2" and "3". Ids with no matching selection are skipped.
        val selections = combination.selectionsMapped.mapNotNull { selectionId ->
            val selection = apiSelections.firstOrNull { it.selectionId == selectionId }
            selection?.let {
                BetCombination.CombinationState(
                    title = apiSelections.indexOf(selection).plus(1).toString(),
                    status = BetStatus.getBetStatusType(selection.settlementStatus)
                )
            }
        }

        // A combination with none of its selections found is dropped entirely.
        if (selections.isEmpty())
            return null

        return BetCombination(returnsFormatted, selections)
    }

    /**
     * Without a placement date the description is an empty string, not a placeholder text.
     */
    private fun getDescription(placedData: Date?): UiText {
        return placedData?.let {
            getDescriptionWithTime(it)
        } ?: UiText.StringValue("")
    }

    private fun getDescriptionWithTime(placedData: Date): UiText {
        return UiText.StringResource(
            R.string.my_bets_description,
            Utils.dateToString(placedData)
        )
    }

    /**
     * The error state keeps the bet's id, placement description and receipt, so the row still
     * matches the bet. A null id becomes an empty string. The state is not expandable and hides
     * the winning header.
     */
    private fun getErrorBetState(bet: Bet): BetState {
        return BetState(
            betId = bet.betId.orDefault(""),
            betInfo = BetInfo(
                betTitle = UiText.StringResource(R.string.my_bets_bet_error_title),
                topDescription = UiText.StringResource(R.string.my_bets_bet_error_description),
                status = BetStatus(
                    title = UiText.StringResource(R.string.my_bets_bet_error_status),
                    status = BetState.BetStatusType.Error,
                    rawStatus = BetSettlementStatus.Error
                ),
                betType = BetInfo.BetType.Unknown
            ),
            isExpandable = false,
            description = getDescription(bet.placementDate),
            receiptId = UiText.StringResource(R.string.my_bets_receipt_id, bet.receiptId),
            isWinningHeaderVisible = false,
        )
    }

    /**
     * A selection with nested same-game selections counts as its nested size. Any other selection
     * counts as one. For example, two plain selections plus one with three nested selections give
     * 5.
     */
    private fun getNumberOfSelections(bet: Bet): Int {
        var total = 0
        bet.selections.forEach {
            if (it.nestedSGPSelections.isNotNullOrEmpty()) {
                total += it.nestedSGPSelections?.size ?: 0
            }
            else {
                total++
            }
        }

        return total
    }
}
