/*
 * Builds a fixed map from each MyBetsSingleCardStories key to a sample BetState, one for each
 * single-bet card variation. Every entry copies defaultBetState. All entries but ERROR swap in a
 * copy of defaultBetInfo with a few fields overridden, so any field an entry does not name keeps
 * the default value. For example, OPEN_WITH_ON_GOING_SCOREBOARD_AND_BLURB keeps the default
 * resultsInfo "Current [statsName]:" with value "29", and WON_WITH_ENDED_SCOREBOARD keeps the
 * default "To pay: $6.26" line. Scorecards and leg tracking come from lookups in scorecardStories
 * and legTrackingStories, which give null for a missing key. Status objects come from the factory
 * functions such as openStatus(), and ERROR alone builds a fresh BetInfo from string resources.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories

import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.MyBetsScorecardStories.FIXTURE_ENDED
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.MyBetsScorecardStories.FIXTURE_ENDED_WITH_SCORES
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.MyBetsScorecardStories.GAMEPARTS_IMAGE
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.MyBetsScorecardStories.GAMEPARTS_IMAGE_LONG_NAME
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.MyBetsScorecardStories.PRE_LIVE_WATCH
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.MyBetsScorecardStories.PRE_LIVE_WATCH_IMAGE
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.MyBetsSingleCardStories.*
import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetBoost
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetInfo
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.CashOut
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.Info

// Every story is a variation of the default bet state / bet info below.
val singleCardStories: Map<MyBetsSingleCardStories, BetState> = mapOf(
    SINGLE_WITH_ALL_INFORMATION to defaultBetState.copy(
        betInfo = defaultBetInfo.copy(
            plays = "Blurbs goes here and can span over multiple lines of text or just one line of text.",
            legTrackingStatsInfo = legTrackingStories[MyBetsLegTrackingStories.UNDER_80_WINNING_60],
            spread = "+3.5",
        )
    ),

    VOIDED_WITH_ISSUE to defaultBetState.copy(
        betInfo = defaultBetInfo.copy(
            title = UiText.StringValue("Voided with issue"),
            subTitle = UiText.StringValue("Status='Voided' | Blurb='Off' | Cashout='Off' | BetInfo='On' | Issue='On' | Scoreboard='Off'"),
            betStatus = voidedStatus(),
            resultsInfo = null,
            scorecardData = null,
            payInfo = Info(UiText.StringValue("Wager: $5.00    Returned: $5.00")),
            legVoidingReason = UiText.StringValue("JAX Jaguars @ ATL Falcons (Feb 23, 2022, 1:30 pm) has been voided. Reason for voiding: Covid-19"),
        )
    ),

    PUSH to defaultBetState.copy(
        betInfo = defaultBetInfo.copy(
            title = UiText.StringValue("Push"),
            subTitle = UiText.StringValue("Status='Push' | Scoreboard='Off'"),
            betStatus = pushStatus(),
            resultsInfo = null,
            scorecardData = null,
            payInfo = Info(UiText.StringValue("Wager: $5.00    Returned: $5.00")),
        )
    ),

    LOST_WITH_RESULTS_AND_ENDED_SCORECARD to defaultBetState.copy(
        betInfo = defaultBetInfo.copy(
            title = UiText.StringValue("Lost with results and ended scoreboard"),
            subTitle = UiText.StringValue("Status='Lost' | Blurb='Off' | Cashout='Off' | BetInfo='On with results' | Issue='Off' | Scoreboard='On' | MatchStatus='Ended'"),
            betStatus = lostStatus(),
            resultsInfo = Info(
                text = UiText.StringValue("Result:"),
                value = "51:26"
            ),
            payInfo = Info(UiText.StringValue("Wager: $5.00")),
            scorecardData = scorecardStories[FIXTURE_ENDED],
        )
    ),

    OPEN_WITH_ON_GOING_SCOREBOARD to defaultBetState.copy(
        betInfo = defaultBetInfo.copy(
            title = UiText.StringValue("Open with on-going live scoreboard"),
            subTitle = UiText.StringValue("Status='Open' | Blurb='Off' | Cashout='On' | BetInfo='On' | Issue='Off' | Scoreboard='On' | MatchStatus='Watch'"),
            betStatus = openStatus(),
            resultsInfo = null,
            scorecardData = scorecardStories[GAMEPARTS_IMAGE_LONG_NAME],
        )
    ),

    OPEN_WITH_ON_GOING_SCOREBOARD_AND_BLURB to defaultBetState.copy(
        betInfo = defaultBetInfo.copy(
            title = UiText.StringValue("Open with blurb and on-going live scoreboard"),
            subTitle = UiText.StringValue("Status='Open' | Blurb='Off' | Cashout='On' | BetInfo='On' | Issue='Off' | Scoreboard='On' | MatchStatus='Watch'"),
            betStatus = openStatus(),
            scorecardData = scorecardStories[GAMEPARTS_IMAGE_LONG_NAME],
            plays = "Blurbs goes here and can span over multiple lines of text or just one line of text."
        )
    ),

    CASHED_OUT_WITH_WATCH_SCORECARD to defaultBetState.copy(
        betInfo = defaultBetInfo.copy(
            title = UiText.StringValue("Cashed out with watch scoreboard"),
            subTitle = UiText.StringValue("Status='Cashed Out' | Blurb='Off' | Cashout='Off' | BetInfo='On' | Issue='Off' | Scoreboard='On' | MatchStatus='Live|Watch'"),
            betStatus = cashOutStatus(),
            resultsInfo = null,
            scorecardData = scorecardStories[PRE_LIVE_WATCH],
        ),
        isCashedOut = true
    ),

    WON_WITH_ENDED_SCOREBOARD to defaultBetState.copy(
        betInfo = defaultBetInfo.copy(
            title = UiText.StringValue("Won with ended scoreboard and without cashout"),
            subTitle = UiText.StringValue("Status='Won' | Blurb='Off' | Cashout='Off' | BetInfo='On with result' | Issue='Off' | Scoreboard='On' | MatchStatus='Ended'"),
            betStatus = wonStatus(),
            resultsInfo = Info(
                text = UiText.StringValue("Result:"),
                value = "51:26"
            ),
            scorecardData = scorecardStories[FIXTURE_ENDED_WITH_SCORES],
        ),
        isCashedOut = true
    ),

    WON_WITH_ENDED_SCOREBOARD_AND_WITHOUT_CASH_OUT to defaultBetState.copy(
        betInfo = defaultBetInfo.copy(
            title = UiText.StringValue("Won with ended scoreboard and without cashout"),
            subTitle = UiText.StringValue("Status='Won' | Blurb='Off' | Cashout='Off' | BetInfo='On with result' | Issue='Off' | Scoreboard='On' | MatchStatus='Ended'"),
            betStatus = wonStatus(),
            resultsInfo = Info(
                text = UiText.StringValue("Result:"),
                value = "51:26"
            ),
            scorecardData = scorecardStories[FIXTURE_ENDED_WITH_SCORES],
            payInfo = Info(UiText.StringValue("Wager: $5.00    To Pay: $6.26  (Dead Heat)")),
            legVoidingReason = UiText.StringValue("Dead Heat has been applied to this bet. Dead Heat occurs when two or more participants finish with the same result.")
        ),
        isCashedOut = true
    ),

    PRE_GAME_WITH_CASH_OUT_BUTTON to defaultBetState.copy(
        betInfo = defaultBetInfo.copy(
            title = UiText.StringValue("PICK NAME"),
            subTitle = UiText.StringValue("marketName"),
            resultsInfo = null,
            scorecardData = scorecardStories[PRE_LIVE_WATCH_IMAGE],
            spread = "+3.5 +110"
        ),
        cashOutState = CashOut(
            cashOutText = "Cash Out $9.45",
            cashOutConfirmationText = "Message",
            cashOutErrorText = "Error Message",
            isCashOutInProgress = false,
            cashOutButtonStatus = CashOut.Status.CashOut
        )
    ),

    PRE_GAME_WITH_PROMO to defaultBetState.copy(
        betInfo = defaultBetInfo.copy(
            title = UiText.StringValue("PICK NAME"),
            subTitle = UiText.StringValue("marketName"),
            resultsInfo = null,
            scorecardData = scorecardStories[PRE_LIVE_WATCH_IMAGE],
            spread = "+3.5",
            betBoost = DefaultBoost
        )
    ),

    PRE_GAME_WITH_PROMO_LONG_TITLE to defaultBetState.copy(
        betInfo = defaultBetInfo.copy(
            title = UiText.StringValue("VERY LONG NAME OF BET THAT MIGHT GO INTO TWO LINES AND REQUIRES ELLIPSIS"),
            subTitle = UiText.StringValue("marketName"),
            resultsInfo = null,
            scorecardData = scorecardStories[PRE_LIVE_WATCH_IMAGE],
            spread = "+3.5",
            betBoost = DefaultBoost
        )
    ),

    IN_GAME_WITH_CASH_OUT to defaultBetState.copy(
        betInfo = defaultBetInfo.copy(
            title = UiText.StringValue("PICK NAME"),
            subTitle = UiText.StringValue("marketName"),
            resultsInfo = null,
            scorecardData = scorecardStories[GAMEPARTS_IMAGE_LONG_NAME],
            spread = "+3.5 +110",
        ),
        cashOutState = CashOut(
            cashOutConfirmationText = "Message",
            cashOutText = "Cash Out $9.45",
            cashOutErrorText = "Error Message",
            isCashOutInProgress = false,
            cashOutButtonStatus = CashOut.Status.CashOut
        )
    ),

    IN_GAME_WITH_PROMO to defaultBetState.copy(
        betInfo = defaultBetInfo.copy(
            title = UiText.StringValue("PICK NAME"),
            subTitle = UiText.StringValue("marketName"),
            resultsInfo = null,
            scorecardData = scorecardStories[GAMEPARTS_IMAGE_LONG_NAME],
            spread = "+3.5",
            betBoost = DefaultBoost
        ),
    ),

    ERROR to defaultBetState.copy(
        betInfo = BetInfo(
            title = UiText.StringResource(R.string.my_bets_bet_error_title),
            subTitle = UiText.StringResource(R.string.my_bets_bet_error_description),
            betStatus = errorStatus(),
            isLive = false,
            betType = BetInfo.BetType.Single
        ),
        isExpandable = false,
        isCashedOut = false,
        isLoading = false
    )

)

/**
 * Boost shown by the three promo entries, PRE_GAME_WITH_PROMO, PRE_GAME_WITH_PROMO_LONG_TITLE and
 * IN_GAME_WITH_PROMO, with odds raised from "+110" to "+220" and an active boost type. It is a
 * getter with no stored value, so every read builds a new BetBoost. It can also be read while
 * singleCardStories, declared above it, is still being initialized. A plain initialized val would
 * not yet hold a value at that point, because top-level properties in a file are set in textual
 * order.
 */
private val DefaultBoost: BetBoost
    get() = BetBoost(
        originalOdds = "+110",
        boostedOdds = "+220",
        discount = UiText.StringValue("+100% Boost"),
        boostType = BetBoost.BoostType.BoostActive
    )

/**
 * Base state copied by every entry in singleCardStories, with bet id "1111", a placed date, a bet
 * number, the accordion closed and the card expandable. Entries change only the fields they name:
 * all of them replace betInfo, three set isCashedOut to true, and the two cash-out entries supply
 * a CashOut state with a "Cash Out $9.45" button. ERROR turns off isExpandable, isCashedOut and
 * isLoading. Like DefaultBoost, it is a getter, so each entry copies a fresh instance and the map
 * above can read it during initialization.
 */
private val defaultBetState: BetState
    get() = BetState(
        betId = "1111",
        betInfo = defaultBetInfo,
        accordionState = false,
        placedDate = UiText.StringValue("Placed: 2 Dec 2021, 8:36:38 pm"),
        betNumber = UiText.StringValue("DK637622998434883889"),
        isExpandable = true
    )

/**
 * Base bet info for an open, not live single bet with a current-stats result line, the
 * GAMEPARTS_IMAGE scorecard and a $5.00 wager paying $6.26. It is also the betInfo inside
 * defaultBetState, yet every entry except ERROR still replaces betInfo with its own copy of it.
 * Plays, spread, boost, leg tracking and voiding reason are not set here, so entries that show
 * them pass them in their copy call. Because scorecardStories is looked up inside the getter,
 * every read repeats that lookup.
 */
private val defaultBetInfo: BetInfo
    get() = BetInfo(
        title = UiText.StringValue("Single with all information"),
        subTitle = UiText.StringValue("Spread"),
        betStatus = openStatus(),
        isLive = false,
        resultsInfo = Info(
            text = UiText.StringValue("Current [statsName]:"),
            value = "29"
        ),
        scorecardData = scorecardStories[GAMEPARTS_IMAGE],
        betType = BetInfo.BetType.Single,
        payInfo = Info(UiText.StringValue("Wager: $5.00    To pay: $6.26")),
    )
