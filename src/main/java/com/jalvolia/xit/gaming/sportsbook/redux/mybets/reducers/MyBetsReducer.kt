/*
 * Turns My Bets screen actions into a new MyBetsState. myBetsActionsReducer takes a score provider
 * and a currency formatter and returns a (state, action) lambda that sends each known action type
 * to a private handler. Handlers never change the state in place; they copy it, its Success
 * status, or single BetState and Leg objects. Bet pages and initial pages from live updates are
 * turned into BetState objects through BetStateFactory, while event and leg-tracking pushes only
 * patch bets already held in a Success status. Filter editing uses two filters: newFilter is the
 * draft being edited and currentFilter is the applied one, and the draft is copied across on
 * apply.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.mybets.reducers

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.init.CurrencyFormatProvider
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.Bet
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.BetsPage
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.Event
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.EventUpdate
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.EventUpdateData
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.PointsMetaDataUpdate
import com.jalvolia.xit.gaming.sportsbook.util.extension.isNotNullOrEmpty
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsState.Status
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetFilter
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState.BetStatusType
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.Leg
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.factories.BetStateFactory
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.factories.LegTrackingFactory
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.factories.ScoreboardFactory
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.IScoreInfoProvider

/* dispatches messages to handlers for updates to this screen*/
fun myBetsActionsReducer(
        scoreInfoProvider: IScoreInfoProvider,
        currencyFormatProvider: CurrencyFormatProvider
): (myBetsState: MyBetsState, action: Action) -> MyBetsState = { state, action ->
    when (action) {
        is MyBetsActions.LoadingData -> {
            handleLoadingData(state, action)
        }
        is MyBetsActions.ErrorLoadingData -> {
            handleErrorLoadingData(state)
        }
        is MyBetsActions.UpdateReceived -> {
            // Full pages and live pushes share this action, so the provider and formatter are
            // passed on in case new BetState objects must be built.
            handleUpdate(state, action, scoreInfoProvider, currencyFormatProvider)
        }
        is MyBetsActions.ClearFilter -> {
            handleClearFilters(state)
        }
        is MyBetsActions.FilterApplied -> {
            handleFilterApplied(state)
        }
        is MyBetsActions.CloseFilter -> {
            handleCloseFilters(state)
        }
        is MyBetsActions.OpenFilter -> {
            handleOpenFilters(state)
        }
        is MyBetsActions.CancelFilterPopup -> {
            handleCancelFilterPopup(state)
        }
        is MyBetsActions.SelectBetStatus -> {
            handleFilterSelectBetStatus(state, action)
        }
        is MyBetsActions.SelectDirection -> {
            handleFilterSelectDirection(state, action)
        }
        is MyBetsActions.SelectSortBy -> {
            handleFilterSelectSortBy(state, action)
        }
        is MyBetsActions.SelectDateRange -> {
            handleFilterSelectDateRange(state, action)
        }
        is MyBetsActions.BetsReceived -> {
            handleBetsReceived(state, action, scoreInfoProvider, currencyFormatProvider)
        }
        is MyBetsActions.LoggedIn -> {
            handleLoggedIn(state, action)
        }
        is MyBetsActions.TimerTick -> {
            handleTimerTick(state)
        }
        is MyBetsActions.ToggleBetCardExpandState -> {
            handleUpdateExpandState(state, action)
        }
        else -> {
            // Any action not listed here returns the same state object unchanged.
            state
        }
    }
}

/**
 * Flips isExpanded on each bet whose betId matches the action, and returns every other bet as it
 * was. Outside Success there is no list, so the toggle is dropped.
 */
private fun handleUpdateExpandState(
        state: MyBetsState,
        action: MyBetsActions.ToggleBetCardExpandState
): MyBetsState {
    return if (state.status is MyBetsState.Status.Success) {
        state.copy(
                status = state.status.copy(
                        betsList = (state.status).betsList.map {
                            var betState = it
                            if (betState.betId == action.betId) {
                                betState = betState.copy(isExpanded = !betState.isExpanded)
                            }
                            betState
                        }
                ))
    } else {
        state
    }
}

fun handleTimerTick(state: MyBetsState): MyBetsState {
    if (state.status is MyBetsState.Status.Success) {
        val successStatus = state.status
        // Every shown bet is rebuilt through BetStateFactory.onTimerTick, so fields that depend on
        // time can change without new network data. In any other status the tick does nothing.
        val betStateList = successStatus.betsList.map { BetStateFactory.onTimerTick(it) }
        return state.copy(status = successStatus.copy(betsList = betStateList))
    }

    return state
}

fun handleLoggedIn(
        state: MyBetsState,
        action: MyBetsActions.LoggedIn
): MyBetsState {
    // Only a logged-out signal changes the status, to Login; a logged-in signal keeps whatever
    // status is current.
    return if (!action.isLoggedIn) {
        state.copy(status = Status.Login)
    } else {
        state
    }
}

private fun handleErrorLoadingData(
        state: MyBetsState
): MyBetsState {
    return state.copy(status = Status.Error)
}

private fun handleLoadingData(
        state: MyBetsState,
        action: MyBetsActions.LoadingData
): MyBetsState {
    // A non-null loadingType while bets are shown keeps the list and only records the loading
    // kind. Otherwise, including a null loadingType, the whole status becomes Loading and any
    // shown bets are dropped from the state.
    return if (action.loadingType != null && state.status is Status.Success) {
        state.copy(status = state.status.copy(loadingType = action.loadingType))
    } else {
        state.copy(status = Status.Loading)
    }
}

private fun handleBetsReceived(
        state: MyBetsState,
        action: MyBetsActions.BetsReceived,
        scoreInfoProvider: IScoreInfoProvider,
        currencyFormatProvider: CurrencyFormatProvider
): MyBetsState {
    val betsPage = action.betsPage

    // Success needs a page with at least one bet and a non-empty events map. canLoadNext treats
    // exactly 10 bets as a full page: a page of 10 keeps paging on, and a page of 7 turns it off.
    return if (betsPage != null && betsPage.bets.isNotNullOrEmpty() && betsPage.events.isNotEmpty()) {
        state.copy(
                status = Status.Success(
                        getBetStates(state, betsPage, scoreInfoProvider, action.leagueMetadataMap, currencyFormatProvider, action.refresh),
                        canLoadNext = betsPage.bets.size == 10
                )
        )
    } else if (state.status is Status.Loading) {
        //set to NoFiltered Bets if filter isModified else set to NoBets
        state.copy(
                status = if (state.currentFilter.isModified()) {
                    Status.NoBetsByFilter
                } else {
                    Status.NoBets
                }
        )
    } else {
        // A page with bets but no events keeps the shown list and only turns paging off. An empty
        // page leaves the state unchanged, including canLoadNext.
        if (state.status is Status.Success && betsPage?.bets.isNotNullOrEmpty()) {
            return state.copy(
                    status = Status.Success(
                            betsList = (state.status).betsList,
                            canLoadNext = false
                    )
            )
        }
        state
    }
}

private fun handleCancelFilterPopup(state: MyBetsState): MyBetsState {
    // Throws away the draft by resetting newFilter to the applied filter, then hides both the
    // filter panel and the apply popup.
    return state.copy(newFilter = state.currentFilter, showFilter = false, showApplyFilterPopup = false)
}

private fun handleOpenFilters(state: MyBetsState): MyBetsState {
    return state.copy(showFilter = true, showApplyFilterPopup = false)
}

private fun handleCloseFilters(state: MyBetsState): MyBetsState {
    // Closing with unapplied edits hides the panel and shows the apply popup, keeping the draft so
    // FilterApplied or CancelFilterPopup can settle it. With no edits, the panel and popup are
    // both closed.
    return if (state.newFilter != state.currentFilter) {
        state.copy(showFilter = false, showApplyFilterPopup = true)
    } else {
        state.copy(newFilter = state.currentFilter, showFilter = false, showApplyFilterPopup = false)
    }
}

private fun handleFilterApplied(state: MyBetsState): MyBetsState {
    // Makes the draft the applied filter and closes the panel and popup. The bet list in status is
    // not touched here.
    return state.copy(currentFilter = state.newFilter, showFilter = false, showApplyFilterPopup = false)
}

private fun handleClearFilters(state: MyBetsState): MyBetsState {
    // Resets only the draft to a default BetFilter; currentFilter stays applied until
    // FilterApplied.
    return state.copy(newFilter = BetFilter())
}

private fun handleFilterSelectDateRange(
        state: MyBetsState,
        action: MyBetsActions.SelectDateRange
): MyBetsState {
    // The date range, direction and sort selectors each change only the draft, so they take effect
    // only through FilterApplied.
    return state.copy(newFilter = state.newFilter.copy(dateRange = action.dateRange))
}

private fun handleFilterSelectDirection(
        state: MyBetsState,
        action: MyBetsActions.SelectDirection
): MyBetsState {
    return state.copy(newFilter = state.newFilter.copy(direction = action.direction))
}

private fun handleFilterSelectSortBy(
        state: MyBetsState,
        action: MyBetsActions.SelectSortBy
): MyBetsState {
    return state.copy(newFilter = state.newFilter.copy(sortType = action.sortType))
}

private fun handleFilterSelectBetStatus(
        state: MyBetsState,
        action: MyBetsActions.SelectBetStatus
): MyBetsState {
    // Unlike the other selectors, bet status is written to both filters at once. It applies at
    // once and never counts as an unapplied edit in handleCloseFilters.
    return state.copy(
            currentFilter = state.currentFilter.copy(betStatus = action.betStatus),
            newFilter = state.newFilter.copy(betStatus = action.betStatus)
    )
}

private fun handleUpdate(
        state: MyBetsState,
        action: MyBetsActions.UpdateReceived,
        scoreInfoProvider: IScoreInfoProvider,
        currencyFormatProvider: CurrencyFormatProvider
): MyBetsState {
    val betsResponse = action.betsResponse
    val initialPage = betsResponse?.initial

    // An update with an initial page that has bets and events replaces the whole list, whatever
    // the earlier status was. canLoadNext is not passed, so its default applies.
    return if (initialPage != null && initialPage.bets.isNotNullOrEmpty() && initialPage.events.isNotEmpty()) {
        state.copy(status = Status.Success(
                betsList = initialPage.bets.map { bet ->
                    betToBetState(bet, initialPage.events, action.leagueMetadataMap, scoreInfoProvider, currencyFormatProvider)
                })
        )
    } else {
        // Otherwise an event change comes before leg tracking: if one response has both, only the
        // event change is applied in this call.
        when {
            betsResponse?.eventsUpdate?.data?.change != null -> {
                // The when condition has already checked eventsUpdate and its change for null
                // before this branch runs.
                handleEventUpdate(state, betsResponse.eventsUpdate!!, scoreInfoProvider)
            }
            betsResponse?.legTrackingUpdate != null -> {
                handleLegTrackingUpdate(state, betsResponse.legTrackingUpdate!!)
            }
            else -> {
                state
            }
        }
    }
}

/**
 * Applies each changed event to every shown bet. A bet whose own team score belongs to the event
 * gets that score rebuilt; otherwise, if the bet has legs, each leg whose score matches is
 * rebuilt. With no Success status or no events list, the state is returned as it was.
 */
private fun handleEventUpdate(
        state: MyBetsState,
        eventUpdates: EventUpdate,
        scoreInfoProvider: IScoreInfoProvider
): MyBetsState {
    if (state.status is Status.Success) {
        val eventUpdateChange = eventUpdates.data?.change

        eventUpdateChange?.events?.let {
            return state.copy(
                    status = state.status.copy(
                            betsList = (state.status).betsList.map {
                                var betState = it
                                // Several events for one bet are folded in list order, each step
                                // starting from the result of the one before it.
                                eventUpdates.data!!.change!!.events!!.forEach { eventUpdate ->
                                    betState = when {
                                        it.betInfo.teamScore?.eventId == eventUpdate.id -> {
                                            updateBetInfoTeamScore(betState, eventUpdate, scoreInfoProvider)
                                        }
                                        it.legs != null -> {
                                            updateLegsTeamScore(betState, eventUpdate, scoreInfoProvider)
                                        }
                                        else -> {
                                            betState
                                        }
                                    }
                                }
                                betState
                            }
                    )
            )
        }
    }

    return state
}

private fun updateBetInfoTeamScore(betState: BetState, eventUpdate: EventUpdateData, scoreInfoProvider: IScoreInfoProvider): BetState {
    // Only a bet that already has a team score is updated; the new score is built from the event
    // update and the previous score.
    if (betState.betInfo.teamScore != null) {
        return betState.copy(
                betInfo = betState.betInfo.copy(
                        teamScore = ScoreboardFactory.getTeamScoreInfo(
                                eventUpdate, betState.betInfo.teamScore, scoreInfoProvider
                        )
                )
        )
    }

    return betState
}

private fun updateLegsTeamScore(betState: BetState, eventUpdate: EventUpdateData, scoreInfoProvider: IScoreInfoProvider): BetState {
    return betState.copy(
            legs = betState.legs?.map { leg ->
                var currentLeg = leg

                // Legs tied to another event keep their current score, and a null legs list stays
                // null.
                if (currentLeg.teamScore?.eventId == eventUpdate.id) {
                    currentLeg = currentLeg.copy(
                            teamScore = ScoreboardFactory.getTeamScoreInfo(
                                    eventUpdate, currentLeg.teamScore, scoreInfoProvider
                            )
                    )
                }

                currentLeg
            }
    )
}

private fun handleLegTrackingUpdate(
        state: MyBetsState,
        legTrackingUpdates: List<PointsMetaDataUpdate>
): MyBetsState {
    // For each tracking update the bet-level tracking is checked first and then every leg, so one
    // update can touch the bet and its legs. Several updates are applied in list order on top of
    // each other.
    return if (state.status is Status.Success) {
        state.copy(
                status = state.status.copy(
                        betsList = (state.status).betsList.map { betState ->
                            var updatedBetState = betState

                            legTrackingUpdates.forEach { legTrackingUpdate ->
                                updatedBetState = updateBetInfoLegTracking(updatedBetState, legTrackingUpdate)

                                // Bets without legs skip the per-leg pass.
                                if (betState.legs != null) {
                                    updatedBetState = updatedBetState.copy(
                                            legs = updatedBetState.legs?.map { leg ->
                                                updateLegsWithLegTracking(leg, legTrackingUpdate)
                                            }
                                    )
                                }
                            }

                            updatedBetState
                        }))
    } else {
        state
    }
}

fun updateLegsWithLegTracking(leg: Leg, legTrackingUpdate: PointsMetaDataUpdate): Leg {
    var updatedLeg = leg

    // A leg matches when its eventId and marketId both equal the update's. A matched leg is
    // updated directly and its nested selections are not visited; only an unmatched leg with
    // nested selections has each selection checked by the same rule.
    if (leg.legTracking?.eventId == legTrackingUpdate.eventId && leg.legTracking.marketId == legTrackingUpdate.marketId) {
        updatedLeg = leg.copy(
                legTracking = LegTrackingFactory.getLegTracking(
                        legTrackingUpdate,
                        leg.legTracking,
                        leg.status.status == BetStatusType.Open
                )
        )
    } else if (leg.nestedSelections.isNotNullOrEmpty()) {
        updatedLeg = leg.copy(
                nestedSelections = leg.nestedSelections?.map { nestedSelection ->
                    var currentSelection = nestedSelection

                    if (currentSelection.legTracking?.eventId == legTrackingUpdate.eventId &&
                            currentSelection.legTracking.marketId == legTrackingUpdate.marketId
                    ) {
                        currentSelection = nestedSelection.copy(
                                legTracking = LegTrackingFactory.getLegTracking(
                                        legTrackingUpdate,
                                        nestedSelection.legTracking,
                                        nestedSelection.status.status == BetStatusType.Open
                                )
                        )
                    }

                    currentSelection
                }
        )
    }

    return updatedLeg
}

fun updateBetInfoLegTracking(betState: BetState, legTrackingUpdate: PointsMetaDataUpdate): BetState {
    // Needs bet-level tracking with the same eventId and marketId as the update; a bet with no
    // tracking, or a different market, is returned unchanged.
    return if (betState.betInfo.legTracking != null &&
            betState.betInfo.legTracking.eventId == legTrackingUpdate.eventId &&
            betState.betInfo.legTracking.marketId == legTrackingUpdate.marketId
    ) {
        betState.copy(
                betInfo = betState.betInfo.copy(
                        legTracking = LegTrackingFactory.getLegTracking(
                                legTrackingUpdate,
                                betState.betInfo.legTracking,
                                betState.betInfo.status.status == BetStatusType.Open
                        )
                )
        )
    } else {
        betState
    }
}

private fun getBetStates(
        state: MyBetsState,
        betsPage: BetsPage,
        scoreInfoProvider: IScoreInfoProvider,
        leaguMetadataMap: LeagueMetadataMap?,
        currencyFormatProvider: CurrencyFormatProvider,
        refresh: Boolean
): List<BetState> {
    // When bets are shown and this is not a refresh, the page is appended. New bets whose betId is
    // already listed are dropped, so a list with ids 1-10 and a page with ids 9-18 adds only
    // 11-18. Shown bets keep their current state and order. A refresh, or any other status, builds
    // the list from the page alone.
    return if (state.status is Status.Success && !refresh) {
        val filteredList = betsPage.bets.filter { newBet ->
            !(state.status).betsList.any {
                it.betId == newBet.betId
            }
        }

        val betStatesList = (state.status).betsList.toMutableList()
        betStatesList.addAll(filteredList.map { bet ->
            betToBetState(bet, betsPage.events, leaguMetadataMap, scoreInfoProvider, currencyFormatProvider)
        })
        betStatesList
    } else {
        betsPage.bets.map { bet ->
            betToBetState(bet, betsPage.events, leaguMetadataMap, scoreInfoProvider, currencyFormatProvider)
        }
    }
}

/**
 * Each bet is turned into a BetState with the whole events map of its page, through
 * BetStateFactory.getBetState.
 */
private fun betToBetState(bet: Bet, events: Map<String, Event>, leagueMetadataMap: LeagueMetadataMap?, scoreInfoProvider: IScoreInfoProvider, currencyFormatProvider: CurrencyFormatProvider): BetState = BetStateFactory.getBetState(bet, events, leagueMetadataMap, scoreInfoProvider, currencyFormatProvider)
