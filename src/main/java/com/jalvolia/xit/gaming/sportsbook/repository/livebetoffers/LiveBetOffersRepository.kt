/*
 * Keeps a flat, mutable store of sports, subcategories, leagues, events, offers and outcomes,
 * keyed by ids and id pairs. Subclasses fill it through the protected setters and removers and
 * publish it with buildAndEmit. A build goes from each sport to its subcategory ids, from each
 * subcategory to its league ids, and from each league to its event ids. It then finds each event's
 * offer ids in that subcategory and builds the offers with their outcomes, dropping any id with
 * nothing stored. Live updates from the offers and event channels use the same setters under the
 * instance lock and trigger a rebuild after each message. Events only get league metadata when
 * getLeagueMetadataMap has loaded before they are stored.
 */
package com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers

import com.jalvolia.longshot.responseData.NewEventUpdate
import com.jalvolia.longshot.responseData.NewMarketUpdate
import com.jalvolia.networking.calladapter.getValue
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
import com.jalvolia.xit.gaming.sportsbook.init.staticBaseUrl
import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.EventOffers
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap.Companion.getLeagueMetadata
import com.jalvolia.xit.gaming.sportsbook.model.LeagueSubcategory
import com.jalvolia.xit.gaming.sportsbook.model.Outcome
import com.jalvolia.xit.gaming.sportsbook.model.SportCategory
import com.jalvolia.xit.gaming.sportsbook.model.SportSubcategory
import com.jalvolia.xit.gaming.sportsbook.model.flatten.LeagueSubcategoryFlat
import com.jalvolia.xit.gaming.sportsbook.model.flatten.OfferFlat
import com.jalvolia.xit.gaming.sportsbook.model.flatten.SportCategoryFlat
import com.jalvolia.xit.gaming.sportsbook.model.flatten.SportSubcategoryFlat
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiEvent
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiOffer
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.FeaturedDisplayGroup
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.FeaturedEventGroupSubcategory
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.FeaturedSubcategory
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dkstatic.EventGroupsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.EventChannel
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.OffersChannel
import com.jalvolia.xit.gaming.sportsbook.pubsub.copyWith
import com.jalvolia.xit.gaming.sportsbook.pubsub.toApiEvent
import com.jalvolia.xit.gaming.sportsbook.pubsub.toBetOffers
import com.jalvolia.xit.gaming.sportsbook.pubsub.toOfferFlat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Sports (display groups), their subcategories, leagues, events and offers for the live and
 * game-lines views. The data is kept flat (by id) and rebuilt into [SportCategory] models on each
 * change ([buildAndEmit]); live updates of the leagues in the [UpdateScope] come through the
 * offers and event channels. Subclasses load the data.
 */
abstract class LiveBetOffersRepository(
    protected val service: LiveBetOffersService,
    private val dkstaticService: DkstaticService,
    private val domainProvider: SBDomainProvider,
    private val offersChannel: OffersChannel,
    private val eventChannel: EventChannel,
    private val playerImageProvider: PlayerImageProvider,
) {
    /**
     * The subcategory and leagues the screen shows; only these get live updates.
     */
    data class UpdateScope(
        val subcategoryId: Int,
        val leagueIds: List<String>,
    )

    /**
     * Sports by display group id; each one lists the ids of its subcategories.
     */
    protected val sportCategories: MutableMap<String, SportCategoryFlat> = mutableMapOf()
    /**
     * Keyed by sport and subcategory id, so the same subcategory id under two sports gives two
     * separate entries.
     */
    protected val sportSubcategories: MutableMap<SportSubcategoryPair, SportSubcategoryFlat> = mutableMapOf()
    /**
     * Leagues per subcategory. setUpdateScope also reads this map to find a league's sport.
     */
    internal val leagueSubcategories: MutableMap<LeagueSubcategoryPair, LeagueSubcategoryFlat> = mutableMapOf()
    private val events: MutableMap<String, Event> = mutableMapOf()
    /**
     * The offer ids of each event within one subcategory; the same event has a separate list in
     * each subcategory.
     */
    private val eventOfferIds: MutableMap<EventSubcategoryPair, List<String>> = mutableMapOf()
    /**
     * Offers by provider offer id and outcomes by provider outcome id. Removing a league leaves
     * these entries in place; only clearMaps empties them.
     */
    private val offers: MutableMap<String, OfferFlat> = mutableMapOf()
    private val outcomes: MutableMap<String, Outcome> = mutableMapOf()
    /**
     * Null until a logo load succeeds. A failed load leaves it null, so the next call tries again.
     */
    private var leagueMetadataMap: LeagueMetadataMap? = null

    /**
     * Replaced as a whole on each build; as a StateFlow it does not emit again when the new map
     * equals the last one.
     */
    private val mutableDataFlow = MutableStateFlow<Map<String, SportCategory>>(emptyMap())
    /**
     * Starts as Loading. buildAndEmit sets it, and subclasses can also set it directly.
     */
    protected val mutableDataStateFlow = MutableStateFlow<RepositoryState>(RepositoryState.Loading)
    /**
     * Replays the last default subcategory to each new collector.
     */
    private val mutableDefaultSubcategoryFlow = MutableSharedFlow<DefaultSubcategory>(replay = 1)

    /**
     * Per-subcategory load states filled by subclasses; only buildAndEmit copies them into
     * subcategoryStateFlow.
     */
    protected val mutableSubcategoryStateMap: MutableMap<SportSubcategoryPair, RepositoryState> = mutableMapOf()
    val subcategoryStateFlow = MutableStateFlow<Map<SportSubcategoryPair, RepositoryState>>(emptyMap())
    /**
     * Per-league load states. buildAndEmit does not copy this map into mutableLeagueStateFlow.
     */
    protected val mutableLeagueStateMap: MutableMap<LeagueSubcategoryPair, RepositoryState> = mutableMapOf()
    val mutableLeagueStateFlow = MutableStateFlow<Map<LeagueSubcategoryPair, RepositoryState>>(emptyMap())

    /** The sports, by display group id, as last built. */
    val dataFlow: StateFlow<Map<String, SportCategory>> = mutableDataFlow.asStateFlow()

    /** The state of the last load. */
    val dataStateFlow: StateFlow<RepositoryState> = mutableDataStateFlow.asStateFlow()

    /** The subcategory each loaded sport opens on. */
    internal val defaultSubcategoryFlow: Flow<DefaultSubcategory> = mutableDefaultSubcategoryFlow.asSharedFlow()

    /**
     * The scope whose leagues are subscribed; null means no league is.
     */
    private var updateScope: UpdateScope? = null
    /**
     * One unsubscribe function per channel subscription, so two for each league in scope.
     */
    private var unsubscribes: List<() -> Unit> = emptyList()

    abstract suspend fun init(coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO)

    abstract suspend fun getDisplayGroups(
        isRefresh: Boolean = false,
        loadLogos: Boolean = true,
        deferred: Deferred<Any?>? = null,
    )

    abstract suspend fun getSportCategory(displayGroupId: String, isRefresh: Boolean = false)

    abstract suspend fun getSportSubcategory(
        displayGroupId: String,
        subcategoryId: Int,
        expandedEventGroupIds: Map<SportLeaguePair, Boolean>,
        isRefresh: Boolean = false,
        coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
    )

    abstract suspend fun getEventGroup(displayGroupId: String, subcategoryId: Int, eventGroupId: String)

    abstract suspend fun refreshEventGroup(
        displayGroupId: String,
        subcategoryId: Int,
        expandedEventGroupIds: Map<SportLeaguePair, Boolean>,
        eventGroupId: String,
    )

    /**
     * Loads the league metadata (logos, player image settings) once and hands it to the player
     * image provider.
     */
    suspend fun getLeagueMetadataMap(): LeagueMetadataMap? {
        // Once a map is cached, it is returned without a network call.
        leagueMetadataMap?.let { return it }
        val result = dkstaticService.getLogos()
        // On failure nothing is cached and null is returned, so a later call retries the load.
        if (result.isSuccess()) {
            // The player image provider gets the same map that is cached, so player images and
            // events use one metadata set.
            leagueMetadataMap = LeagueMetadataMap.fromApi(
                result.getValue() as EventGroupsResponse,
                domainProvider.staticBaseUrl,
            ).also { playerImageProvider.setDataMap(it) }
        }
        // Null here only when this load failed and nothing had been cached before.
        return leagueMetadataMap
    }

    /**
     * Moves the live updates to the leagues of [scope] (none when null). Subscriptions of leagues
     * that leave the scope end.
     */
    @Synchronized
    fun setUpdateScope(scope: UpdateScope?) {
        // Uses data class equality, so a scope with the same subcategory and the same league ids
        // in the same order is a no-op.
        if (scope == updateScope) return
        // Any other change first ends every current subscription, including those of leagues that
        // stay in scope, and then subscribes again. @Synchronized locks this, the same monitor the
        // update methods lock.
        unsubscribes.forEach { it() }
        updateScope = scope
        // A null scope gives an empty list, so scope is non-null inside this lambda. A league's
        // sport comes from its stored entry for this subcategory; a league not stored yet gets an
        // empty display group id.
        unsubscribes = scope?.leagueIds.orEmpty().flatMap { eventGroupId ->
            val displayGroupId = leagueSubcategories[LeagueSubcategoryPair(eventGroupId, scope!!.subcategoryId)]
                ?.displayGroupId.orEmpty()
            // Each league gets an offers subscription and an event subscription. Their callbacks
            // go to the update methods below, which take the instance lock themselves. Market
            // updates are tied to the scope's subcategory.
            listOf(
                offersChannel.subscribe(
                    displayGroupId = displayGroupId,
                    eventGroupId = eventGroupId,
                    subcategoryId = scope.subcategoryId,
                    onOffers = { update -> update.data?.let { updateOffers(it) } },
                    onMarketUpdate = { updateMarkets(it, scope.subcategoryId) },
                ),
                eventChannel.subscribe(
                    displayGroupId = displayGroupId,
                    eventGroupId = eventGroupId,
                    onEvents = { update -> update.data?.let { updateEvents(it) } },
                    onEventUpdate = { updateEvents(it) },
                ),
            )
        }
    }

    /**
     * Empties the stored data and both load state maps but keeps the league metadata, the update
     * scope and its subscriptions. It publishes nothing; the flows change only at the next
     * buildAndEmit.
     */
    protected fun clearMaps() {
        sportCategories.clear()
        sportSubcategories.clear()
        leagueSubcategories.clear()
        events.clear()
        eventOfferIds.clear()
        offers.clear()
        outcomes.clear()
        mutableSubcategoryStateMap.clear()
        mutableLeagueStateMap.clear()
    }

    /** Stores a sport with the subcategories that came with it. */
    protected fun setCategory(displayGroup: FeaturedDisplayGroup) {
        // Replaces the sport entry and stores each subcategory that came with it.
        sportCategories[displayGroup.displayGroupId] = SportCategoryFlat.fromApi(displayGroup)
        displayGroup.featuredSubcategories.orEmpty().forEach { setSubcategory(displayGroup.displayGroupId, it) }
        // The first subcategory with at least one league becomes the sport's default and is
        // emitted; a sport without one emits nothing. For example, subcategory A with no leagues
        // followed by B with two gives B and those two league ids.
        displayGroup.featuredSubcategories
            ?.firstOrNull { !it.featuredEventGroupSubcategories.isNullOrEmpty() }
            ?.let { subcategory ->
                mutableDefaultSubcategoryFlow.tryEmit(
                    DefaultSubcategory(
                        displayGroupId = displayGroup.displayGroupId,
                        subcategoryId = subcategory.subcategoryId,
                        eventGroupIds = subcategory.featuredEventGroupSubcategories.orEmpty().map { it.eventGroupId },
                    ),
                )
            }
    }

    /** Stores a subcategory with its events and leagues. */
    protected fun setSubcategory(displayGroupId: String, subcategory: FeaturedSubcategory) {
        // Replaces this sport's entry for the subcategory.
        sportSubcategories[SportSubcategoryPair(displayGroupId, subcategory.subcategoryId)] =
            SportSubcategoryFlat.fromApi(displayGroupId, subcategory)
        // Events are stored before the leagues because setOffer drops any offer whose event is not
        // stored yet.
        subcategory.events.orEmpty().forEach { setEvent(it) }
        subcategory.featuredEventGroupSubcategories.orEmpty().forEach {
            setLeague(displayGroupId, subcategory.subcategoryId, subcategory.subcategoryName.orEmpty(), it)
        }
    }

    protected fun setEvent(event: ApiEvent) {
        // Metadata is looked up when the event is stored. Events stored before
        // getLeagueMetadataMap succeeds keep null metadata until they are stored again.
        events[event.eventId] = Event.fromApi(event, leagueMetadataMap?.getLeagueMetadata(event.eventGroupId.orEmpty()))
    }

    protected fun removeEvent(eventId: String) {
        events.remove(eventId)
    }

    /** Stores a league of a subcategory with its offers, one list per event. */
    protected fun setLeague(
        displayGroupId: String,
        subcategoryId: Int,
        subcategoryName: String,
        eventGroup: FeaturedEventGroupSubcategory,
    ) {
        val pair = LeagueSubcategoryPair(eventGroup.eventGroupId, subcategoryId)
        // The existing entry for the pair, if any, goes to fromApi together with the new data.
        leagueSubcategories[pair] = LeagueSubcategoryFlat.fromApi(
            displayGroupId,
            subcategoryId,
            subcategoryName,
            eventGroup,
            leagueSubcategories[pair],
        )
        // Empty offer groups are skipped because a group's event id is taken from its first offer.
        // Each group's ids replace that event's list in this subcategory, keeping their order.
        eventGroup.offers.orEmpty().filter { it.isNotEmpty() }.forEach { eventOffers ->
            eventOfferIds[EventSubcategoryPair(eventOffers.first().eventId, subcategoryId)] =
                eventOffers.map { it.providerOfferId }
            // Offers whose event is not stored are dropped by setOffer, even though their ids are
            // already listed above.
            eventOffers.forEach { setOffer(it) }
        }
    }

    protected fun removeLeague(pair: LeagueSubcategoryPair) {
        // Removes the league and the offer id lists of its events in that subcategory. The offers
        // and outcomes themselves stay in their maps.
        leagueSubcategories.remove(pair)?.eventOffers?.forEach { eventId ->
            eventOfferIds.remove(EventSubcategoryPair(eventId, pair.subcategoryId))
        }
    }

    private fun setOffer(offer: ApiOffer) {
        // Each outcome is built from its event, so an offer with no stored event is dropped
        // together with all its outcomes.
        val event = events[offer.eventId] ?: return
        offers[offer.providerOfferId] = OfferFlat.fromApi(offer)
        // Outcomes without a provider id are skipped; the others replace any earlier entry with
        // the same id.
        offer.outcomes.orEmpty().forEach { outcome ->
            outcome.providerOutcomeId?.let { outcomes[it] = Outcome.fromApi(outcome, offer, event, playerImageProvider) }
        }
    }

    /**
     * Rebuilds the sports from the stored data and emits them, with [state] as the load state.
     */
    protected fun buildAndEmit(
        state: RepositoryState = RepositoryState.Success,
        @Suppress("UNUSED_PARAMETER") coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ) {
        // Building inside the lock stops the channel updates, which take the same lock, from
        // changing the maps while a build reads them.
        synchronized(this) {
            // A copy, so later changes to the mutable map do not show up in the published value.
            subcategoryStateFlow.value = mutableSubcategoryStateMap.toMap()
            mutableDataFlow.value = build()
            mutableDataStateFlow.value = state
        }
    }

    /**
     * Subcategory ids with no stored entry are dropped, and each sport's subcategories are keyed
     * by subcategory id.
     */
    private fun build(): Map<String, SportCategory> = sportCategories.mapValues { (displayGroupId, category) ->
        SportCategory(
            id = category.id,
            name = category.name,
            subcategories = category.subcategories.mapNotNull { sportSubcategories[SportSubcategoryPair(displayGroupId, it)] }
                .associate { subcategory -> subcategory.id to buildSubcategory(subcategory) },
        )
    }

    /**
     * A league lists only events that are stored. An event's offers are its offer ids in that
     * league's subcategory that resolve to stored offers, each built with the shared outcome map.
     */
    private fun buildSubcategory(subcategory: SportSubcategoryFlat) = SportSubcategory(
        displayGroupId = subcategory.displayGroupId,
        id = subcategory.id,
        name = subcategory.name,
        leagueSubcategories = subcategory.leagueSubcategories
            .mapNotNull { leagueSubcategories[LeagueSubcategoryPair(it, subcategory.id)] }
            .associate { league ->
                league.leagueId to LeagueSubcategory(
                    sportId = league.displayGroupId,
                    subcategoryId = league.subcategoryId,
                    leagueId = league.leagueId,
                    leagueName = league.leagueName,
                    subcategoryName = league.subcategoryName,
                    componentId = league.componentId,
                    eventOffers = league.eventOffers.mapNotNull { eventId ->
                        val event = events[eventId] ?: return@mapNotNull null
                        // Ids whose offer is no longer stored are skipped; for example, ids [a, b]
                        // with only a stored give one offer.
                        val eventOffers = eventOfferIds[EventSubcategoryPair(eventId, league.subcategoryId)].orEmpty()
                            .mapNotNull { offers[it] }
                            .associate { it.id to it.toOffer(outcomes) }
                        eventId to EventOffers(eventId, event, eventOffers)
                    }.toMap(),
                )
            },
        events = subcategory.events.mapNotNull { events[it] }.associateBy { it.eventId },
    )

    private fun updateOffers(update: List<ApiOffer>) {
        // Stores the offers under the lock and then rebuilds; buildAndEmit takes the lock again by
        // itself.
        synchronized(this) { update.forEach { setOffer(it) } }
        buildAndEmit()
    }

    /**
     * Adds and changes are handled alike, and markets without a provider offer id are skipped.
     */
    private fun updateMarkets(update: NewMarketUpdate, subcategoryId: Int) {
        synchronized(this) {
            (update.add.orEmpty() + update.change.orEmpty()).forEach { market ->
                val id = market.providerOfferId ?: return@forEach
                // Read before setOffer runs, so a market new to this repository is still
                // recognised as new after setOffer has stored it.
                val known = offers[id]
                if (known == null) {
                    // A market not seen before joins its event's offers in the subscribed subcategory, and the
                    // event joins its league's there.
                    val eventId = market.eventId.orEmpty()
                    val pair = EventSubcategoryPair(eventId, subcategoryId)
                    // The new id goes after the event's existing offer ids in the subscribed
                    // subcategory.
                    eventOfferIds[pair] = eventOfferIds[pair].orEmpty() + id
                    val league = LeagueSubcategoryPair(market.eventGroupId, subcategoryId)
                    // The event joins its league only when the league is stored and does not list
                    // the event yet; an unstored league is left as it is.
                    leagueSubcategories[league]?.takeIf { eventId !in it.eventOffers }
                        ?.let { leagueSubcategories[league] = it.copy(eventOffers = it.eventOffers + eventId) }
                }
                // Stores the market's outcomes, with their odds, as a loaded offer's; a known offer keeps its merge.
                setOffer(market.toBetOffers(market.eventGroupId))
                // A known offer is merged with the market. A new one keeps what setOffer stored;
                // if setOffer dropped it because its event is unknown, it is built from the market
                // alone.
                offers[id] = known?.copyWith(market) ?: offers[id] ?: market.toOfferFlat()
            }
            // Removed ids leave only the offers map; their outcomes and offer id lists remain, and
            // a build skips ids that have no offer.
            update.remove.orEmpty().forEach { offers.remove(it) }
        }
        buildAndEmit()
    }

    /**
     * Each event in the list replaces any stored event with the same id.
     */
    private fun updateEvents(update: List<ApiEvent>) {
        synchronized(this) { update.forEach { setEvent(it) } }
        buildAndEmit()
    }

    private fun updateEvents(update: NewEventUpdate) {
        synchronized(this) {
            // Added events are converted and then stored in the same way as loaded ones.
            update.add?.events.orEmpty().forEach { setEvent(it.toApiEvent()) }
            update.change?.events.orEmpty().forEach { longshotEvent ->
                val id = longshotEvent.eventId ?: return@forEach
                // Changes merge only into stored events; a change for an unknown event is ignored.
                events[id]?.let { events[id] = it.copyWith(longshotEvent) }
            }
            // Removed events disappear from builds, since leagues list only events that are
            // stored.
            update.remove?.events.orEmpty().forEach { events.remove(it) }
        }
        buildAndEmit()
    }
}
