/*
 * Keeps one coroutine per live subscription of the league page, in a job map owned by the
 * middleware instance. Market or event jobs are keyed by the keys of the state's subscription
 * partials, and the pre-packs job sits under a fixed key. Load results start any job that is
 * missing or no longer active, reading the partials and league id from the state after the
 * reducers have run. Pause and league switch cancel every job. Each job runs in the given scope on
 * the given dispatcher and dispatches its converted updates back into the store.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.leaguepage

import com.jalvolia.longshot.channelConfig.Projection
import com.jalvolia.longshot.responseData.LongshotData
import com.jalvolia.longshot.responseData.NewEventUpdate
import com.jalvolia.longshot.responseData.NewMarketUpdate
import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout.WebSocketSubscriptionParameters
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata.PrePacksInitialDataResponse
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannel
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannels
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.PrePacksChannel
import com.jalvolia.xit.gaming.sportsbook.util.MarketsStateUtil
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageAsyncActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Map key of the pre-packs job; the market and event jobs use the keys of the subscription
 * partials instead.
 */
private const val PRE_PACKS_KEY = "prepacks"

/**
 * Live updates of the league page: the markets and events of the loaded league's subscription
 * partials through [GenericChannel] ([LeaguePageAsyncActions.UpdateReceived]) and the quick SGP
 * pre-packs of the league through [PrePacksChannel] ([LeaguePageAsyncActions.PrePackUpdateReceived]).
 * Pausing or switching league ends every subscription; the next load subscribes again.
 */
fun createLeaguePageWebSocketMiddleware(
    genericChannel: GenericChannel,
    prePacksChannel: PrePacksChannel,
    coroutineScope: CoroutineScope,
    ioDispatcher: CoroutineContext,
): (Store<LeaguePageState>) -> ((Action) -> Unit) -> (Action) -> Unit {
    // Only the middleware body reads or writes this map; the launched coroutines never touch it,
    // they only dispatch.
    val jobMap = mutableMapOf<String, Job>()
    return createMiddleware { store, next, action ->
        next(action)
        // next has already run, so the cases below read the partials and league id that the
        // reducers just stored for this action.
        when (action) {
            is LeaguePageActions.OnPaused, is LeaguePageActions.SwitchLeague -> {
                // Cancelling ends the collect loops, so nothing more is dispatched for the old
                // league. Clearing the map lets the next load start fresh jobs under the same
                // keys.
                jobMap.values.forEach { it.cancel() }
                jobMap.clear()
            }

            is LeaguePageAsyncActions.LoadedLeague,
            is LeaguePageAsyncActions.LoadedCategory,
            is LeaguePageAsyncActions.LoadedSubcategory -> {
                // A null partials map subscribes nothing. A key whose job is still active is
                // skipped, so a league load followed by category and subcategory loads opens no
                // duplicates. A finished or cancelled job is replaced.
                store.state.marketsState.subscriptionPartials?.forEach { (key, partial) ->
                    if (jobMap[key]?.isActive != true) {
                        jobMap[key] = subscribeToMarkets(partial, genericChannel, store, coroutineScope, ioDispatcher)
                    }
                }
            }

            is LeaguePageAsyncActions.LoadedPrePacks -> {
                // A null response starts nothing, and an active pre-packs job is kept. The
                // subscription therefore stays on the league it started with until a pause or
                // switch clears the map.
                if (action.response != null && jobMap[PRE_PACKS_KEY]?.isActive != true) {
                    // Read once, before launching, so later changes to the selected league do not
                    // move this subscription.
                    val leagueId = store.state.selectedLeagueId
                    jobMap[PRE_PACKS_KEY] = coroutineScope.launch(ioDispatcher) {
                        // Every message is converted to the pre-packs response type and
                        // dispatched, even when the converted value is null.
                        prePacksChannel.subscribeToLongshot(leagueId).collect { response ->
                            val update = response.data.convertDataToType(PrePacksInitialDataResponse::class.java)
                                as PrePacksInitialDataResponse?
                            store.dispatch(LeaguePageAsyncActions.PrePackUpdateReceived(update))
                        }
                    }
                }
            }

            else -> Unit
        }
        // The middleware lambda yields Unit whichever branch ran.
        Unit
    }
}

/**
 * Starts one coroutine that collects a generic channel subscription for a single partial and
 * dispatches an update for each usable message. The returned job is what the job map stores and
 * later cancels.
 */
private fun subscribeToMarkets(
    partial: WebSocketSubscriptionParameters,
    genericChannel: GenericChannel,
    store: Store<LeaguePageState>,
    coroutineScope: CoroutineScope,
    ioDispatcher: CoroutineContext,
): Job = coroutineScope.launch(ioDispatcher) {
    // An entity of "markets", in any letter case, picks the markets channel; any other value, or
    // null, picks the events channel.
    val channel = if (partial.entity?.lowercase() == "markets") GenericChannels.Markets else GenericChannels.Events
    // A non-null projection always becomes BET_OFFERS, whatever its value; a null projection stays
    // null.
    genericChannel.subscribe(
        channel,
        partial.query,
        partial.includeMarkets,
        partial.projection?.let { Projection.BET_OFFERS },
        false,
    ).collect { response ->
        val data = response.data
        // Only JSON object payloads, initial or incremental, are converted; any other data kind is
        // dropped without a dispatch.
        if (data is LongshotData.InitialJsonObjectData || data is LongshotData.JsonObjectData) {
            // Read for each message, so every update is computed against the markets state that is
            // current when that message arrives.
            val marketsState = store.state.marketsState
            val update = when (channel) {
                // Event updates carry markets and events in their add, change and remove parts. A
                // null conversion passes all six lists as null.
                GenericChannels.Events -> (data.convertDataToType(NewEventUpdate::class.java) as NewEventUpdate?).let {
                    MarketsStateUtil.toUpdate(
                        marketsState,
                        it?.add?.markets, it?.change?.markets, it?.remove?.markets,
                        it?.add?.events, it?.change?.events, it?.remove?.events,
                    )
                }

                // Market updates carry only the three market lists.
                GenericChannels.Markets -> (data.convertDataToType(NewMarketUpdate::class.java) as NewMarketUpdate?).let {
                    MarketsStateUtil.toUpdate(marketsState, it?.add, it?.change, it?.remove)
                }
            }
            // One update is dispatched for each accepted message, including one whose conversion
            // gave null.
            store.dispatch(LeaguePageAsyncActions.UpdateReceived(update))
        }
    }
}
