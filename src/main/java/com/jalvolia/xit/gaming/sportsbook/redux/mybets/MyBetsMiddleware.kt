/*
 * Middleware that turns My Bets screen actions into paged bet requests over an optional bets
 * service and feeds the replies back into the store as actions. Each handler runs after the action
 * has been passed on, reads the current filter and status from the store, and dispatches a loading
 * action before launching a coroutine that fetches bets. Fetches go through requestBets, which
 * builds the request from currentFilter and drops any reply whose filter has changed meanwhile.
 * Login state from the auth provider gates every fetch, and live-update and reconnect callbacks on
 * the service reload the bets already shown.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.mybets

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.core.init.AuthProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.BetsRequest
import com.jalvolia.xit.gaming.sportsbook.networking.websocket.BetsService
import com.jalvolia.xit.gaming.sportsbook.networking.websocket.IBetsService
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToShareBet
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.DateRange
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.Direction
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.FilterBetStatus
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.SortType

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun createMyBetsMiddleware(
    betsService: IBetsService?,
    authProvider: AuthProvider,
    leagueMetadataRepository: LeagueMetadataRepository?,
    coroutineScope: CoroutineScope,
    tickService: ITickService,
): (Store<MyBetsState>) -> ((Action) -> Unit) -> (Action) -> Unit {
    // next(action) runs before the switch, so each handler reads the state after the action has
    // gone down the chain. Actions not listed here pass through without side effects.
    return createMiddleware { store, next, action ->
        next(action)
        when (action) {
            is MyBetsActions.Initialize ->
                handleInitialize(betsService, authProvider, leagueMetadataRepository, store, coroutineScope)
            is MyBetsActions.OnResume ->
                handleResume(betsService, authProvider, leagueMetadataRepository, store, coroutineScope)
            is MyBetsActions.OnPause -> handlePause(betsService, coroutineScope)
            is MyBetsActions.ApplyFilter ->
                handleUpdateFilter(betsService, authProvider, leagueMetadataRepository, store, coroutineScope)
            is MyBetsActions.LoadNext ->
                handleLoadNext(betsService, authProvider, leagueMetadataRepository, store, coroutineScope)
            is MyBetsActions.BetsReceived ->
                checkForLiveTimers(store, tickService)
            is MyBetsActions.UpdateReceived ->
                checkForLiveTimers(store, tickService)
            is MyBetsActions.SelectBetStatus ->
                handleUpdateQuickFilter(betsService, authProvider, leagueMetadataRepository, store, coroutineScope)
            is MyBetsActions.Refresh ->
                handleRefresh(betsService, authProvider, leagueMetadataRepository, store, coroutineScope)
            is MyBetsActions.ShareBet ->
                handleShareBet(store, action)
        }
    }
}

fun handleShareBet(store: Store<MyBetsState>, action: MyBetsActions.ShareBet) {
    // This does nothing unless bets have loaded successfully. The bet with action.betId must then
    // be in the list, because first throws NoSuchElementException when nothing matches.
    val betsList = (store.state.status as? MyBetsState.Status.Success)?.betsList ?: return
    val bet = betsList.first { it.betId == action.betId }
    val receiptId = bet.betInfo.receiptId
    val legs = bet.legs
    val betSelectionId = bet.betInfo.selectionId
    // Single bets carry the selection on the bet itself, parlays on their legs
    val selectionIds =
        when {
            // A bet with no legs and a selection id gives a one-element list. When legs exist,
            // legs without a selection id are skipped, so three legs with one null id give two
            // ids.
            legs == null && betSelectionId != null -> listOf(betSelectionId)
            legs != null -> legs.mapNotNull { it.selectionId }
            else -> emptyList()
        }
    val status = bet.betInfo.status.rawStatus.toString()
    // Navigation only happens with both a receipt id and at least one selection id. Otherwise the
    // share action is dropped with no feedback.
    if (receiptId != null && selectionIds.isNotEmpty()) {
        store.dispatch(
            NavigateToShareBet(
                action.betTitle,
                status,
                listOf(receiptId),
                selectionIds,
            ),
        )
    }
}

private fun handleInitialize(
    betsService: IBetsService?,
    authProvider: AuthProvider,
    leagueMetadataRepository: LeagueMetadataRepository?,
    store: Store<MyBetsState>,
    coroutineScope: CoroutineScope,
) {
    // This callback is registered once per Initialize. On reconnect it reloads only if a bet list
    // is already showing, so a screen still in Login or loading is left alone.
    betsService?.apply {
        setReconnectCallback {
            val betsState = store.state.status as? MyBetsState.Status.Success
            if (betsState != null) {
                handleResume(
                    betsService,
                    authProvider,
                    leagueMetadataRepository,
                    store,
                    coroutineScope,
                )
            }
        }
    }

    coroutineScope.launch {
        // collect reacts to every emission of the login flow for the life of coroutineScope.
        // Logging in while the status is Login triggers the first load, and logging in from any
        // other status only updates the flag.
        authProvider.isLoggedIn.collect { isLoggedIn ->
            store.dispatch(MyBetsActions.LoggedIn(isLoggedIn))
            if (isLoggedIn && store.state.status is MyBetsState.Status.Login) {
                store.dispatch(MyBetsActions.LoadingData())
                updateExistingBets(store, betsService, authProvider, leagueMetadataRepository)
            }
        }
    }
}

private fun handleResume(
    betsService: IBetsService?,
    authProvider: AuthProvider,
    leagueMetadataRepository: LeagueMetadataRepository?,
    store: Store<MyBetsState>,
    coroutineScope: CoroutineScope,
) = coroutineScope.launch {
    // This returns the launched Job. Nothing is fetched while logged out.
    if (authProvider.isLoggedIn.value) {
        updateExistingBets(
            store,
            betsService,
            authProvider,
            leagueMetadataRepository,
        )
    }
}

private fun handlePause(betsService: IBetsService?, coroutineScope: CoroutineScope) =
    coroutineScope.launch {
        // Clearing the update callback stops live updates from dispatching UpdateReceived while
        // paused. handleResume re-registers it through updateExistingBets.
        betsService?.setUpdateCallback(null)
    }

private fun handleUpdateFilter(
    betsService: IBetsService?,
    authProvider: AuthProvider,
    leagueMetadataRepository: LeagueMetadataRepository?,
    store: Store<MyBetsState>,
    coroutineScope: CoroutineScope,
) {
    val newFilter = store.state.newFilter
    val appliedFilter = store.state.currentFilter

    if (newFilter != appliedFilter) {
        // FilterApplied is dispatched before refreshBets, because requestBets reads currentFilter
        // from the store. If the filter is unchanged, no request is made.
        store.dispatch(MyBetsActions.FilterApplied)
        refreshBets(
            betsService,
            authProvider,
            leagueMetadataRepository,
            store,
            coroutineScope,
            null,
        )
    } else {
        store.dispatch(MyBetsActions.FilterApplied)
    }
}

private fun handleUpdateQuickFilter(
    betsService: IBetsService?,
    authProvider: AuthProvider,
    leagueMetadataRepository: LeagueMetadataRepository?,
    store: Store<MyBetsState>,
    coroutineScope: CoroutineScope,
) {
    // A null loading type tells the state this load came from a filter change rather than a
    // pull-to-refresh.
    refreshBets(
        betsService,
        authProvider,
        leagueMetadataRepository,
        store,
        coroutineScope,
        null,
    )
}

private fun handleRefresh(
    betsService: IBetsService?,
    authProvider: AuthProvider,
    leagueMetadataRepository: LeagueMetadataRepository?,
    store: Store<MyBetsState>,
    coroutineScope: CoroutineScope,
) {
    refreshBets(
        betsService,
        authProvider,
        leagueMetadataRepository,
        store,
        coroutineScope,
        MyBetsState.LoadingType.Refresh,
    )
}

fun handleLoadNext(
    betsService: IBetsService?,
    authProvider: AuthProvider,
    leagueMetadataRepository: LeagueMetadataRepository?,
    store: Store<MyBetsState>,
    coroutineScope: CoroutineScope,
) {
    val currentSuccess = store.state.status as? MyBetsState.Status.Success
    currentSuccess?.let {
        // Loading is skipped while any load is in flight or when canLoadNext is false, which
        // prevents overlapping page requests.
        if (it.loadingType == null && it.canLoadNext) {
            store.dispatch(MyBetsActions.LoadingData(MyBetsState.LoadingType.LoadingNext))
            coroutineScope.launch {
                // The skip count comes from the snapshot taken before LoadingData was dispatched.
                // With 20 bets shown, the request is limit 10, skip 20.
                val skipAmount = it.betsList.size
                requestBets(
                    betsService,
                    authProvider,
                    leagueMetadataRepository,
                    store,
                    BETS_AMOUNT,
                    skipAmount,
                )
            }
        }
    }
}

internal suspend fun updateExistingBets(
    store: Store<MyBetsState>,
    betsService: IBetsService?,
    authProvider: AuthProvider,
    leagueMetadataRepository: LeagueMetadataRepository?,
) {
    val leagueMetadata = leagueMetadataRepository?.getLeagueMetadataMap()
    // The update callback holds the league metadata captured here, so later updates reuse this map
    // instead of fetching it again.
    betsService?.setUpdateCallback { updateResponse ->
        store.dispatch(
            MyBetsActions.UpdateReceived(
                updateResponse,
                leagueMetadata,
            ),
        )
    }

    // Reload as many bets as are already shown
    val betsState = store.state.status
    // The reload covers everything already shown, so paging is kept. With 30 bets shown the
    // request is limit 30, skip 0 and refresh true. Any other status asks for BETS_AMOUNT.
    val betsAmount =
        if (betsState is MyBetsState.Status.Success) betsState.betsList.size else BETS_AMOUNT

    return requestBets(
        betsService,
        authProvider,
        leagueMetadataRepository,
        store,
        betsAmount,
        refresh = true,
    )
}

private fun refreshBets(
    betsService: IBetsService?,
    authProvider: AuthProvider,
    leagueMetadataRepository: LeagueMetadataRepository?,
    store: Store<MyBetsState>,
    coroutineScope: CoroutineScope,
    loadType: MyBetsState.LoadingType?,
) {
    // While logged out no loading action is dispatched, so the screen's loading state does not
    // change.
    if (authProvider.isLoggedIn.value) {
        store.dispatch(MyBetsActions.LoadingData(loadType))
        coroutineScope.launch {
            requestBets(
                betsService,
                authProvider,
                leagueMetadataRepository,
                store,
                BETS_AMOUNT,
                refresh = true,
            )
        }
    }
}

private suspend fun requestBets(
    betsService: IBetsService?,
    authProvider: AuthProvider,
    leagueMetadataRepository: LeagueMetadataRepository?,
    store: Store<MyBetsState>,
    limit: Int,
    skip: Int = 0,
    refresh: Boolean = false,
) {
    // The login check is repeated here because callers reach requestBets from coroutines that may
    // run after logout.
    if (!authProvider.isLoggedIn.value) return

    val leagueMetadata = leagueMetadataRepository?.getLeagueMetadataMap()

    betsService?.run {
        // This snapshot of the filter is compared against the store after the suspending call, to
        // detect a filter change during the request.
        val betsBeingFiltered = store.state.currentFilter

        val status = getFilterStatus(store.state.currentFilter.betStatus)
        val dateFrom = getFromDate(store.state.currentFilter.dateRange)
        val dateTo = getToDate(store.state.currentFilter.dateRange)
        // Live and CashOut are not server status filters. They become the eventInProgress and
        // showCloseBet flags, and getFilterStatus sends All for them.
        val eventInProgress = store.state.currentFilter.betStatus == FilterBetStatus.Live
        val showCloseBet = store.state.currentFilter.betStatus == FilterBetStatus.CashOut
        val sortBy = getOrderBy(store.state.currentFilter.sortType)
        val direction =
            if (store.state.currentFilter.direction == Direction.Ascending) {
                BetsRequest.OrderDirection.ASC
            } else {
                BetsRequest.OrderDirection.DESC
            }

        // Inside run, this resolves to the service's own requestBets, which returns a Result.
        val result =
            requestBets(
                limit,
                skip,
                eventInProgress,
                showCloseBet,
                status,
                sortBy,
                direction,
                dateFrom,
                dateTo,
            )

        // Responses for a filter that has changed meanwhile are dropped
        result.onSuccess { data ->
            if (betsBeingFiltered == store.state.currentFilter) {
                store.dispatch(
                    MyBetsActions.BetsReceived(
                        data,
                        leagueMetadata,
                        refresh,
                    ),
                )
            }
        }

        // Only a JsonRpcException carries a server error into ErrorLoadingData. Any other failure
        // dispatches null.
        result.exceptionOrNull()?.let { error ->
            if (betsBeingFiltered == store.state.currentFilter) {
                if (error is BetsService.JsonRpcException) {
                    store.dispatch(MyBetsActions.ErrorLoadingData(error.error))
                } else {
                    store.dispatch(MyBetsActions.ErrorLoadingData(null))
                }
            }
        }
    }
}

private fun checkForLiveTimers(store: Store<MyBetsState>, tickService: ITickService) {
    val betsState = store.state.status
    if (betsState is MyBetsState.Status.Success) {
        // A bet counts as live when its own score or any leg's score has eventTimerClocking set to
        // true. A null score counts as not live.
        val hasLiveTimers = betsState.betsList.any { bet ->
            bet.betInfo.teamScore?.eventTimerClocking == true ||
                bet.legs?.any { leg -> leg.teamScore?.eventTimerClocking == true } == true
        }

        if (hasLiveTimers) {
            // This runs on every BetsReceived and UpdateReceived, so the subscription under the
            // key "MyBets" follows the current list. Statuses other than Success leave any
            // existing subscription in place.
            tickService.subscribe("MyBets") {
                store.dispatch(MyBetsActions.TimerTick)
            }
        } else {
            tickService.unsubscribe("MyBets")
        }
    }
}

/**
 * This is the page size used for first loads, filter refreshes and each LoadNext page.
 */
const val BETS_AMOUNT = 10

private fun getOrderBy(sortType: SortType): BetsRequest.OrderBy {
    return when (sortType) {
        SortType.DatePlaced -> BetsRequest.OrderBy.PlacementDate
        SortType.DateSettled -> BetsRequest.OrderBy.SettlementDate
        SortType.EventDate -> BetsRequest.OrderBy.EventStartDate
        SortType.Winnings -> BetsRequest.OrderBy.Returns
        SortType.Odds -> BetsRequest.OrderBy.Odds
    }
}

/**
 * Only a custom range has an upper bound. Preset ranges run up to the present with no end date.
 */
private fun getToDate(dateRange: DateRange): Date? {
    return when (dateRange) {
        is DateRange.Custom -> dateRange.dateTo
        else -> null
    }
}

private fun getFromDate(dateRange: DateRange): Date? {
    return when (dateRange) {
        is DateRange.All -> null
        is DateRange.Last7Days -> getCurrentDateMinusDays(7)
        is DateRange.Last30Days -> getCurrentDateMinusDays(30)
        is DateRange.Custom -> dateRange.dateFrom
    }
}

private fun getCurrentDateMinusDays(subtractAmount: Int): Date {
    val calendar =
        Calendar.getInstance().apply {
            // Hour, minute and second are zeroed before the days are subtracted. At 15:42 on the
            // 10th, Last7Days gives 00:00:00 on the 3rd in the device time zone.
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            add(Calendar.DAY_OF_MONTH, -subtractAmount)
        }

    return calendar.time
}

private fun getFilterStatus(filterBetStatus: FilterBetStatus): BetsRequest.FilterStatus {
    // Statuses not listed map to All. Live and CashOut are narrowed instead by the flags in
    // requestBets.
    return when (filterBetStatus) {
        FilterBetStatus.All -> BetsRequest.FilterStatus.All
        FilterBetStatus.Open -> BetsRequest.FilterStatus.Open
        FilterBetStatus.Settled -> BetsRequest.FilterStatus.Settled
        FilterBetStatus.Won -> BetsRequest.FilterStatus.Won
        FilterBetStatus.Lost -> BetsRequest.FilterStatus.Lost
        else -> BetsRequest.FilterStatus.All
    }
}
