/*
 * Builds a Redux middleware that keeps live websocket subscriptions in step with the search
 * results page state. Every action is first passed to next, so the middleware reads state the
 * reducer has already updated to decide what to subscribe to. Running coroutine jobs sit in two
 * maps, one keyed by subcategory domain and one by tab section label. subscribeForDomain and
 * subscribeForTab cancel a key's old jobs before storing new ones, and reset cancels and empties a
 * whole map. Both helpers go through subscribe, which starts one collector per subscription
 * partial and turns each Events or Markets message into an update action dispatched back to the
 * store.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.searchpage.middleware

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
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchSubcategoryDomain
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchTabContent
import com.jalvolia.xit.gaming.sportsbook.util.MarketsStateUtil
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

/**
 * Manages the websocket subscriptions of the Search Results Page.
 */
fun createSearchResultsPageWebSocketMiddleware(
    channel: GenericChannel,
    coroutineScope: CoroutineScope,
    ioDispatcher: CoroutineContext
): (Store<SearchPageState>) -> ((Action) -> Unit) -> (Action) -> Unit {
    // Holds subscription jobs.
    val jobMap = mutableMapOf<SearchSubcategoryDomain, List<Job>>()
    // Keys here are the section labels from subscribeForTab, not secondary tab ids.
    val tabJobMap = mutableMapOf<String, List<Job>>()

    return createMiddleware { store, next, action ->
        next(action)
        when (action) {
            is SearchPageAction.LoadedSearchResults -> {
                // A fresh result set drops every domain and tab collector before new domain
                // subscriptions start, so updates for the previous results stop reaching the
                // store.
                jobMap.reset()
                tabJobMap.reset()

                for (domain in store.state.domainMarketStates.keys) {
                    subscribeForDomain(jobMap, coroutineScope, ioDispatcher, channel, store, domain) {
                        store.dispatch(it)
                    }
                }
            }

            is SearchPageAction.OnPaused,
            is SearchPageAction.UpdatesSearchText -> {
                // These actions only stop all collectors; nothing resubscribes until a later load
                // action arrives.
                jobMap.reset()
                tabJobMap.reset()
            }

            is SearchPageAction.LoadedMoreSearchResults -> {
                // There is no reset here, so existing tab jobs stay alive, and each domain's jobs in
                // jobMap are cancelled and replaced by a fresh list of jobs.
                for (domain in store.state.domainMarketStates.keys) {
                    subscribeForDomain(jobMap, coroutineScope, ioDispatcher, channel, store, domain) {
                        store.dispatch(it)
                    }
                }
            }

            is SearchPageAction.LoadedTab -> {
                // The "top" primary tab uses the per-domain subscriptions; any other primary tab
                // subscribes its selected secondary tab, and does nothing if no secondary tab is
                // selected for it.
                if (action.primaryTabId != "top") {
                    store.state.selectedSecondaryTab[action.primaryTabId]?.let {
                        subscribeForTab(tabJobMap, coroutineScope, ioDispatcher, channel, store, it) {
                            store.dispatch(it)
                        }
                    }
                } else {
                    for (domain in store.state.domainMarketStates.keys) {
                        subscribeForDomain(jobMap, coroutineScope, ioDispatcher, channel, store, domain) {
                            store.dispatch(it)
                        }
                    }
                }
            }

            is SearchPageAction.LoadedEntity -> {
                // Opening an entity replaces everything with the subscriptions of that single
                // secondary tab.
                jobMap.reset()
                tabJobMap.reset()

                subscribeForTab(
                    tabJobMap,
                    coroutineScope,
                    ioDispatcher,
                    channel,
                    store,
                    action.secondaryTabId
                ) {
                    store.dispatch(it)
                }
            }

            is SearchPageAction.SportViewMoreResponse -> {
                // No reset here, so only labels present in this tab get their jobs replaced;
                // collectors for other labels keep running.
                subscribeForTab(
                    tabJobMap,
                    coroutineScope,
                    ioDispatcher,
                    channel,
                    store,
                    action.secondaryTabId
                ) {
                    store.dispatch(it)
                }
            }

            else -> {
                // Do nothing
            }
        }
        // The middleware returns the same action it received.
        action
    }
}

/**
 * Returns one Job per partial, each launched on the given dispatcher and collecting until
 * cancelled; null partials yield an empty list, so the caller stores no jobs for that key.
 */
private fun subscribe(
    scope: CoroutineScope,
    dispatcher: CoroutineContext,
    channel: GenericChannel,
    partials: Set<WebSocketSubscriptionParameters>?,
    onUpdate: (SearchPageAction) -> Unit,
    handleEventUpdate: (NewEventUpdate?) -> SearchPageAction,
    handleMarketUpdate: (NewMarketUpdate?) -> SearchPageAction,
): List<Job> {
    return partials?.map { partial ->
        scope.launch(dispatcher) {
            // The entity of the partial decides which converter and handler apply to every message
            // on this stream.
            val channelName = GenericChannels.from(partial.entity)
            channel.subscribe(partial)
                .collect { response: LongshotResponse ->
                    with(response.data) {
                        // Only initial or incremental JSON object data is acted on; other data
                        // kinds are collected and dropped.
                        if (this is LongshotData.InitialJsonObjectData || this is LongshotData.JsonObjectData) {
                            when (channelName) {
                                GenericChannels.Events -> {
                                    // The converted value is cast as nullable, and a null still
                                    // goes to the handler, which then builds an action from null
                                    // lists.
                                    val eventUpdate = this
                                        .convertDataToType(NewEventUpdate::class.java) as NewEventUpdate?

                                    // Updates are read against the current state and dispatched one
                                    // at a time, so two at once can't build on the same state.
                                    synchronized(channel) { onUpdate(handleEventUpdate(eventUpdate)) }
                                }

                                // Market channel payloads hold market lists directly, not nested
                                // add/change/remove wrappers with events.
                                GenericChannels.Markets -> {
                                    val marketUpdate = this
                                        .convertDataToType(NewMarketUpdate::class.java) as NewMarketUpdate?

                                    synchronized(channel) { onUpdate(handleMarketUpdate(marketUpdate)) }
                                }

                                else -> {}
                            }
                        }
                    }
                }
        }
    }.orEmpty()
}

private fun subscribeForDomain(
    map: MutableMap<SearchSubcategoryDomain, List<Job>>,
    scope: CoroutineScope,
    dispatcher: CoroutineContext,
    channel: GenericChannel,
    store: Store<SearchPageState>,
    domain: SearchSubcategoryDomain,
    onUpdate: (SearchPageAction) -> Unit
) {
    // Re-reads the store on each call, falling back to MarketsState.default() when the domain has
    // no entry; marketState below is read once, only to get the partials.
    fun currentMarketState() = store.state.domainMarketStates[domain].orDefault(MarketsState.default())
    val marketState = currentMarketState()
    // The handlers apply updates to the store's current market state for the domain as it is
    // when each update arrives. A null update passes null for every list.
    map[domain]?.forEach { it.cancel() }
    // Old jobs for this domain are cancelled first so they can't dispatch alongside the new ones;
    // a domain with no partials ends up mapped to an empty list.
    map[domain] = subscribe(
        scope,
        dispatcher,
        channel,
        marketState.subscriptionPartialsSet,
        onUpdate,
        { update ->
            val updatedMarkets = MarketsStateUtil.handleUpdates(
                marketsState = currentMarketState(),
                addedMarkets = update?.add?.markets,
                changedMarkets = update?.change?.markets,
                removedMarkets = update?.remove?.markets,
                addedEvents = update?.add?.events,
                changedEvents = update?.change?.events,
                removedEvents = update?.remove?.events
            )

            // The action carries the whole recomputed MarketsState for the domain, not a delta.
            SearchPageAction.UpdateReceived(updatedMarkets, domain)
        },
        { update ->
            val updatedMarkets = MarketsStateUtil.handleUpdates(
                marketsState = currentMarketState(),
                addedMarkets = update?.add,
                changedMarkets = update?.change,
                removedMarkets = update?.remove,
            )
            // Market-only updates pass no event lists, so events in the state go into
            // handleUpdates unchanged.
            SearchPageAction.UpdateReceived(updatedMarkets, domain)
        }
    )
}

private fun subscribeForTab(
    map: MutableMap<String, List<Job>>,
    scope: CoroutineScope,
    dispatcher: CoroutineContext,
    channel: GenericChannel,
    store: Store<SearchPageState>,
    tabId: String,
    onUpdate: (SearchPageAction) -> Unit
) {
    // Missing or non-market tab content returns without touching the map, so any earlier jobs for
    // this tab's labels keep running.
    val tabContent = store.state.tabContent[tabId] ?: return
    if (tabContent !is SearchTabContent.MarketSearchTabContent) return

    // Each section label in the tab gets its own set of subscriptions.
    tabContent.markets.forEach { (label, marketState) ->
        val partials = marketState.subscriptionPartialsSet
        // Jobs are keyed by label, not by tab, so a label that repeats in another tab cancels and
        // replaces that tab's jobs in the map. Each update is applied to the section's current
        // markets state.
        fun currentMarketState() =
            (store.state.tabContent[tabId] as? SearchTabContent.MarketSearchTabContent)
                ?.markets?.get(label) ?: marketState
        // Cancelling before the assignment below keeps at most one live job list per label in the
        // map.
        map[label]?.forEach { it.cancel() }
        // Unlike the domain path, the handlers hand the raw lists and current section state to
        // TabUpdateReceived.fromData rather than computing the result here.
        map[label] = subscribe(
            scope,
            dispatcher,
            channel,
            partials,
            onUpdate,
            { update ->
                SearchPageAction.TabUpdateReceived.fromData(
                    addMarkets = update?.add?.markets,
                    changeMarkets = update?.change?.markets,
                    removeMarkets = update?.remove?.markets,
                    addEvents = update?.add?.events,
                    changeEvents = update?.change?.events,
                    removeEvents = update?.remove?.events,
                    secondaryTabId = tabId,
                    sectionId = label,
                    marketsState = currentMarketState()
                )
            },
            { update ->
                SearchPageAction.TabUpdateReceived.fromData(
                    addMarkets = update?.add,
                    changeMarkets = update?.change,
                    removeMarkets = update?.remove,
                    secondaryTabId = tabId,
                    sectionId = label,
                    marketsState = currentMarketState()
                )
            },
        )
    }
}

/**
 * Cancels every still-active job in every list, then empties the map, so a later subscribe finds
 * no earlier entry to cancel.
 */
private fun <K> MutableMap<K, List<Job>>.reset() {
    forEach { pair ->
        pair.value.forEach { job ->
            if (job.isActive) job.cancel()
        }
    }
    // Clearing after cancelling means a reset map holds no references to finished jobs.
    clear()
}
