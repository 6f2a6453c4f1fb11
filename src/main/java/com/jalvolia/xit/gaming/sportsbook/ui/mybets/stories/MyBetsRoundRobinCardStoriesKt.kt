/*
 * Builds a read-only table that pairs each MyBetsRoundRobinCardStories key with a sample BetState,
 * for showing the round robin bet card in pre-game, in-progress and settled forms, with and
 * without a cash out button, a boost or leg tracking. Every entry starts from defaultBetState()
 * and changes only the fields that story needs, using the data class copy, so a change to a
 * private helper below reaches every entry that does not override that field. The helpers build
 * new objects on each call, and they read scorecard parts from scorecardStories and tracking data
 * from legTrackingStories by key. Because mapOf keeps the last value for a repeated key, each
 * story key must appear only once, or an earlier entry is silently dropped. The file name already
 * ends in Kt, so without this annotation the JVM class holding these top-level declarations would
 * be named MyBetsRoundRobinCardStoriesKtKt; with it, Java callers and reflection see the class as
 * MyBetsRoundRobinCardStoriesKt.
 */
@file:JvmName("MyBetsRoundRobinCardStoriesKt")

package com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.BetSettlementStatus
import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetBoost
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetCombination
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetInfo
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetStatus
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.CashOut
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.Info
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.Leg
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.LegTracking
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.TeamScore

/**
 * Round robin bet card states: pre-game, in-progress, settled and promo (boosted) variants.
 */
val roundRobinCardStories: Map<MyBetsRoundRobinCardStories, BetState> = mapOf(

    /**
     * PRE-GAME LIVE BET STORIES
     */

    MyBetsRoundRobinCardStories.PRE_GAME_DEFAULT to defaultBetState(),

    MyBetsRoundRobinCardStories.PRE_GAME_WITH_CASH_OUT_BUTTON to defaultBetState().copy(
        betId = "2222",
        betCashOut = CashOut("Cash out $4.95", "Message", "Error Message", false, CashOut.Status.CashOut)
    ),

    MyBetsRoundRobinCardStories.PRE_GAME_WITH_PROMO to defaultBetState().copy(
        betId = "3333",
        betInfo = betInfo().copy(
            betBoost = BetBoost(null, "+220", UiText.StringValue("+100 Boost"), BetBoost.BoostType.BoostActive)
        )
    ),

    /** Two selections are still open and the last one has already won. */
    MyBetsRoundRobinCardStories.IN_PROGRESS_DEFAULT to defaultBetState().copy(
        betId = "4444",
        betSelections = listOf(
            nestedBet().copy(gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore),
            nestedBet().copy(gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore),
            nestedBet().copy(
                betStatus = wonStatus(),
                isLive = false,
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore
            )
        )
    ),

    MyBetsRoundRobinCardStories.IN_PROGRESS_DEFAULT_WITH_CASH_OUT_BUTTON to defaultBetState().copy(
        betId = "5555",
        betCashOut = CashOut("Cash out $4.95", "Message", "Error Message", false, CashOut.Status.CashOut),
        betSelections = listOf(
            nestedBet().copy(gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore),
            nestedBet().copy(gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore),
            nestedBet().copy(
                betStatus = wonStatus(),
                isLive = false,
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore
            )
        )
    ),

    MyBetsRoundRobinCardStories.IN_PROGRESS_DEFAULT_WITH_PROMO to defaultBetState().copy(
        betId = "6666",
        betInfo = betInfo().copy(
            betBoost = BetBoost(null, "+220", UiText.StringValue("+100 Boost"), BetBoost.BoostType.BoostActive)
        ),
        betSelections = listOf(
            nestedBet().copy(gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore),
            nestedBet().copy(gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore),
            nestedBet().copy(
                betStatus = wonStatus(),
                isLive = false,
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore
            )
        )
    ),

    MyBetsRoundRobinCardStories.IN_PROGRESS_DEFAULT_WITH_LEG_TRACKER to defaultBetState().copy(
        betId = "7777",
        betSelections = listOf(
            nestedBet().copy(
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore,
                legTracking = legTrackingStories[MyBetsLegTrackingStories.UNDER_80_WINNING_60] as LegTracking
            ),
            nestedBet().copy(
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore,
                legTracking = legTrackingStories[MyBetsLegTrackingStories.UNDER_80_WINNING_60] as LegTracking
            ),
            nestedBet().copy(
                betStatus = wonStatus(),
                isLive = false,
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore,
                legTracking = legTrackingStories[MyBetsLegTrackingStories.UNDER_80_WINNING_60] as LegTracking
            )
        )
    ),

    MyBetsRoundRobinCardStories.IN_PROGRESS_WITH_CASH_OUT_AND_LEG_TRACKER to defaultBetState().copy(
        betId = "8888",
        betCashOut = CashOut("Cash out $4.95", "Message", "Error Message", false, CashOut.Status.CashOut),
        betSelections = listOf(
            nestedBet().copy(
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore,
                legTracking = legTrackingStories[MyBetsLegTrackingStories.UNDER_80_WINNING_60] as LegTracking
            ),
            nestedBet().copy(
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore,
                legTracking = legTrackingStories[MyBetsLegTrackingStories.UNDER_80_WINNING_60] as LegTracking
            ),
            nestedBet().copy(
                betStatus = wonStatus(),
                isLive = false,
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore,
                legTracking = legTrackingStories[MyBetsLegTrackingStories.UNDER_80_WINNING_60] as LegTracking
            )
        )
    ),

    MyBetsRoundRobinCardStories.IN_PROGRESS_WITH_PROMO_AND_LEG_TRACKER to defaultBetState().copy(
        betId = "9999",
        betInfo = betInfo().copy(
            betBoost = BetBoost(null, "+220", UiText.StringValue("+100 Boost"), BetBoost.BoostType.BoostActive)
        ),
        betSelections = listOf(
            nestedBet().copy(
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore,
                legTracking = legTrackingStories[MyBetsLegTrackingStories.UNDER_80_WINNING_60] as LegTracking
            ),
            nestedBet().copy(
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore,
                legTracking = legTrackingStories[MyBetsLegTrackingStories.UNDER_80_WINNING_60] as LegTracking
            ),
            nestedBet().copy(
                betStatus = wonStatus(),
                isLive = false,
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore,
                legTracking = legTrackingStories[MyBetsLegTrackingStories.UNDER_80_WINNING_60] as LegTracking
            )
        )
    ),

    MyBetsRoundRobinCardStories.SETTLED_WON to defaultBetState().copy(
        betId = "11111",
        betInfo = betInfo().copy(betStatus = BetStatus(
            statusText = UiText.StringValue("3/3 SETTLED"),
            statusType = BetState.BetStatusType.Won,
            settlementStatus = BetSettlementStatus.Won
        )),
        isSettled = true,
        betSelections = listOf(
            nestedBet().copy(
                betStatus = BetStatus(
                    statusText = UiText.StringValue(""),
                    statusType = BetState.BetStatusType.Won,
                    settlementStatus = BetSettlementStatus.Won
                ),
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_FINAL_SCORE] as TeamScore
            ),
            nestedBet().copy(
                betStatus = BetStatus(
                    statusText = UiText.StringValue(""),
                    statusType = BetState.BetStatusType.Won,
                    settlementStatus = BetSettlementStatus.Won
                ),
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_FINAL_SCORE] as TeamScore
            ),
            nestedBet().copy(
                betStatus = BetStatus(
                    statusText = UiText.StringValue(""),
                    statusType = BetState.BetStatusType.Won,
                    settlementStatus = BetSettlementStatus.Won
                ),
                isLive = false,
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_FINAL_SCORE] as TeamScore
            )
        ),
        betCombinations = listOf(
            BetCombination(
                setWon = "$3.53",
                betCombinationState = listOf(
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Won),
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Won)
                )
            ),
            BetCombination(
                setWon = "$3.53",
                betCombinationState = listOf(
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Lost),
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Won)
                )
            ),
            BetCombination(
                setWon = "$3.53",
                betCombinationState = listOf(
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Won),
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Won)
                )
            )
        )
    ),

    MyBetsRoundRobinCardStories.SETTLED_LOST to defaultBetState().copy(
        betId = "22222",
        betInfo = betInfo().copy(betStatus = BetStatus(
            statusText = UiText.StringValue("3/3 SETTLED"),
            statusType = BetState.BetStatusType.Lost,
            settlementStatus = BetSettlementStatus.Lost
        )),
        betSelections = listOf(
            nestedBet().copy(
                betStatus = BetStatus(
                    statusText = UiText.StringValue(""),
                    statusType = BetState.BetStatusType.Lost,
                    settlementStatus = BetSettlementStatus.Lost
                ),
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_FINAL_SCORE] as TeamScore
            ),
            nestedBet().copy(
                betStatus = BetStatus(
                    statusText = UiText.StringValue(""),
                    statusType = BetState.BetStatusType.Lost,
                    settlementStatus = BetSettlementStatus.Lost
                ),
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_FINAL_SCORE] as TeamScore
            ),
            nestedBet().copy(
                betStatus = BetStatus(
                    statusText = UiText.StringValue(""),
                    statusType = BetState.BetStatusType.Lost,
                    settlementStatus = BetSettlementStatus.Lost
                ),
                isLive = false,
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_FINAL_SCORE] as TeamScore
            )
        ),
        betCombinations = listOf(
            BetCombination(
                setWon = "$3.53",
                betCombinationState = listOf(
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Lost),
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Lost)
                )
            ),
            BetCombination(
                setWon = "$3.53",
                betCombinationState = listOf(
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Lost),
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Won)
                )
            ),
            BetCombination(
                setWon = "$3.53",
                betCombinationState = listOf(
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Lost),
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Lost)
                )
            )
        )
    ),

    MyBetsRoundRobinCardStories.SETTLED_VOID to defaultBetState().copy(
        betId = "33333",
        betInfo = betInfo().copy(betStatus = BetStatus(
            statusText = UiText.StringValue("0/3 SETTLED"),
            statusType = BetState.BetStatusType.Open,
            settlementStatus = BetSettlementStatus.Open
        )),
        betSelections = listOf(
            nestedBet().copy(
                betStatus = BetStatus(
                    statusText = UiText.StringValue(""),
                    statusType = BetState.BetStatusType.Won,
                    settlementStatus = BetSettlementStatus.Won
                ),
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_FINAL_SCORE] as TeamScore
            ),
            nestedBet().copy(
                betStatus = BetStatus(
                    statusText = UiText.StringValue(""),
                    statusType = BetState.BetStatusType.Won,
                    settlementStatus = BetSettlementStatus.Won
                ),
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_FINAL_SCORE] as TeamScore
            ),
            nestedBet().copy(
                betStatus = BetStatus(
                    statusText = UiText.StringValue(""),
                    statusType = BetState.BetStatusType.Void,
                    settlementStatus = BetSettlementStatus.Void
                ),
                isLive = false,
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_FINAL_SCORE] as TeamScore,
                voidedReason = UiText.StringValue("JAX Jaguars @ ATL Falcons (Feb 23, 2022, 1:30 pm) has been voided. Reason for voiding: Covid-19")
            )
        ),
        betCombinations = listOf(
            BetCombination(
                setWon = "$3.53",
                betCombinationState = listOf(
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Won),
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Won),
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Open),
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Open)
                )
            ),
            BetCombination(
                setWon = "$3.53",
                betCombinationState = listOf(
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Won),
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Won)
                )
            ),
            BetCombination(
                setWon = "$3.53",
                betCombinationState = listOf(
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Void),
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Void)
                )
            )
        )
    ),

    MyBetsRoundRobinCardStories.SETTLED_WITH_PROMO to defaultBetState().copy(
        betId = "44444",
        betInfo = betInfo().copy(
            betBoost = BetBoost(null, "+220", UiText.StringValue("+100 Boost"), BetBoost.BoostType.BoostActive),
            betStatus = BetStatus(
                statusText = UiText.StringValue("3/3 SETTLED"),
                statusType = BetState.BetStatusType.Open,
                settlementStatus = BetSettlementStatus.Open
            )
        ),
        betSelections = listOf(
            nestedBet().copy(
                betStatus = BetStatus(
                    statusText = UiText.StringValue(""),
                    statusType = BetState.BetStatusType.Lost,
                    settlementStatus = BetSettlementStatus.Lost
                ),
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_FINAL_SCORE] as TeamScore
            ),
            nestedBet().copy(
                betStatus = BetStatus(
                    statusText = UiText.StringValue(""),
                    statusType = BetState.BetStatusType.Lost,
                    settlementStatus = BetSettlementStatus.Lost
                ),
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_FINAL_SCORE] as TeamScore
            ),
            nestedBet().copy(
                betStatus = BetStatus(
                    statusText = UiText.StringValue(""),
                    statusType = BetState.BetStatusType.Won,
                    settlementStatus = BetSettlementStatus.Won
                ),
                isLive = false,
                gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_FINAL_SCORE] as TeamScore
            )
        ),
        betCombinations = listOf(
            BetCombination(
                setWon = "$3.53",
                betCombinationState = listOf(
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Lost),
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Lost)
                )
            ),
            BetCombination(
                setWon = "$3.53",
                betCombinationState = listOf(
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Lost),
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Won)
                )
            ),
            BetCombination(
                setWon = "$3.53",
                betCombinationState = listOf(
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Won),
                    BetCombination.CombinationState(statusType = BetState.BetStatusType.Won)
                )
            )
        )
    ),

    MyBetsRoundRobinCardStories.SETTLED_WON_LOTS_OF_COMBINATIONS to defaultBetState().copy(
        betId = "55555",
        betInfo = betInfo().copy(betStatus = BetStatus(
            statusText = UiText.StringValue("0/165 SETTLED"),
            statusType = BetState.BetStatusType.Open,
            settlementStatus = BetSettlementStatus.Open
        )),
        betSelections = getManyLegs(),
        betCombinations = getManyCombinations()
    )
)

/**
 * Supplies the combinations only for the SETTLED_WON_LOTS_OF_COMBINATIONS story, which needs far
 * more content than the default card. It makes 15 combinations of 20 Open markers each, 300
 * markers in total, all sharing one setWon text. Both counts are plain loop bounds, so changing 15
 * or 20 directly changes how much the card must lay out.
 */
private fun getManyCombinations(): List<BetCombination> {
    // Filled in the loop below and returned under the read-only List type, so callers cannot add
    // combinations through the returned reference.
    val list = mutableListOf<BetCombination>()
    // The index i is never read; the loop only repeats the body 15 times, one per combination.
    for (i in 0 until 15) {
        // A new list is made on each outer pass, so every BetCombination gets its own 20 markers
        // and never shares a list with the others. It is declared var but is never reassigned.
        var listLeg = mutableListOf<BetCombination.CombinationState>()
        // Twenty markers per combination; like the outer index, j is unused and only sets the
        // count.
        for (j in 0 until 20) {
            // Every marker is Open, so this story shows combinations with no result yet.
            listLeg.add(BetCombination.CombinationState(
                statusType = BetState.BetStatusType.Open
            ))
        }

        // Each combination gets the same payout text. The dollar sign in this literal, and in the
        // other amounts in this file, is printed as is, because in a Kotlin string a $ followed by
        // a digit does not start a template; text such as "$x" would be read as a template and
        // fail to compile or insert a value.
        list.add(BetCombination(
            setWon = "$19923.53",
            betCombinationState = listLeg
        ))
    }

    // Holds exactly 15 combinations in insertion order.
    return list
}

/**
 * Supplies the legs for the SETTLED_WON_LOTS_OF_COMBINATIONS story: ten live legs followed by one
 * leg that is not live, eleven in total, each Open and each showing the GAMEPARTS_FINAL_SCORE
 * scorecard.
 */
private fun getManyLegs(): List<Leg> {
    // Mutable while the loop and the final add run, then returned as a read-only List; the var is
    // never reassigned.
    var legs = mutableListOf<Leg>()
    // Ten passes, each adding one live leg; i is not used inside the body.
    for (i in 0 until 10) {
        // Keeps nestedBet's name, odds, description and isLive = true, and replaces the scorecard
        // with the final score parts. The BetStatus set here has the same empty text, Open type
        // and Open settlement as nestedBet's default, so the leg stays unsettled. The cast fails
        // at load time if scorecardStories has no GAMEPARTS_FINAL_SCORE entry or that entry is not
        // a TeamScore.
        legs.add(nestedBet().copy(
            betStatus = BetStatus(
                statusText = UiText.StringValue(""),
                statusType = BetState.BetStatusType.Open,
                settlementStatus = BetSettlementStatus.Open
            ),
            gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_FINAL_SCORE] as TeamScore
        ))
    }
    // The eleventh leg uses the same pattern as the last leg of the three-leg stories: identical
    // fields except isLive = false, so the final row can show as not live while the others are
    // live.
    legs.add(nestedBet().copy(
        betStatus = BetStatus(
            statusText = UiText.StringValue(""),
            statusType = BetState.BetStatusType.Open,
            settlementStatus = BetSettlementStatus.Open
        ),
        isLive = false,
        gameParts = scorecardStories[MyBetsScorecardStories.GAMEPARTS_FINAL_SCORE] as TeamScore
    ))

    // Holds 11 legs: ten with isLive true, then one with isLive false.
    return legs
}

/**
 * The base state that every entry in roundRobinCardStories copies. It holds the shared creation
 * text, receipt text, betInfo() and defaultBetCombinations(), plus three legs whose third is won
 * and not live while the first two stay Open and live. PRE_GAME_DEFAULT uses it unchanged with
 * betId "1111"; each other entry sets its own betId (2222 through 9999, then 11111 through 55555),
 * so no two stories share an id. Any story that overrides betSelections or betCombinations
 * replaces the whole list rather than merging with these defaults.
 */
private fun defaultBetState(): BetState =
    BetState(
        betId = "1111",
        betInfo = betInfo(),
        isLive = true,
        betSelections = listOf(nestedBet(), nestedBet(), nestedBet().copy(betStatus = wonStatus(), isLive = false)),
        betCreationText = UiText.StringValue("Placed: 4/4/2022 7:52PM EST"),
        betReceiptNumber = UiText.StringValue("DK637622991434113819"),
        betCombinations = defaultBetCombinations()
    )

/**
 * The default combination list: three combinations of two markers each. The first two are fully
 * Open and the third pairs an Open marker with a Won one, so an unsettled card still shows one
 * partly decided combination. All three show "$3.53" as setWon. Stories with settled results
 * replace the whole list with their own three combinations rather than editing single markers.
 */
private fun defaultBetCombinations(): List<BetCombination> = listOf(
    BetCombination(
        setWon = "$3.53",
        betCombinationState = listOf(
            BetCombination.CombinationState(statusType = BetState.BetStatusType.Open),
            BetCombination.CombinationState(statusType = BetState.BetStatusType.Open)
        )
    ),
    BetCombination(
        setWon = "$3.53",
        betCombinationState = listOf(
            BetCombination.CombinationState(statusType = BetState.BetStatusType.Open),
            BetCombination.CombinationState(statusType = BetState.BetStatusType.Open)
        )
    ),
    BetCombination(
        setWon = "$3.53",
        betCombinationState = listOf(
            BetCombination.CombinationState(statusType = BetState.BetStatusType.Open),
            BetCombination.CombinationState(statusType = BetState.BetStatusType.Won)
        )
    )
)

/**
 * The default header for every story: the round robin label, three placeholder pick names, an Open
 * "0/3 SETTLED" status, the wager and payout text, and the RoundRobin bet type. Stories copy it to
 * add a betBoost (the promo variants) or to replace betStatus (the settled variants, for example
 * "3/3 SETTLED" with Won for SETTLED_WON). Fields not named in such a copy keep these values, so
 * the statement, pick names and wager line are the same in all entries.
 */
private fun betInfo(): BetInfo =
    BetInfo(
        statement = UiText.StringValue("ROUND ROBIN (3)"),
        selectionName = UiText.StringValue("pickName, pickName, pickName"),
        betStatus = BetStatus(
            statusText = UiText.StringValue("0/3 SETTLED"),
            statusType = BetState.BetStatusType.Open,
            settlementStatus = BetSettlementStatus.Open
        ),
        pickInfo = Info(
            info = UiText.StringValue("Wager: $5.00  To Pay: $6.26")
        ),
        betType = BetInfo.BetType.RoundRobin
    )

/**
 * The template leg used for every selection in this file: an Open, live UNDER 24.5 pick at +110
 * with a placeholder description and the PRE_LIVE_WATCH scorecard. Stories copy it to change
 * betStatus, isLive, gameParts, legTracking or voidedReason. The PRE_LIVE_WATCH lookup runs on
 * every call, including calls whose result immediately replaces gameParts, so that entry must
 * exist in scorecardStories and be a TeamScore, or building this table throws when the file's
 * declarations are first loaded.
 */
private fun nestedBet(): Leg =
    Leg(
        statement = UiText.StringValue("UNDER 24.5"),
        selectionName = UiText.StringValue("LeBron James"),
        description = "Blurbs goes here and can span over multiple lines of text or just one line of text.",
        betStatus = BetStatus(
            statusText = UiText.StringValue(""),
            statusType = BetState.BetStatusType.Open,
            settlementStatus = BetSettlementStatus.Open
        ),
        isLive = true,
        gameParts = scorecardStories[MyBetsScorecardStories.PRE_LIVE_WATCH] as TeamScore,
        odds = "+110"
    )
