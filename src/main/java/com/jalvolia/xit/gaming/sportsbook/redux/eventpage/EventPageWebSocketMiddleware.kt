/*
 * Redux middleware that keeps the event page's markets state live from websocket updates. Each
 * action is passed down the chain first. Pausing cancels all running subscription jobs. Resuming
 * or loading an event cancels them and starts one coroutine per subscription partial in the
 * current markets state. Each coroutine turns JSON updates into a new MarketsState and dispatches
 * UpdateReceived back to the same store. All of these share one job map, so it must be reset
 * before each subscribe.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.eventpage

import com.jalvolia.longshot.channelConfig.Projection
import com.jalvolia.longshot.responseData.LongshotData
import com.jalvolia.longshot.responseData.LongshotResponse
import com.jalvolia.longshot.responseData.NewEventUpdate
import com.jalvolia.longshot.responseData.NewMarketUpdate
import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout.WebSocketSubscriptionParameters
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannel
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannels
import com.jalvolia.xit.gaming.sportsbook.util.MarketsStateUtil
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageAsyncActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Function to create middleware that manages websocket updates on top of the event page state.
 *
 * Its job is to monitor the start/stopping of the updates and subscribe to market updates.
 */
fun createEventPageWebSocketMiddleware(
    channel: GenericChannel,
    coroutineScope: CoroutineScope,
    ioDispatcher: CoroutineContext
): (Store<EventPageState>) -> ((Action) -> Unit) -> (Action) -> Unit {
    // Captured by the returned middleware, so one map serves every action of its store; keys come
    // from subscriptionPartials, and a repeated key replaces the stored job without cancelling it.
    val jobMap = mutableMapOf<String, Job>()
    return createMiddleware { store, next, action ->
        next(action)
        when (action) {
            is EventPageActions.OnPaused -> {
                reset(jobMap)
            }

            is EventPageActions.OnResumed -> {
                // Cancelling before subscribing keeps jobs from an earlier resume or load from
                // running beside the new ones and dispatching duplicate updates.
                reset(jobMap)
                subscribeForUpdates(jobMap, channel, coroutineScope, ioDispatcher, store) {
                    store.dispatch(it)
                }
            }

            is EventPageAsyncActions.LoadedEvent -> {
                reset(jobMap)
                subscribeForUpdates(jobMap, channel, coroutineScope, ioDispatcher, store) {
                    store.dispatch(it)
                }
            }
        }

        action
    }
}

private fun subscribeForUpdates(
    map: MutableMap<String, Job>,
    channel: GenericChannel,
    scope: CoroutineScope,
    context: CoroutineContext,
    store: Store<EventPageState>,
    function: (EventPageAsyncActions.UpdateReceived) -> Unit
) {
    // When subscriptionPartials is null nothing is launched, so the map stays empty after the
    // preceding reset.
    store.state.marketsState.subscriptionPartials?.forEach {
        map[it.key] = createJob(it.value, channel, store, scope, context, function)
    }
}

private fun createJob(
    partial: WebSocketSubscriptionParameters,
    channel: GenericChannel,
    store: Store<EventPageState>,
    coroutineScope: CoroutineScope,
    ioDispatcher: CoroutineContext,
    onUpdate: (EventPageAsyncActions.UpdateReceived) -> Unit
): Job =
    coroutineScope.launch(ioDispatcher) {
        // Matching is case-insensitive; a null or unrecognised entity falls back to the Events
        // channel.
        val channels = when (partial.entity?.lowercase()) {
            "events" -> GenericChannels.Events
            "markets" -> GenericChannels.Markets
            else -> GenericChannels.Events
        }
        // Any given projection subscribes to bet offers; no projection subscribes without one
        val projection = when (partial.projection?.lowercase()) {
            "betoffers" -> Projection.BET_OFFERS
            null -> null
            else -> Projection.BET_OFFERS
        }
        // The flow is collected until the job is cancelled by reset, so each job holds one open
        // subscription.
        channel.subscribe(
            channel = channels,
            query = partial.query,
            includeMarkets = partial.includeMarkets,
            projection = projection,
            initialData = false
        ).collect { response: LongshotResponse ->
            val data = response.data
            // Responses carrying any other data type are dropped without dispatching.
            if (data is LongshotData.InitialJsonObjectData || data is LongshotData.JsonObjectData) {
                // Locking on the store makes each job's read of marketsState and its dispatch one
                // step, so two jobs cannot both start from the same state and lose one update.
                synchronized(store) {
                    val action = when (channels) {
                        GenericChannels.Events -> handleEventUpdate(response.data, store.state.marketsState)
                        GenericChannels.Markets -> handleMarketUpdate(response.data, store.state.marketsState)
                    }
                    onUpdate(action)
                }
            }
        }
    }

private fun handleEventUpdate(data: LongshotData, marketsState: MarketsState): EventPageAsyncActions.UpdateReceived {
    // If conversion yields null, every list below is null and handleUpdates receives only the
    // current state.
    val update = data.convertDataToType(NewEventUpdate::class.java) as NewEventUpdate?
    val markets = update?.add?.markets
    val marketsChanged = update?.change?.markets
    val marketsRemoved = update?.remove?.markets
    val events = update?.add?.events
    val eventsChanged = update?.change?.events
    val eventsRemoved = update?.remove?.events
    val newState = MarketsStateUtil.handleUpdates(
        marketsState,
        markets,
        marketsChanged,
        marketsRemoved,
        events,
        eventsChanged,
        eventsRemoved
    )
    return EventPageAsyncActions.UpdateReceived(newState)
}

/**
 * Market updates carry flat add, change and remove lists rather than the nested markets and events
 * of an event update.
 */
private fun handleMarketUpdate(data: LongshotData, marketsState: MarketsState): EventPageAsyncActions.UpdateReceived {
    val update = data.convertDataToType(NewMarketUpdate::class.java) as NewMarketUpdate?
    return EventPageAsyncActions.UpdateReceived(
        MarketsStateUtil.handleUpdates(marketsState, update?.add, update?.change, update?.remove)
    )
}

/**
 * Only active jobs are cancelled. The map is then cleared so the next subscribe starts from no
 * entries.
 */
private fun reset(map: MutableMap<String, Job>) {
    map.values.forEach { job ->
        if (job.isActive) job.cancel()
    }
    map.clear()
}
