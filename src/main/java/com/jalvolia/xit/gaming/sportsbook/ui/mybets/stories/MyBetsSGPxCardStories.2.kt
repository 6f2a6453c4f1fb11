/*
 * Builds fixed sample bet states for drawing the SGPx bet card in each case of
 * MyBetsSGPxCardStories. Every entry starts from defaultBetState() and changes only the fields it
 * names through copy(). Its three legs come from defaultLeg() and defaultSelection(), with team
 * scores and leg tracking looked up in the scorecardStories and legTrackingStories maps. The
 * default builders are functions rather than stored values, so each call creates new objects and
 * no two stories share an instance made here. sgpXCardStories is a top-level property, so those
 * maps are read when it is first initialized and must already hold the keys it looks up.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories

import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetBoost
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetInfo
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.CashOut
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.Info
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.Leg
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.LegTracking
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.NestedSelection
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.TeamScore

/**
 * Entries run pre-game, in progress, then settled, and IN_PROGRESS_WITH_LEG_TRACKING comes after
 * the settled ones. mapOf keeps this insertion order when iterated, and if a key were repeated
 * only its last value would be kept. Each of the 13 stories has a distinct instanceId and three
 * legs. The last leg has a null market and two nested selections, and the second selection hides
 * its flag. IN_PROGRESS_DEFAULT and IN_PROGRESS_WITH_CASH_OUT_BUTTON never replace betInfo, so
 * they keep the BetInfo built in defaultBetState. Each scorecardStories result is cast to
 * TeamScore, so a missing or differently typed entry throws while this map is built.
 */
val sgpXCardStories: Map<MyBetsSGPxCardStories, BetState> = mapOf(
    // Pre Game
    MyBetsSGPxCardStories.PRE_GAME_DEFAULT to defaultBetState().copy(
        instanceId = "1111",
        betInfo = defaultSgpXBetInfo(),
        legs = listOf(
            defaultLeg().copy(
                teamScore = scorecardStories[MyBetsScorecardStories.PRE_LIVE_WATCH_IMAGE] as TeamScore
            ),
            defaultLeg().copy(
                market = null,
                subSelections = listOf(
                    defaultSelection(),
                    defaultSelection().copy(showFlag = false)
                )
            ),
            defaultLeg().copy(
                showFlag = false,
                info = Info(UiText.StringValue("Result"), betId = "19")
            )
        )
    ),
    MyBetsSGPxCardStories.PRE_GAME_DEFAULT_LONG_TITLE to defaultBetState().copy(
        instanceId = "33333",
        betInfo = defaultSgpXBetInfo().copy(
            title = UiText.StringValue("LONG TITLE TEST THAT CAN HAVE MORE THAN ONE LINE AND WILL BE EXTENDED"),
            betBoost = BetBoost(
                "+110",
                "+420",
                UiText.StringValue("+100% Boost"),
                BetBoost.BoostType.BoostActive
            )
        ),
        legs = listOf(
            defaultLeg().copy(
                teamScore = scorecardStories[MyBetsScorecardStories.PRE_LIVE_WATCH_IMAGE] as TeamScore
            ),
            defaultLeg().copy(
                info = Info(UiText.StringValue("Result"), betId = "19")
            ),
            defaultLeg().copy(
                market = null,
                showFlag = false,
                subSelections = listOf(
                    defaultSelection(),
                    defaultSelection().copy(showFlag = false)
                )
            )
        )
    ),
    MyBetsSGPxCardStories.PRE_GAME_WITH_CASH_OUT_BUTTON to defaultBetState().copy(
        instanceId = "2222",
        betInfo = defaultSgpXBetInfo(),
        legs = listOf(
            defaultLeg().copy(
                teamScore = scorecardStories[MyBetsScorecardStories.PRE_LIVE_WATCH_IMAGE] as TeamScore
            ),
            defaultLeg().copy(
                info = Info(UiText.StringValue("Result"), betId = "19")
            ),
            defaultLeg().copy(
                market = null,
                showFlag = false,
                subSelections = listOf(
                    defaultSelection(),
                    defaultSelection().copy(showFlag = false)
                )
            )
        ),
        cashOut = CashOut("Cash Out $4.95", "Message", "Error Message", false, CashOut.Status.CashOut)
    ),
    MyBetsSGPxCardStories.PRE_GAME_WITH_PROMO to defaultBetState().copy(
        instanceId = "3333",
        betInfo = defaultSgpXBetInfo().copy(
            betBoost = BetBoost(
                "+110",
                "+420",
                UiText.StringValue("+100% Boost"),
                BetBoost.BoostType.BoostActive
            )
        ),
        legs = listOf(
            defaultLeg().copy(
                teamScore = scorecardStories[MyBetsScorecardStories.PRE_LIVE_WATCH_IMAGE] as TeamScore
            ),
            defaultLeg().copy(
                info = Info(UiText.StringValue("Result"), betId = "19")
            ),
            defaultLeg().copy(
                market = null,
                showFlag = false,
                subSelections = listOf(
                    defaultSelection(),
                    defaultSelection().copy(showFlag = false)
                )
            )
        )
    ),
    // In Progress
    MyBetsSGPxCardStories.IN_PROGRESS_DEFAULT to defaultBetState().copy(
        instanceId = "4444",
        legs = listOf(
            defaultLeg().copy(
            teamScore = (scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore),
            legTracking = legTrackingStories[MyBetsLegTrackingStories.UNDER_80_WINNING_60]
                ),
            defaultLeg().copy(
                info = Info(UiText.StringValue("Result"), betId = "19"),
                legTracking = legTrackingStories[MyBetsLegTrackingStories.UNDER_80_WINNING_60],
                teamScore = (scorecardStories[MyBetsScorecardStories.PRE_LIVE_WATCH] as TeamScore)
            ),
            defaultLeg().copy(
                market = null,
                showFlag = false,
                subSelections = listOf(
                    defaultSelection(),
                    defaultSelection().copy(showFlag = false)
                )
            )
        )
    ),
    MyBetsSGPxCardStories.IN_PROGRESS_WITH_BLURB_AND_RESULT_IN_NESTED_LEG to defaultBetState().copy(
        instanceId = "88888",
        betInfo = defaultSgpXBetInfo().copy(
            title = UiText.StringValue("IN PROGRESS WITH BLURB AND RESULT IN NESTED LEGS")
        ),
        legs = listOf(
            defaultLeg().copy(
                teamScore = (scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore),
                legTracking = legTrackingStories[MyBetsLegTrackingStories.UNDER_80_WINNING_60]
            ),
            defaultLeg().copy(
                info = Info(UiText.StringValue("Result"), betId = "19"),
                legTracking = legTrackingStories[MyBetsLegTrackingStories.UNDER_80_WINNING_60],
                teamScore = (scorecardStories[MyBetsScorecardStories.PRE_LIVE_WATCH] as TeamScore)
            ),
            defaultLeg().copy(
                market = null,
                status = lostStatus(),
                showFlag = false,
                teamScore = (scorecardStories[MyBetsScorecardStories.PRE_LIVE_WATCH] as TeamScore),
                subSelections = listOf(
                    defaultSelection().copy(
                        info = Info(UiText.StringValue("Result"), betId = "19"),
                        status = wonStatus(),
                        blurb = "Blurbs goes here and can span over multiple lines of text or just one line of text."
                    ),
                    defaultSelection().copy(
                        status = lostStatus(),
                        showFlag = false,
                        info = Info(UiText.StringValue("Result"), betId = "19"),
                        teamScore = (scorecardStories[MyBetsScorecardStories.GAMEPARTS_FINAL_SCORE] as TeamScore)
                    )
                )
            )
        )
    ),
    MyBetsSGPxCardStories.IN_PROGRESS_WITH_CASH_OUT_BUTTON to defaultBetState().copy(
        instanceId = "5555",
        cashOut = CashOut("Cash Out $4.95", "Message", "Error Message", false, CashOut.Status.CashOut),
        legs = listOf(
            defaultLeg().copy(
                teamScore = (scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore),
                legTracking = legTrackingStories[MyBetsLegTrackingStories.UNDER_80_WINNING_60]
            ),
            defaultLeg().copy(
                info = Info(UiText.StringValue("Result"), betId = "19"),
                legTracking = legTrackingStories[MyBetsLegTrackingStories.UNDER_80_WINNING_60],
                teamScore = (scorecardStories[MyBetsScorecardStories.PRE_LIVE_WATCH] as TeamScore)
            ),
            defaultLeg().copy(
                market = null,
                showFlag = false,
                subSelections = listOf(
                    defaultSelection(),
                    defaultSelection().copy(showFlag = false)
                )
            )
        )
    ),
    MyBetsSGPxCardStories.IN_PROGRESS_WITH_PROMO to defaultBetState().copy(
        instanceId = "6666",
        betInfo = defaultSgpXBetInfo().copy(
            betBoost = BetBoost(
                "+110",
                "+420",
                UiText.StringValue("+100% Boost"),
                BetBoost.BoostType.BoostActive
            )
        ),
        legs = listOf(
            defaultLeg().copy(
                teamScore = (scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore),
            ),
            defaultLeg().copy(
                info = Info(UiText.StringValue("Result"), betId = "19"),
            ),
            defaultLeg().copy(
                market = null,
                showFlag = false,
                subSelections = listOf(
                    defaultSelection(),
                    defaultSelection().copy(showFlag = false)
                )
            )
        )
    ),
    // Settled
    MyBetsSGPxCardStories.SETTLED_WON to defaultBetState().copy(
        instanceId = "7777",
        betInfo = defaultSgpXBetInfo().copy(
            status = wonStatus()
        ),
        legs = listOf(
            defaultLeg().copy(
                status = wonStatus()
            ),
            defaultLeg().copy(
                status = wonStatus(),
                info = Info(UiText.StringValue("Result"), betId = "19")
            ),
            defaultLeg().copy(
                market = null,
                status = wonStatus(),
                showFlag = false,
                subSelections = listOf(
                    defaultSelection().copy(
                        status = wonStatus()
                    ),
                    defaultSelection().copy(
                        status = wonStatus(),
                        showFlag = false
                    )
                )
            )
        ),
        showPayout = true
    ),
    MyBetsSGPxCardStories.SETTLED_LOST to defaultBetState().copy(
        instanceId = "8888",
        betInfo = defaultSgpXBetInfo().copy(
            status = lostStatus()
        ),
        legs = listOf(
            defaultLeg().copy(
                status = wonStatus()
            ),
            defaultLeg().copy(
                status = lostStatus(),
                info = Info(UiText.StringValue("Result"), betId = "19")
            ),
            defaultLeg().copy(
                market = null,
                status = lostStatus(),
                showFlag = false,
                subSelections = listOf(
                    defaultSelection().copy(
                        status = lostStatus(),
                    ),
                    defaultSelection().copy(
                        status = lostStatus(),
                        showFlag = false
                    )
                )
            )
        )
    ),
    MyBetsSGPxCardStories.SETTLED_VOID to defaultBetState().copy(
        instanceId = "9999",
        betInfo = defaultSgpXBetInfo().copy(
            status = voidedStatus(),
            betVoidReason = UiText.StringValue("JAX Jaguars @ ATL Falcons (Feb 23, 2022, 1:30 pm) has been voided. Reason for voiding: Covid-19")
        ),
        legs = listOf(
            defaultLeg().copy(
                status = voidedStatus()
            ),
            defaultLeg().copy(
                status = voidedStatus(),
                info = Info(UiText.StringValue("Result"), betId = "19")
            ),
            defaultLeg().copy(
                market = null,
                status = voidedStatus(),
                showFlag = false,
                subSelections = listOf(
                    defaultSelection().copy(
                        status = voidedStatus(),
                    ),
                    defaultSelection().copy(
                        status = voidedStatus(),
                        showFlag = false
                    )
                )
            )
        )
    ),
    MyBetsSGPxCardStories.SETTLED_WITH_PROMO to defaultBetState().copy(
        instanceId = "11111",
        betInfo = defaultSgpXBetInfo().copy(
            status = lostStatus(),
            betBoost = BetBoost(
                "+110",
                "+420",
                UiText.StringValue("+100% Boost"),
                BetBoost.BoostType.BoostActive
            )
        ),
        legs = listOf(
            defaultLeg().copy(
                status = wonStatus()
            ),
            defaultLeg().copy(
                info = Info(UiText.StringValue("Result"), betId = "19"),
                status = lostStatus()
            ),
            defaultLeg().copy(
                market = null,
                status = lostStatus(),
                showFlag = false,
                subSelections = listOf(
                    defaultSelection().copy(
                        status = lostStatus(),
                    ),
                    defaultSelection().copy(
                        status = lostStatus(),
                        showFlag = false
                    )
                )
            )
        )
    ),
    MyBetsSGPxCardStories.IN_PROGRESS_WITH_LEG_TRACKING to defaultBetState().copy(
        instanceId = "22222",
        betInfo = defaultSgpXBetInfo(),
        legs = listOf(
            defaultLeg().copy(
                teamScore = (scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE] as TeamScore)
            ),
            defaultLeg().copy(
                info = Info(UiText.StringValue("Result"), betId = "19")
            ),
            defaultLeg().copy(
                market = null,
                showFlag = false,
                subSelections = listOf(
                    defaultSelection().copy(
                        legTracking = LegTracking(
                            "",
                            "",
                            LegTracking.Status.Start,
                            LegTracking.Type.Over,
                            0.0,
                            100.0,
                            80.0,
                            0.0,
                            0.0,
                            LegTracking.Position.End
                        )
                    ),
                    defaultSelection().copy(showFlag = false)
                )
            )
        )
    )
)

/**
 * Supplies the starting leg for every story before copy() changes it: an open status, a visible
 * flag and odds of +110. No story replaces odds, so every leg shows this value. Any other Leg
 * property comes from the constructor's own defaults unless a story sets it. Settled stories set a
 * status on each leg. SETTLED_WON and SETTLED_VOID use one status throughout. SETTLED_LOST and
 * SETTLED_WITH_PROMO pair a won first leg with lost later legs.
 */
private fun defaultLeg(): Leg = Leg(
    status = openStatus(),
    name = UiText.StringValue("UNDER 24.5"),
    market = UiText.StringValue("LeBron James Points"),
    showFlag = true,
    odds = "+110"
)

/**
 * Supplies each selection inside the last leg's subSelections. It copies defaultLeg's name,
 * market, open status and visible flag but has no odds. Stories change only its status, showFlag,
 * info, blurb, teamScore or legTracking. IN_PROGRESS_WITH_LEG_TRACKING builds its first
 * selection's LegTracking inline from positional arguments instead of looking it up in
 * legTrackingStories. IN_PROGRESS_WITH_BLURB_AND_RESULT_IN_NESTED_LEG puts a won selection and a
 * lost one under a lost leg.
 */
private fun defaultSelection(): NestedSelection = NestedSelection(
    status = openStatus(),
    name = UiText.StringValue("UNDER 24.5"),
    market = UiText.StringValue("LeBron James Points"),
    showFlag = true
)

/**
 * Supplies the BetInfo that most stories use in place of the one inside defaultBetState. It
 * differs from that one only in its 3 PICK PARLAY title and the To Pay amount in betPlaceHolders.
 * Odds, playType, SGPx type, open status and the hidden flag are the same. Stories then set title,
 * status, betBoost or betVoidReason on top of it. SETTLED_WON gives it a won status, and it is
 * also the only story that sets showPayout on the BetState.
 */
private fun defaultSgpXBetInfo(): BetInfo = BetInfo(
    title = UiText.StringValue("3 PICK PARLAY"),
    playType = UiText.StringValue("pickName, pickName"),
    status  = openStatus(),
    showFlag = false,
    odds = "+360",
    betPlaceHolders = Info(UiText.StringValue("Wager: $5.00  To Pay: $360.26")),
    type = BetInfo.BetType.SGPx
)

/**
 * Supplies the base BetState for every story. instanceId starts empty, and every story replaces
 * it. The nested BetInfo is built inline rather than taken from defaultSgpXBetInfo, so the two
 * stories that keep it show the 2 PICKS title. No story overrides topDivider, placedDate or betID,
 * so all stories share those values. legs, cashOut and showPayout keep BetState's own defaults
 * until a story sets them. Only the two CASH_OUT_BUTTON stories set cashOut.
 */
private fun defaultBetState(): BetState = BetState(
    instanceId = "",
    betInfo = BetInfo(
        title = UiText.StringValue("2 PICKS"),
        playType = UiText.StringValue("pickName, pickName"),
        status  = openStatus(),
        showFlag = false,
        odds = "+360",
        betPlaceHolders = Info(UiText.StringValue("Wager: $5.00  To Pay: $350.26")),
        type = BetInfo.BetType.SGPx
        ),
    topDivider = true,
    placedDate = UiText.StringValue("Placed: 4/4/2022 7:52PM EST"),
    betID = UiText.StringValue("DK637622991434113819")
)
