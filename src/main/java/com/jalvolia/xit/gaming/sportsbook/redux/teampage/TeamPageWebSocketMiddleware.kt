/*
 * Keeps the team page's odds live by opening one websocket subscription per subcategory and
 * turning each pushed payload into an UpdateSubcategory action for the store. Actions drive the
 * subscriptions: pausing cancels them all, resuming reopens the expanded subcategories, loaded
 * odds restart from the first subcategory of each entry, and a toggle restarts or stops a single
 * one. Each subscription collects on the IO dispatcher and decodes event or market payloads. It
 * merges them with the offers and events that were passed in when it started, then dispatches the
 * result. The running jobs sit in one map keyed by subcategory id, and every action handled by the
 * middleware shares it.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage

import com.jalvolia.longshot.contract.sportsdata.entities.LongshotMarket
import com.jalvolia.longshot.responseData.LongshotData
import com.jalvolia.longshot.responseData.NewEventUpdate
import com.jalvolia.longshot.responseData.NewMarketUpdate
import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadata
import com.jalvolia.xit.gaming.sportsbook.model.Outcome
import com.jalvolia.xit.gaming.sportsbook.model.flatten.OfferFlat
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout.WebSocketSubscriptionParameters
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannel
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannels
import com.jalvolia.xit.gaming.sportsbook.pubsub.copyWith
import com.jalvolia.xit.gaming.sportsbook.pubsub.toApiEvent
import com.jalvolia.xit.gaming.sportsbook.pubsub.toApiOutcome
import com.jalvolia.xit.gaming.sportsbook.pubsub.toBetOffers
import com.jalvolia.xit.gaming.sportsbook.pubsub.toOfferFlat
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal fun createTeamPageWebSocketMiddleware(
    channel: GenericChannel,
    playerImageProvider: PlayerImageProvider,
    coroutineScope: CoroutineScope,
    ioDispatcher: CoroutineContext,
): (Store<TeamPageState>) -> ((Action) -> Unit) -> (Action) -> Unit {
    // Running subscriptions by subcategory id, shared across all dispatched actions
    val jobMap = mutableMapOf<Int, Job>()

    // The action goes to the next middleware first, so every read of store.state below happens
    // after the rest of the chain has handled it.
    return createMiddleware { store, next, action ->
        next(action)

        when (action) {
            is TeamPageAction.OnPaused -> {
                // Cancels every active subscription and empties the map, so no updates arrive
                // until OnResumed or LoadedOdds opens new ones.
                jobMap.reset()
            }
            is TeamPageAction.OnResumed -> {
                // A missing team gives an empty league id through orEmpty rather than skipping the
                // subscriptions.
                val leagueId = store.state.team?.leagueId.orEmpty()
                // The values are lists of subcategories, flattened to (id, isExpanded) pairs, and
                // only expanded ones are kept. For example, lists [(1, true), (2, false)] and [(3,
                // true)] lead to subscriptions for 1 and 3 only.
                store.state.subcategories.values
                    .flatMap {
                        it.map { subcategory ->
                            subcategory.subcategoryId to subcategory.isExpanded
                        }
                    }.filter { it.second }
                    .forEach { (subcategoryId, _) ->
                        val parms = store.state.subscriptionParameters[subcategoryId]
                        // A subcategory with no stored subscription parameters is skipped
                        // silently.
                        if (parms != null) {
                            jobMap.subscribeToSubcategory(
                                coroutineScope = coroutineScope,
                                ioDispatcher = ioDispatcher,
                                channel = channel,
                                playerImageProvider = playerImageProvider,
                                subcategoryId = subcategoryId,
                                leagueId = leagueId,
                                oldOffers = store.state.offers,
                                oldEvents = store.state.events,
                                leagueMetadata = store.state.leagueMetadata,
                                parameters = parms,
                            ) {
                                // The callback runs inside the subscription coroutine on the IO
                                // dispatcher, so the dispatch happens from that coroutine.
                                store.handleUpdate(it)
                            }
                        }
                    }
            }
            is TeamPageAction.LoadedOdds -> {
                // All previous subscriptions are cancelled before the new set is opened, so only
                // subcategories from this odds load stay live.
                jobMap.reset()

                // Only the first subcategory of each odds entry is subscribed
                val subcategories = action.oddsData.values
                    .mapNotNull {
                        // An odds entry with no subcategories contributes nothing.
                        it.subcategories.firstOrNull()?.subcategoryId
                    }

                val leagueId = store.state.team?.leagueId.orEmpty()

                subcategories.forEach { subcategoryId ->
                    val params = action.subscriptionParameters[subcategoryId]
                    // Parameters come from the action here, not from store.state as in the other
                    // branches.
                    if (params != null) {
                        jobMap.subscribeToSubcategory(
                            coroutineScope = coroutineScope,
                            ioDispatcher = ioDispatcher,
                            channel = channel,
                            playerImageProvider = playerImageProvider,
                            subcategoryId = subcategoryId,
                            leagueId = leagueId,
                            oldOffers = store.state.offers,
                            oldEvents = store.state.events,
                            leagueMetadata = store.state.leagueMetadata,
                            parameters = params,
                        ) {
                            store.handleUpdate(it)
                        }
                    }
                }
            }
            is TeamPageAction.ToggleSubcategory -> {
                val params = store.state.subscriptionParameters[action.subcategoryId]
                // Returning early leaves any existing job for this id running and untouched. It
                // returns the action just as the normal end of the middleware does.
                if (params == null) return@createMiddleware action

                val leagueId = store.state.team?.leagueId.orEmpty()

                // The old job is cancelled before any resubscribe. Collapsing then stops updates,
                // and expanding again does not leave two collectors for the same id.
                jobMap.resetJob(action.subcategoryId)

                if (action.isExpanded) {
                    jobMap.subscribeToSubcategory(
                        coroutineScope = coroutineScope,
                        ioDispatcher = ioDispatcher,
                        channel = channel,
                        playerImageProvider = playerImageProvider,
                        subcategoryId = action.subcategoryId,
                        leagueId = leagueId,
                        oldOffers = store.state.offers,
                        oldEvents = store.state.events,
                        leagueMetadata = store.state.leagueMetadata,
                        parameters = params,
                    ) {
                        store.handleUpdate(it)
                    }
                }
            }
        }

        action
    }
}

/**
 * Copies the UpdateParams fields one-to-one into UpdateSubcategory, with id becoming
 * subcategoryId.
 */
private fun Store<TeamPageState>.handleUpdate(params: UpdateParams) {
    dispatch(
        TeamPageAction.UpdateSubcategory(
            updatedEvents = params.events,
            updatedOffers = params.offers,
            updatedOutcomes = params.outcomes,
            removedEvents = params.removedEvents,
            removedOffers = params.removedOffers,
            subcategoryId = params.id,
        ),
    )
}

/**
 * Launches the collector and stores its job under subcategoryId, replacing any earlier entry
 * without cancelling it. Callers clear the entry first with reset or resetJob where they need
 * that.
 */
private fun MutableMap<Int, Job>.subscribeToSubcategory(
    coroutineScope: CoroutineScope,
    ioDispatcher: CoroutineContext,
    channel: GenericChannel,
    playerImageProvider: PlayerImageProvider,
    subcategoryId: Int,
    leagueId: String,
    oldOffers: Map<String, OfferFlat>,
    oldEvents: Map<String, Event>,
    leagueMetadata: LeagueMetadata?,
    parameters: WebSocketSubscriptionParameters,
    onUpdate: (UpdateParams) -> Unit,
) {
    // oldOffers and oldEvents are the values passed in when the subscription started. Every later
    // payload is merged against those, not against the store's current state.
    val newData = coroutineScope.launch(ioDispatcher) {
        // The channel kind is chosen once from parameters.entity and decides whether payloads are
        // read as event or market updates.
        val genericChannel = GenericChannels.from(parameters.entity)
        channel
            .subscribe(parameters).collect { response ->
                when (response.data) {
                    is LongshotData.InitialJsonObjectData, is LongshotData.JsonObjectData ->
                        when (genericChannel) {
                            GenericChannels.Events -> handleEventUpdate(
                                response.data,
                                oldOffers,
                                oldEvents,
                                subcategoryId,
                                leagueId,
                                leagueMetadata,
                                playerImageProvider,
                            )
                            GenericChannels.Markets -> handleMarketUpdate(
                                response.data,
                                oldOffers,
                                oldEvents,
                                subcategoryId,
                                leagueId,
                                playerImageProvider,
                            )
                        }
                    else
                        -> null
                }?.let {
                    // Runs once for each decoded payload, including ones whose lists all came out
                    // empty.
                    onUpdate(it)
                }
            }
    }

    this[subcategoryId] = newData
}

/**
 * Shared merge step for both channel kinds. It turns markets into offers and outcomes and passes
 * events and removal ids through unchanged.
 */
private fun handleUpdates(
    oldOffers: Map<String, OfferFlat>,
    oldEvents: Map<String, Event>,
    updatedEvents: List<Event>,
    updatedMarkets: List<LongshotMarket>,
    removedEvents: List<String>,
    removedMarkets: List<String>,
    subcategoryId: Int,
    leagueId: String,
    playerImageProvider: PlayerImageProvider,
): UpdateParams {
    val newMarkets = updatedMarkets.map { longshotMarket ->
        val oldOffer = oldOffers[longshotMarket.providerOfferId]
        // A market whose providerOfferId matches an existing offer is applied onto that offer.
        // Otherwise a fresh offer is built from the market alone.
        oldOffer?.copyWith(longshotMarket) ?: longshotMarket.toOfferFlat()
    }

    // With map plus, the right side wins. If old has "e1" to A and the update carries "e1" as B,
    // the lookup below sees B.
    val latestEventMap =
        oldEvents + updatedEvents.associateBy { it.eventId }

    val newOutcomes = buildList {
        updatedMarkets.forEach { longshotMarket ->
            val event = latestEventMap[longshotMarket.eventId] ?: return@forEach

            addAll(
                longshotMarket.outcomes?.map {
                    Outcome.fromApi(
                        it.toApiOutcome(),
                        longshotMarket.toBetOffers(leagueId),
                        event,
                        playerImageProvider,
                    )
                }.orEmpty(),
            )
        }
    }

    // events holds only the updated events, not the merged map. The merged map is used only to
    // resolve outcome events.
    return UpdateParams(
        id = subcategoryId,
        events = updatedEvents,
        offers = newMarkets,
        outcomes = newOutcomes,
        removedEvents = removedEvents,
        removedOffers = removedMarkets,
    )
}

private fun handleEventUpdate(
    data: LongshotData,
    oldOffers: Map<String, OfferFlat>,
    oldEvents: Map<String, Event>,
    subcategoryId: Int,
    leagueId: String,
    leagueMetadata: LeagueMetadata?,
    playerImageProvider: PlayerImageProvider,
): UpdateParams {
    // The decoded payload is nullable. When it is null, every list below is empty and an update
    // with no changes is still returned.
    val data = data.convertDataToType<NewEventUpdate>(NewEventUpdate::class.java)

    // Added and changed events are handled the same way, with additions first and changes after
    // them.
    val events = buildList {
        addAll(data?.add?.events.orEmpty())
        addAll(data?.change?.events.orEmpty())
    }.map { longshotEvent ->

        val oldEvent = oldEvents[longshotEvent.eventId]

        // An existing event with the same id is updated from the payload; otherwise a new one is
        // built with the league metadata. The fallback argument is computed for every event, even
        // when an old event exists.
        oldEvent?.copyWith(longshotEvent).orDefault(Event.fromApi(longshotEvent.toApiEvent(), leagueMetadata))
    }

    val markets = buildList {
        addAll(data?.add?.markets.orEmpty())
        addAll(data?.change?.markets.orEmpty())
    }

    // Removals are passed on as raw id lists, and the reducer applies them.
    val removedEvents = data?.remove?.events.orEmpty()
    val removedMarkets = data?.remove?.markets.orEmpty()

    return handleUpdates(
        oldOffers = oldOffers,
        oldEvents = oldEvents,
        updatedEvents = events,
        updatedMarkets = markets,
        removedEvents = removedEvents,
        removedMarkets = removedMarkets,
        subcategoryId = subcategoryId,
        leagueId = leagueId,
        playerImageProvider = playerImageProvider,
    )
}

private fun handleMarketUpdate(
    data: LongshotData,
    oldOffers: Map<String, OfferFlat>,
    oldEvents: Map<String, Event>,
    subcategoryId: Int,
    leagueId: String,
    playerImageProvider: PlayerImageProvider,
): UpdateParams {
    // In market payloads, add, change and remove hold market lists directly rather than nested
    // event and market lists.
    val data = data.convertDataToType<NewMarketUpdate>(NewMarketUpdate::class.java)

    // Market payloads carry no events, so both event lists are empty. Outcomes here can only
    // resolve events from oldEvents.
    val newEvents = emptyList<Event>()
    val oldMarkets = emptyList<String>()

    val markets = buildList {
        addAll(data?.add.orEmpty())
        addAll(data?.change.orEmpty())
    }

    val removedMarkets = data?.remove.orEmpty()

    return handleUpdates(
        oldOffers = oldOffers,
        oldEvents = oldEvents,
        updatedEvents = newEvents,
        updatedMarkets = markets,
        removedEvents = oldMarkets,
        removedMarkets = removedMarkets,
        subcategoryId = subcategoryId,
        leagueId = leagueId,
        playerImageProvider = playerImageProvider,
    )
}

/**
 * Cancels only jobs that are still active, but clears every entry, including finished ones.
 */
private fun MutableMap<Int, Job>.reset() {
    forEach { (_, value) ->
        if (value.isActive) {
            value.cancel()
        }
    }

    clear()
}

/**
 * An unknown id is a no-op. A finished job is removed without a cancel.
 */
private fun MutableMap<Int, Job>.resetJob(id: Int) {
    val job = this[id]
    if (job != null && job.isActive) {
        this[id]?.cancel()
    }

    remove(id)
}
