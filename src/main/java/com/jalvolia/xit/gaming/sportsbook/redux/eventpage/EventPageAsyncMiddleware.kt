/*
 * Turns an EventPageAsyncActions.LoadEvent action into a fetch of the event and of the league
 * metadata map, then reports the combined result as a single LoadedEvent action. The middleware
 * first forwards every action with next, then launches a coroutine in the supplied scope. Inside
 * it, the metadata call runs in an async block while the event is requested, and both finish
 * before anything is dispatched. A metadata failure is logged and leaves the map null. An event
 * failure becomes an EventPageApiError.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.eventpage

import android.util.Log
import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.networking.calladapter.getValue
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.EventResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageApiError
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageAsyncActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

fun createEventPageAsyncMiddleware(
    leagueMetadataRepository: LeagueMetadataRepository,
    liveBetOffersService: LiveBetOffersService,
    scope: CoroutineScope
): (Store<EventPageState>) -> ((Action) -> Unit) -> (Action) -> Unit = createMiddleware { store, next, action ->
    next(action)
    // Only LoadEvent triggers work here; any other action has already gone down the chain and
    // needs nothing more.
    when (action) {
        is EventPageAsyncActions.LoadEvent ->
            handleLoadEvent(store, scope, leagueMetadataRepository, liveBetOffersService, action.eventId)
    }
}

/**
 * Gets the [EventResponse] for a given [eventId]. Also retrieves league logos for the event. Dispatches
 * [EventPageAsyncActions.LoadedEvent] even if an error occurs.
 */
private fun handleLoadEvent(
    store: Store<EventPageState>,
    coroutineScope: CoroutineScope,
    leagueMetadataRepository: LeagueMetadataRepository,
    liveBetOffersService: LiveBetOffersService,
    eventId: String
) {
    // This is written inside the async block and read only after leaguesAsync.await(), so the
    // dispatched action sees the finished result or null.
    var leagueMetadataMap: LeagueMetadataMap? = null
    coroutineScope.launch {
        val leaguesAsync = async {
            try {
                leagueMetadataMap = leagueMetadataRepository.getLeagueMetadataMap()
            } catch (e: Exception) {
                Log.e("DkstaticService", "Logos call failed: ${e.message ?: ""}")
            }
        }
        val event = liveBetOffersService.getEvent(eventId)

        // Waiting here keeps LoadedEvent from being dispatched before the metadata call has either
        // filled the map or failed.
        leaguesAsync.await()

        var apiError: EventPageApiError? = null
        // Counts an exception and an HTTP error separately; either one is enough to produce an
        // apiError.
        var errorCount = 0
        var eventResponse: EventResponse? = null
        var errorCode: Int? = null

        if (event.isSuccess()) {
            eventResponse = event.getValue()
        }
        if (event.exceptionOrNull() != null) {
            errorCount += 1
        }
        // For example, an HTTP error of 404 sets errorCode to 404 and the count to 1, giving
        // EventPageApiError(code = 404). An exception alone gives an error with a null code.
        event.httpErrorOrNull()?.let {
            errorCode = it
            errorCount += 1
        }

        if (errorCount > 0) {
            apiError = EventPageApiError(code = errorCode)
        }

        // Dispatched in every outcome. A failed event arrives with a null eventResponse, and a
        // failed metadata call arrives with a null map.
        store.dispatch(EventPageAsyncActions.LoadedEvent(eventId, leagueMetadataMap, eventResponse, apiError))
    }
}
