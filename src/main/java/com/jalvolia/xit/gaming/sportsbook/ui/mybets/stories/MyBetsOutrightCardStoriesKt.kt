/*
 * Builds five sample outright BetState values, one per MyBetsOutrightCardStories constant, and
 * sets each scenario by which BetInfo fields it fills. All share isBet false, isCalculatingCashOut
 * false and the same placed and reference texts; they differ in status, score and extra fields.
 * Three samples take their score from scorecardStories and cast it to TeamScore. Because this map
 * is a top-level val, a missing key or a value of another type makes that cast throw while the
 * file's properties are initialized, so the first read of outrightCardStories fails.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories

import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetInfo
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.CashOut
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.Info
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.TeamScore

/**
 * Keys run in the order OPEN, OPEN_CASH_OUT_LIVE, OPEN_EVENT_FINISHED, VOIDED, DEAD_HEAT, with ids
 * 1111, 4444, 5555, 222 and 333. The three open samples call openStatus() and differ in their
 * scorecard entry; only OPEN_CASH_OUT_LIVE adds a CashOut, enabled and with status CashOut. VOIDED
 * calls voidedStatus() and adds a Result outcome while keeping a live scorecard. DEAD_HEAT calls
 * wonStatus(), lists two names as the outcome, adds a disclaimer, sets no scoreDetails and shows
 * Paid instead of To Pay. Fields not passed take the defaults of BetState and BetInfo.
 */
internal val outrightCardStories = mapOf(
    MyBetsOutrightCardStories.OPEN to BetState(
        id = "1111",
        betInfo = BetInfo(
            eventName = UiText.StringValue("BRAZIL"),
            selectionName = UiText.StringValue("Winner"),
            status = openStatus(),
            showPlaceBetTimeout = false,
            scoreDetails = scorecardStories[MyBetsScorecardStories.OUTRIGHT_LIVE_WATCH] as TeamScore,
            displayedOdds = "+110",
            betType = BetInfo.BetType.Single,
            amountInfo = Info(UiText.StringValue("Wager: $5.00  To Pay: $6.26"))
        ),
        isBet = false,
        placedInfo = UiText.StringValue(
            value = "Placed: 4/4/2022 7:52PM EST"
        ),
        betReferenceId = UiText.StringValue(
            value = "DK637622991434113819"
        ),
        isCalculatingCashOut = false
    ),

    MyBetsOutrightCardStories.OPEN_CASH_OUT_LIVE to BetState(
        id = "4444",
        betInfo = BetInfo(
            eventName = UiText.StringValue("OUTRIGHT BET WITH WATCH MATCH"),
            selectionName = UiText.StringValue("Winner"),
            status = openStatus(),
            showPlaceBetTimeout = false,
            scoreDetails = scorecardStories[MyBetsScorecardStories.OUTRIGHT_LIVE] as TeamScore,
            displayedOdds = "+1000",
            betType = BetInfo.BetType.Single,
            amountInfo = Info(UiText.StringValue("Wager: $5.00  To Pay: $6.26"))
        ),
        isBet = false,
        placedInfo = UiText.StringValue(
            value = "Placed: 4/4/2022 7:52PM EST"
        ),
        betReferenceId = UiText.StringValue(
            value = "DK637622991434113819"
        ),
        isCalculatingCashOut = false,
        cashOut = CashOut(
            displayedValue = "Cash Out $4.95",
            message = "Message",
            errorMessage = "Error Message",
            isDisabled = false,
            status = CashOut.Status.CashOut
        )
    ),

    MyBetsOutrightCardStories.OPEN_EVENT_FINISHED to BetState(
        id = "5555",
        betInfo = BetInfo(
            eventName = UiText.StringValue("OUTRIGHT BET WITH ENDED MATCH"),
            selectionName = UiText.StringValue("Winner"),
            status = openStatus(),
            showPlaceBetTimeout = false,
            scoreDetails = scorecardStories[MyBetsScorecardStories.OUTRIGHT_ENDED] as TeamScore,
            displayedOdds = "+1000",
            betType = BetInfo.BetType.Single,
            amountInfo = Info(UiText.StringValue("Wager: $5.00  To Pay: $6.26"))
        ),
        isBet = false,
        placedInfo = UiText.StringValue(
            value = "Placed: 4/4/2022 7:52PM EST"
        ),
        betReferenceId = UiText.StringValue(
            value = "DK637622991434113819"
        ),
        isCalculatingCashOut = false
    ),

    MyBetsOutrightCardStories.VOIDED to BetState(
        id = "222",
        betInfo = BetInfo(
            eventName = UiText.StringValue("BRAZIL"),
            selectionName = UiText.StringValue("Winner"),
            status = voidedStatus(),
            showPlaceBetTimeout = false,
            outcomeInfo = Info(
                label = UiText.StringValue("Result:"),
                display = "51:26",
            ),
            scoreDetails = scorecardStories[MyBetsScorecardStories.OUTRIGHT_LIVE_WATCH] as TeamScore,
            displayedOdds = "+110",
            betType = BetInfo.BetType.Single,
            amountInfo = Info(UiText.StringValue("Wager: $5.00  To Pay: $6.26"))
        ),
        isBet = false,
        placedInfo = UiText.StringValue(
            value = "Placed: 4/4/2022 7:52PM EST"
        ),
        betReferenceId = UiText.StringValue(
            value = "DK637622991434113819"
        ),
        isCalculatingCashOut = false
    ),

    MyBetsOutrightCardStories.DEAD_HEAT to BetState(
        id = "333",
        betInfo = BetInfo(
            eventName = UiText.StringValue("BRAZIL"),
            selectionName = UiText.StringValue("Winner"),
            status = wonStatus(),
            showPlaceBetTimeout = false,
            outcomeInfo = Info(
                label = UiText.StringValue("Result:"),
                display = "Lewis Hamilton, Max Verstappen"
            ),
            disclaimer = UiText.StringValue("Dead Heat has been applied to this bet. Dead Heat occurs when two or more participants finish with the same result."),
            displayedOdds = "+110",
            betType = BetInfo.BetType.Single,
            amountInfo = Info(UiText.StringValue("Wager: $5.00  Paid: $6.26"))
        ),
        isBet = false,
        placedInfo = UiText.StringValue(
            value = "Placed: 4/4/2022 7:52PM EST"
        ),
        betReferenceId = UiText.StringValue(
            value = "DK637622991434113819"
        ),
        isCalculatingCashOut = false
    ),
)
