/*
 * Builds a fixed set of sample same-game-parlay bet cards, one `BetState` per
 * `MyBetsSGPCardStories` key, to render the card in its pre-game, in-progress and settled forms.
 * Most entries start from one of two private base factories and use data-class `copy` to change
 * only the fields that story is about, such as a cash-out button, a boost or a tracked leg list.
 * The settled entries are built directly with the constructor instead. Scores and leg trackers are
 * looked up from `scorecardStories` and `legTrackingStories` by key, so changing those maps also
 * changes these cards.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories

import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.MyBetsSGPCardStories.*
import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetBoost
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetBoost.BoostType.BoostActive
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetInfo
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.CashOut
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.Info
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.Leg

/**
 * `mapOf` keeps insertion order, so iterating this map yields the stories in the order written;
 * repeating a key would keep only the last value. A `copy` entry inherits every unnamed field from
 * its base. For example, `PRE_GAME_WITH_CASH_OUT_BUTTON` keeps the pre-game title, score, four
 * open legs and `isExpanded = true`, but adds a `CashOut` and changes `ticketId` from "1111" to
 * "2222". Each shown entry has a distinct `ticketId`. The leg-tracker variants swap in
 * `defaultLeg()` legs, which are the only legs carrying a `propTracker`. The settled entries null
 * that tracker on every leg, and any field they leave unnamed takes the `BetState` constructor
 * default.
 */
val sgpCardStories: Map<MyBetsSGPCardStories, BetState> = mapOf(
    PRE_GAME_DEFAULT to preGameSGPBetState(),
    PRE_GAME_DEFAULT_WITH_LONG_TITLE to preGameSGPBetState().copy(
        betInfo = BetInfo(
            title = UiText.StringValue("LONG TITLE TEST THAT CAN HAVE MORE THAN ONE LINE AND WILL BE EXTENDED"),
            subTitle = UiText.StringValue("pickName, pickName"),
            info = Info(
                headTitle = UiText.StringValue("Wager: $5.00  To Pay: $350.26")
            ),
            score = scorecardStories[MyBetsScorecardStories.PRE_LIVE_WATCH_IMAGE],
            boost = BetBoost(
                betBoostType = BoostActive,
                legacyOdds = "+110",
                boostedOdds = "+420",
                boostTitle = UiText.StringValue("+100% Boost")
            ),
            odds = "+360",
            status = openStatus(),
            isLive = false,
            type = BetInfo.BetType.SGP
        ),
        ticketId = "99999"
    ),
    PRE_GAME_WITH_CASH_OUT_BUTTON to preGameSGPBetState().copy(
        cashOut = CashOut(
            amt = "Cash Out $4.95",
            description = "Message",
            error = "Error Message",
            isLoading = false,
            status = CashOut.Status.CashOut
        ),
        ticketId = "2222"
    ),
    PRE_GAME_WITH_PROMO to preGameSGPBetState().copy(
        betInfo = BetInfo(
            title = UiText.StringValue("2 PICKS"),
            subTitle = UiText.StringValue("pickName, pickName"),
            info = Info(
                headTitle = UiText.StringValue("Wager: $5.00  To Pay: $350.26")
            ),
            score = scorecardStories[MyBetsScorecardStories.PRE_LIVE_WATCH_IMAGE],
            boost = BetBoost(
                betBoostType = BoostActive,
                legacyOdds = "+110",
                boostedOdds = "+420",
                boostTitle = UiText.StringValue("+100% Boost")
            ),
            odds = "+360",
            status = openStatus(),
            isLive = false,
            type = BetInfo.BetType.SGP
        ),
        ticketId = "3333"
    ),
    IN_PROGRESS_DEFAULT to inProgressDefaultBetState(),
    IN_PROGRESS_WITH_CASH_OUT_BUTTON to inProgressDefaultBetState().copy(
        cashOut = CashOut(
            amt = "Cash Out $4.95",
            description = "Message",
            error = "Error Message",
            isLoading = false,
            status = CashOut.Status.CashOut
        ),
        ticketId = "5555"
    ),
    IN_PROGRESS_WITH_LEG_TRACKER to inProgressDefaultBetState().copy(
        betInfo = BetInfo(
            title = UiText.StringValue("2 PICKS"),
            subTitle = UiText.StringValue("pickName, pickName"),
            info = Info(
                headTitle = UiText.StringValue("Wager: $5.00  To Pay: $360.26")
            ),
            score = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE],
            odds = "+360",
            status = openStatus(),
            isLive = false,
            type = BetInfo.BetType.SGP
        ),
        isExpanded = true,
        placedDate = UiText.StringValue("Placed: 4/4/2022 7:52PM EST"),
        ticketNumber = UiText.StringValue("DK637622991434113819"),
        ticketId = "6666",
        legList = listOf(
            defaultLeg(),
            defaultLeg(),
            defaultLeg().copy(blurb = "Blurbs goes here and can span over multiple lines of text or just one line of text."),
            defaultLeg().copy(showTracker = false)
        )
    ),
    IN_PROGRESS_WITH_CASH_OUT_BUTTON_AND_LEG_TRACKER to inProgressDefaultBetState().copy(
        betInfo = BetInfo(
            title = UiText.StringValue("2 PICKS"),
            subTitle = UiText.StringValue("pickName, pickName"),
            info = Info(
                headTitle = UiText.StringValue("Wager: $5.00  To Pay: $360.26")
            ),
            score = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE],
            odds = "+360",
            status = openStatus(),
            isLive = false,
            type = BetInfo.BetType.SGP
        ),
        isExpanded = true,
        placedDate = UiText.StringValue("Placed: 4/4/2022 7:52PM EST"),
        ticketNumber = UiText.StringValue("DK637622991434113819"),
        ticketId = "7777",
        cashOut = CashOut(
            amt = "Cash Out $4.95",
            description = "Message",
            error = "Error Message",
            isLoading = false,
            status = CashOut.Status.CashOut
        ),
        legList = listOf(
            defaultLeg(),
            defaultLeg(),
            defaultLeg().copy(blurb = "Blurbs goes here and can span over multiple lines of text or just one line of text."),
            defaultLeg().copy(showTracker = false)
        )
    ),
    IN_PROGRESS_WITH_PROMO to inProgressDefaultBetState().copy(
        betInfo = BetInfo(
            title = UiText.StringValue("2 PICKS"),
            subTitle = UiText.StringValue("pickName, pickName"),
            info = Info(
                headTitle = UiText.StringValue("Wager: $5.00  To Pay: $360.26")
            ),
            score = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE],
            boost = BetBoost(
                betBoostType = BoostActive,
                legacyOdds = "+110",
                boostedOdds = "+420",
                boostTitle = UiText.StringValue("+100% Boost")
            ),
            odds = "+360",
            status = openStatus(),
            isLive = false,
            type = BetInfo.BetType.SGP
        ),
        isExpanded = true,
        placedDate = UiText.StringValue("Placed: 4/4/2022 7:52PM EST"),
        ticketNumber = UiText.StringValue("DK637622991434113819"),
        ticketId = "8888",
        legList = listOf(
            defaultLeg(),
            defaultLeg(),
            defaultLeg().copy(blurb = "Blurbs goes here and can span over multiple lines of text or just one line of text."),
            defaultLeg().copy(showTracker = false)
        )
    ),
    SETTLED_WON to BetState(
        betInfo = BetInfo(
            title = UiText.StringValue("2 PICKS"),
            subTitle = UiText.StringValue("pickName, pickName"),
            info = Info(headTitle = UiText.StringValue("Wager: $5.00  To Pay: $6.26")),
            score = scorecardStories[MyBetsScorecardStories.GAMEPARTS_FINAL_SCORE],
            odds = "+360",
            status = wonStatus(),
            isLive = false,
            type = BetInfo.BetType.SGP
        ),
        isExpanded = true,
        placedDate = UiText.StringValue("Placed: 4/4/2022 7:52PM EST"),
        ticketNumber = UiText.StringValue("DK637622991434113819"),
        ticketId = "9999",
        legList = listOf(
            defaultLeg().copy(status = wonStatus(), propTracker = null),
            defaultLeg().copy(status = wonStatus(), propTracker = null),
            defaultLeg().copy(
                blurb = "Blurbs goes here and can span over multiple lines of text or just one line of text.",
                status = wonStatus(),
                propTracker = null
            ),
            defaultLeg().copy(status = wonStatus(), showTracker = false, propTracker = null)
        )
    ),
    SETTLED_LOST to BetState(
        betInfo = BetInfo(
            title = UiText.StringValue("2 PICKS"),
            subTitle = UiText.StringValue("pickName, pickName"),
            info = Info(headTitle = UiText.StringValue("Wager: $5.00  To Pay: $350.26")),
            score = scorecardStories[MyBetsScorecardStories.GAMEPARTS_FINAL_SCORE],
            odds = "+360",
            status = lostStatus(),
            isLive = false,
            type = BetInfo.BetType.SGP
        ),
        isExpanded = true,
        placedDate = UiText.StringValue("Placed: 4/4/2022 7:52PM EST"),
        ticketNumber = UiText.StringValue("DK637622991434113819"),
        ticketId = "10000",
        legList = listOf(
            defaultLeg().copy(status = lostStatus(), propTracker = null),
            defaultLeg().copy(status = wonStatus(), propTracker = null),
            defaultLeg().copy(
                blurb = "Blurbs goes here and can span over multiple lines of text or just one line of text.",
                status = lostStatus(),
                propTracker = null
            ),
            defaultLeg().copy(status = lostStatus(), showTracker = false, propTracker = null)
        )
    ),
    SETTLED_VOID to BetState(
        betInfo = BetInfo(
            title = UiText.StringValue("2 PICKS"),
            subTitle = UiText.StringValue("pickName, pickName"),
            info = Info(headTitle = UiText.StringValue("Wager: $5.00  To Pay: $350.26")),
            score = scorecardStories[MyBetsScorecardStories.GAMEPARTS_FINAL_SCORE],
            odds = "+360",
            status = voidedStatus(),
            isLive = false,
            type = BetInfo.BetType.SGP,
            voidedMessage = UiText.StringValue("JAX Jaguars @ ATL Falcons (Feb 23, 2022, 1:30 pm) has been voided. Reason for voiding: Covid-19")
        ),
        isExpanded = true,
        placedDate = UiText.StringValue("Placed: 4/4/2022 7:52PM EST"),
        ticketNumber = UiText.StringValue("DK637622991434113819"),
        ticketId = "11111",
        legList = listOf(
            defaultLeg().copy(status = voidedStatus(), propTracker = null),
            defaultLeg().copy(status = voidedStatus(), propTracker = null),
            defaultLeg().copy(
                blurb = "Blurbs goes here and can span over multiple lines of text or just one line of text.",
                status = voidedStatus(),
                propTracker = null
            ),
            defaultLeg().copy(status = voidedStatus(), showTracker = false, propTracker = null)
        )
    ),
    SETTLED_WITH_PROMO to BetState(
        betInfo = BetInfo(
            title = UiText.StringValue("2 PICKS"),
            subTitle = UiText.StringValue("pickName, pickName"),
            info = Info(headTitle = UiText.StringValue("Wager: $5.00  To Pay: $350.26")),
            score = scorecardStories[MyBetsScorecardStories.GAMEPARTS_FINAL_SCORE],
            boost = BetBoost(
                betBoostType = BoostActive,
                legacyOdds = "+110",
                boostedOdds = "+420",
                boostTitle = UiText.StringValue("+100% Boost")
            ),
            odds = "+360",
            status = lostStatus(),
            isLive = false,
            type = BetInfo.BetType.SGP
        ),
        isExpanded = true,
        placedDate = UiText.StringValue("Placed: 4/4/2022 7:52PM EST"),
        ticketNumber = UiText.StringValue("DK637622991434113819"),
        ticketId = "22222",
        legList = listOf(
            defaultLeg().copy(status = lostStatus(), propTracker = null),
            defaultLeg().copy(status = wonStatus(), propTracker = null),
            defaultLeg().copy(
                blurb = "Blurbs goes here and can span over multiple lines of text or just one line of text.",
                status = lostStatus(),
                propTracker = null
            ),
            defaultLeg().copy(status = lostStatus(), showTracker = false, propTracker = null)
        )
    ),
)

/**
 * Returns a new pre-game base card on every call, so each `copy` in the map starts from its own
 * instance. The card is expanded with an open status and the watch-image scorecard, and its four
 * open legs show different layouts. The second leg adds a result row reading "19", the third adds
 * a multi-line blurb and the fourth sets `showTracker = false`. None of the legs sets
 * `propTracker`. Its `ticketId` of "1111" survives only in `PRE_GAME_DEFAULT`, because every other
 * entry built from this base overrides it. The long-title and promo entries replace the whole
 * `betInfo`, mainly to add the active boost, while keeping these legs.
 */
private fun preGameSGPBetState() = BetState(
    betInfo = BetInfo(
        title = UiText.StringValue("2 PICKS"),
        subTitle = UiText.StringValue("pickName, pickName"),
        info = Info(headTitle = UiText.StringValue("Wager: $5.00  To Pay: $360.26")),
        score = scorecardStories[MyBetsScorecardStories.PRE_LIVE_WATCH_IMAGE],
        odds = "+360",
        status = openStatus(),
        isLive = false,
        type = BetInfo.BetType.SGP
    ),
    isExpanded = true,
    placedDate = UiText.StringValue("Placed: 4/4/2022 7:52PM EST"),
    ticketNumber = UiText.StringValue("DK637622991434113819"),
    ticketId = "1111",
    legList = listOf(
        Leg(
            title = UiText.StringValue("Under 24.5"),
            subTitle = UiText.StringValue("LeBron James Points"),
            odds = "+110",
            status = openStatus(),
            showTracker = true
        ),
        Leg(
            title = UiText.StringValue("Under 24.5"),
            subTitle = UiText.StringValue("LeBron James Points"),
            odds = "+110",
            status = openStatus(),
            showTracker = true,
            result = Info(
                headTitle = UiText.StringValue("Result:"),
                headValue = "19"
            )
        ),
        Leg(
            title = UiText.StringValue("Under 24.5"),
            subTitle = UiText.StringValue("LeBron James Points"),
            odds = "+110",
            status = openStatus(),
            showTracker = true,
            blurb = "Blurbs goes here and can span over multiple lines of text or just one line of text."
        ),
        Leg(
            title = UiText.StringValue("Under 24.5"),
            subTitle = UiText.StringValue("LeBron James Points"),
            odds = "+110",
            status = openStatus(),
            showTracker = false
        )
    )
)

/**
 * Returns a new in-progress base card, matching the pre-game base except for two things: it uses
 * the `GAMEPARTS_IMAGE` scorecard, and no leg has a result row. Its `ticketId` of "4444" appears
 * only in `IN_PROGRESS_DEFAULT`. `IN_PROGRESS_WITH_CASH_OUT_BUTTON` keeps these legs and adds only
 * a cash-out block. The `LEG_TRACKER`, cash-out-plus-tracker and promo variants replace `legList`
 * with four `defaultLeg()` entries, so their legs gain a prop tracker. Of those four replacement
 * legs, the third gets a blurb and the fourth has its tracker hidden, mirroring the shape of this
 * base list.
 */
private fun inProgressDefaultBetState() = BetState(
    betInfo = BetInfo(
        title = UiText.StringValue("2 PICKS"),
        subTitle = UiText.StringValue("pickName, pickName"),
        info = Info(headTitle = UiText.StringValue("Wager: $5.00  To Pay: $360.26")),
        score = scorecardStories[MyBetsScorecardStories.GAMEPARTS_IMAGE],
        odds = "+360",
        status = openStatus(),
        isLive = false,
        type = BetInfo.BetType.SGP
    ),
    isExpanded = true,
    placedDate = UiText.StringValue("Placed: 4/4/2022 7:52PM EST"),
    ticketNumber = UiText.StringValue("DK637622991434113819"),
    ticketId = "4444",
    legList = listOf(
        Leg(
            title = UiText.StringValue("Under 24.5"),
            subTitle = UiText.StringValue("LeBron James Points"),
            odds = "+110",
            status = openStatus(),
            showTracker = true
        ),
        Leg(
            title = UiText.StringValue("Under 24.5"),
            subTitle = UiText.StringValue("LeBron James Points"),
            odds = "+110",
            status = openStatus(),
            showTracker = true
        ),
        Leg(
            title = UiText.StringValue("Under 24.5"),
            subTitle = UiText.StringValue("LeBron James Points"),
            odds = "+110",
            status = openStatus(),
            showTracker = true,
            blurb = "Blurbs goes here and can span over multiple lines of text or just one line of text."
        ),
        Leg(
            title = UiText.StringValue("Under 24.5"),
            subTitle = UiText.StringValue("LeBron James Points"),
            odds = "+110",
            status = openStatus(),
            showTracker = false
        ),
    )
)

/**
 * Returns a fresh open leg whose `propTracker` comes from the `UNDER_80_WINNING_60` entry of
 * `legTrackingStories`. Kotlin map indexing yields null if that key is absent, which would leave
 * the leg without a tracker. Callers change it through `copy`. In-progress cards add a blurb or
 * set `showTracker = false`. Settled cards set a won, lost or voided status and `propTracker =
 * null`; for example, `SETTLED_LOST` produces lost, won, lost and lost legs under a lost bet. Its
 * title is upper-case, unlike the legs listed in the two base factories.
 */
private fun defaultLeg() = Leg(
    title = UiText.StringValue("UNDER 24.5"),
    subTitle = UiText.StringValue("LeBron James Points"),
    odds = "+110",
    status = openStatus(),
    showTracker = true,
    propTracker = legTrackingStories[MyBetsLegTrackingStories.UNDER_80_WINNING_60]
)
