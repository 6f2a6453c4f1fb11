/*
 * Redux middleware for the league page's progressive parlay section. It forwards every action
 * first, then starts a coroutine in the given scope for three async action types. Each coroutine
 * fetches data or recomputes it from store state and dispatches result actions back. A league load
 * maps markets for the first subcategory into event offers keyed by event id, dispatches a pay
 * table and any tracking errors, then the loaded result, and shows the tutorial once. Subcategory
 * loads and websocket updates reuse the same toProgressiveParlayResponse mapping.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.progressiveparlay

import com.jalvolia.networking.calladapter.value
import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.sportsbook.init.PayTableProvider
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.EventOffers
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.ProgressiveParlayMarketsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.StadiumService
import com.jalvolia.xit.gaming.sportsbook.util.DataStorageManager
import com.jalvolia.xit.gaming.sportsbook.util.MarketsStateUtil
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayApiError
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayApiResponse
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayAsyncActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayResponse
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayTrackingActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun createProgressiveParlayAsyncMiddleware(
    playerImageProvider: PlayerImageProvider,
    stadiumService: StadiumService,
    scope: CoroutineScope,
    dataStorageManager: DataStorageManager,
    payTableProvider: PayTableProvider,
): (Store<LeaguePageState>) -> ((Action) -> Unit) -> (Action) -> Unit {
    // next(action) runs before any async work, so reducers always see the triggering action before
    // any result action it leads to.
    return createMiddleware { store, next, action ->
        next(action)
        // Only these three action types start work; every other action only passes through.
        when (action) {
            is ProgressiveParlayAsyncActions.LoadProgressiveParlay ->
                handleLoadProgressiveParlay(store, scope, stadiumService, playerImageProvider, action, dataStorageManager, payTableProvider)

            is ProgressiveParlayAsyncActions.LoadProgressiveParlaySubcategory ->
                handleLoadProgressiveParlaySubcategory(store, scope, stadiumService, playerImageProvider, action)

            is ProgressiveParlayAsyncActions.UpdateReceived ->
                handleWebSocketUpdateReceived(store, scope, playerImageProvider, action)
            else -> Unit
        }
    }
}

private fun handleLoadProgressiveParlay(
    store: Store<LeaguePageState>,
    scope: CoroutineScope,
    stadiumService: StadiumService,
    playerImageProvider: PlayerImageProvider,
    action: ProgressiveParlayAsyncActions.LoadProgressiveParlay,
    dataStorageManager: DataStorageManager,
    payTableProvider: PayTableProvider,
) {
    // The coroutine is not awaited, so two loads for different leagues may dispatch results in
    // either order; each result carries its leagueId.
    scope.launch {
        // The new badge is hidden as soon as loading starts, whether or not the request succeeds.
        dataStorageManager.hideProgressiveParlayNewBadge()
        val networkResult = stadiumService.getProgressiveParlay(action.leagueId)

        // A missing body becomes a ProgressiveParlayApiError wrapping httpErrorOrNull(); otherwise
        // the body is mapped for its first subcategory.
        val response: ProgressiveParlayApiResponse = networkResult.value?.toProgressiveParlayResponse(
            playerImageProvider,
        ) ?: ProgressiveParlayApiError(networkResult.httpErrorOrNull())

        // The pay table and tracking checks run only for a successful mapping; on error only the
        // loaded action below is dispatched.
        if (response is ProgressiveParlayResponse) {
            val payTable = payTableProvider.getPayTable()
            // A null pay table dispatches nothing.
            payTable?.let { store.dispatch(ProgressiveParlayAsyncActions.LoadedPayTable(it)) }

            checkResponseAndTrackErrors(store, response)
        }

        // This is dispatched after the pay table, so reducers handling it can already see the
        // table.
        store.dispatch(ProgressiveParlayAsyncActions.LoadedProgressiveParlay(action.leagueId, response))

        // The tutorial action is dispatched before the flag is stored, so it shows at most once
        // per stored flag.
        if (!dataStorageManager.wasProgressiveParlayTutorialDisplayed()) {
            store.dispatch(ProgressiveParlayActions.DisplayProgressiveParlayTutorial)
            dataStorageManager.progressiveParlayTutorialWasDisplayed()
        }
    }
}

fun handleLoadProgressiveParlaySubcategory(
    store: Store<LeaguePageState>,
    scope: CoroutineScope,
    stadiumService: StadiumService,
    playerImageProvider: PlayerImageProvider,
    action: ProgressiveParlayAsyncActions.LoadProgressiveParlaySubcategory,
) {
    scope.launch {
        val networkResult = stadiumService.getProgressiveParlaySubcategory(action.leagueId, action.subcategoryId)

        // The requested subcategoryId is passed through, so markets are filtered by it rather than
        // by the first subcategory.
        val response: ProgressiveParlayApiResponse = networkResult.value?.toProgressiveParlayResponse(
            playerImageProvider,
            action.subcategoryId,
        ) ?: ProgressiveParlayApiError(networkResult.httpErrorOrNull())

        store.dispatch(ProgressiveParlayAsyncActions.LoadedProgressiveParlaySubcategory(action.leagueId, action.subcategoryId, response))
    }
}

private fun handleWebSocketUpdateReceived(
    store: Store<LeaguePageState>,
    scope: CoroutineScope,
    playerImageProvider: PlayerImageProvider,
    action: ProgressiveParlayAsyncActions.UpdateReceived,
) {
    scope.launch {
        // Snapshots the store state when the coroutine runs and rebuilds every stored subcategory
        // from its raw API response.
        val map = HashMap<Int, ProgressiveParlayResponse>()
        val repositoryState = store.state.progressiveParlayState.subcategoryRepositoryState
        for ((subcategoryId, repositoryData) in repositoryState) {
            val oldApiResponse = repositoryData.apiResponse
            // The response lists go into a default MarketsState so MarketsStateUtil can apply the
            // update; the other MarketsState fields keep their defaults.
            val table = MarketsState.default().copy(
                events = oldApiResponse.events,
                markets = oldApiResponse.markets,
                selections = oldApiResponse.selections,
            )
            val newList = MarketsStateUtil.update(table, action.update)

            // copy keeps the old response's other fields, such as subcategories, and swaps in only
            // the updated lists.
            val data = oldApiResponse.copy(
                events = newList.events,
                markets = newList.markets,
                selections = newList.selections,
            )

            map[subcategoryId] = data.toProgressiveParlayResponse(playerImageProvider, subcategoryId)
        }

        // Dispatched even when no subcategories are stored, in which case the map is empty.
        store.dispatch(ProgressiveParlayAsyncActions.UpdateMapped(map))
    }
}

private fun ProgressiveParlayMarketsResponse.toProgressiveParlayResponse(
    playerImageProvider: PlayerImageProvider,
    subcategoryId: Int? = null
): ProgressiveParlayResponse {
    // With no explicit id the first subcategory is used; if there are none the id is null, the
    // filter drops all markets, and the result has no event offers.
    val currentSubcategoryId = subcategoryId
        ?: subcategories.firstOrNull()?.id
    val relevantMarkets = markets.filter { currentSubcategoryId != null && it.subcategoryId == currentSubcategoryId }
    // An event is kept only if at least one market in the chosen subcategory points to it.
    val relevantEvents = this.events
        .filter { relevantMarkets.any { market -> it.id == market.eventId } }
    // Markets and selections are narrowed per event, e.g. an event with markets 7 and 9 gets only
    // selections whose marketId is 7 or 9. associateBy keeps the last entry for a repeated
    // eventId.
    val mappedEventOffers = relevantEvents
        .map { event ->
            val eventMarkets = relevantMarkets.filter { it.eventId == event.id }
            val relevantMarketIds = eventMarkets.map { it.id }
            val mappedEvent = Event.fromApi(event, null)
            val preparedSelections = this.selections
                .filter { relevantMarketIds.contains(it.marketId) }
            EventOffers.fromMarketsApi(
                markets = eventMarkets,
                event = mappedEvent,
                selections = preparedSelections,
                playerImageProvider = playerImageProvider
            )
        }
        .associateBy { it.eventId }

    return ProgressiveParlayResponse(
        apiResponse = this,
        mappedEventOffers = mappedEventOffers
    )
}

/**
 * Dispatches tracking errors for offers that have no participant or no line; the response itself
 * is not changed.
 */
private fun checkResponseAndTrackErrors(store: Store<LeaguePageState>, progressiveParlayResponse: ProgressiveParlayResponse) {
    // Entries with a null event are skipped.
    val eventOffersList = progressiveParlayResponse.mappedEventOffers.mapNotNull {
        it.value.event?.let { event ->
            EventOffersViewModel(event, it.value.offers.values.toList(), 0, maintainSelections = it.value.maintainSelections)
        }
    }
    eventOffersList.map { eventOffersItemViewModel ->
        val marketKeys = with(MarketTemplateBuilder.Util) { eventOffersItemViewModel.offers.getMarketKeysFromOutcomes() }
        val outcomesByOffer = eventOffersItemViewModel.offers.map { offer ->
            marketKeys.map { marketKey ->
                offer.outcomes.firstOrNull { it.label == marketKey }
            }
        }

        outcomesByOffer.map { outcomes ->
            // A single outcome is treated as over or under according to its label
            val over = if (outcomes.size == 2) {
                outcomes.firstOrNull()
            } else {
                when (outcomes.firstOrNull()?.label?.lowercase()) {
                    "over" -> outcomes.firstOrNull()
                    else -> null
                }
            }

            val under = if (outcomes.size == 2) {
                outcomes.lastOrNull()
            } else {
                when (outcomes.firstOrNull()?.label?.lowercase()) {
                    "under" -> outcomes.firstOrNull()
                    else -> null
                }
            }

            // Each offer can dispatch up to two errors. The market id comes only from the over
            // outcome, so it is null when only an under outcome was found.
            if (over?.participant.isNullOrEmpty() && under?.participant.isNullOrEmpty()) {
                store.dispatch(
                    ProgressiveParlayTrackingActions.Error(
                        errorCode = "ProgressiveParlayError",
                        marketId = over?.providerOfferId,
                    )
                )
            }
            // A null line turns into a null string, so a missing outcome or a missing line on both
            // sides reports LineNotAvailable.
            if (over?.line?.toString().isNullOrEmpty() && under?.line?.toString().isNullOrEmpty()) {
                store.dispatch(
                    ProgressiveParlayTrackingActions.Error(
                        errorCode = "LineNotAvailable",
                        marketId = over?.providerOfferId,
                    )
                )
            }
        }
    }
}
