/*
 * Reduces market data into an immutable MarketsState. Every function returns a new state built
 * with copy, and entity lists are merged by id through upsert. Whole responses go through combine,
 * while category and subcategory reloads first clear the matching markets with removeMarkets. Live
 * updates go through update, which Longshot updates reach via toUpdate after toMarket converts
 * their markets. Because toMarket reads existing markets, toUpdate and handleUpdates must receive
 * the state the update will be applied to.
 */
package com.jalvolia.xit.gaming.sportsbook.util

import com.jalvolia.longshot.contract.sportsdata.entities.LongshotEvent
import com.jalvolia.longshot.contract.sportsdata.entities.LongshotMarket
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Event
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Market
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Selection
import com.jalvolia.xit.gaming.sportsbook.pubsub.toApiEvent
import com.jalvolia.xit.gaming.sportsbook.pubsub.toBetOffers
import com.jalvolia.xit.gaming.sportsbook.repository.markets.MarketsActions

/**
 * Applies responses and live updates to a [MarketsState]. Entities are kept by id: a newer
 * entity replaces the one with the same id, and removing a market removes its selections.
 */
object MarketsStateUtil {

    /** Adds every response of [action] to [marketsState], in order. */
    fun combineMarketResponses(
        marketsState: MarketsState,
        action: MarketsActions.CombineMarketResponses,
    ): MarketsState = action.marketsResponses.orEmpty().fold(marketsState) { state, response ->
        state.combine(response)
    }

    /** The state of one response, replacing all earlier data. */
    fun setMarkets(action: MarketsActions.SetMarkets): MarketsState =
        action.marketsResponse?.let { MarketsState.default().combine(it) } ?: MarketsState.default()

    /** Replaces the markets of a category (of one league, when given) with the response's. */
    fun setCategory(marketsState: MarketsState, action: MarketsActions.SetCategory): MarketsState {
        // Subcategory ids are collected from both the state and the response, so markets under a
        // subcategory known only to the response are cleared too. For example, state subcategory
        // 10 and response subcategory 11, both in this category, clear the markets of both.
        val subcategoryIds = (marketsState.subcategories + action.marketsResponse?.subcategories.orEmpty())
            .filter { it.categoryId == action.categoryId }
            .map { it.id }
            .toSet()
        // Removal runs before combine, so markets of the category that are missing from the
        // response disappear. A null leagueId clears them across all leagues, and a null response
        // leaves the category empty.
        return marketsState
            .removeMarkets { it.subcategoryId in subcategoryIds && (action.leagueId == null || it.leagueId == action.leagueId) }
            .combine(action.marketsResponse)
    }

    /** Replaces the markets of a subcategory (of one league, when given) with the response's. */
    fun setSubcategory(marketsState: MarketsState, action: MarketsActions.SetSubcategory): MarketsState =
        marketsState
            .removeMarkets { it.subcategoryId == action.subcategoryId && (action.leagueId == null || it.leagueId == action.leagueId) }
            .combine(action.marketsResponse)

    /** Adds, changes and removes the entities of [update]. */
    fun update(marketsState: MarketsState, update: MarketsActions.Update): MarketsState {
        // A null id list counts as nothing to remove.
        val removedMarketIds = update.remove.marketIds.orEmpty().toSet()
        val removedEventIds = update.remove.eventIds.orEmpty().toSet()
        val removedLeagueIds = update.remove.leagueIds.orEmpty().toSet()
        val removedSelectionIds = update.remove.selectionIds.orEmpty().toSet()
        // Added and changed markets are merged before any removal. Changes follow adds in this
        // list and upsert keeps the last item per id, so a change wins over an add with the same
        // id.
        val markets = marketsState.markets
            .upsert(update.add.markets.orEmpty() + update.change.markets.orEmpty()) { it.id }
        // Taken from the merged markets, so markets added in this same update for a removed event
        // also lose their selections. For example, removing event E with markets M1 and M2 removes
        // every selection of M1 and M2.
        val eventMarketIds = markets.filter { it.eventId in removedEventIds }.map { it.id }.toSet()
        // Each list is upserted, then filtered, so an id that is both added and removed in one
        // update ends up removed. Removing a league drops only the league entry, and sports,
        // categories, subcategories and subscription partials are left as they were.
        return marketsState.copy(
            leagues = marketsState.leagues
                .upsert(update.add.leagues.orEmpty() + update.change.leagues.orEmpty()) { it.id }
                .filterNot { it.id in removedLeagueIds },
            events = marketsState.events
                .upsert(update.add.events.orEmpty() + update.change.events.orEmpty()) { it.id }
                .filterNot { it.id in removedEventIds },
            markets = markets
                .filterNot { it.id in removedMarketIds || it.eventId in removedEventIds },
            selections = marketsState.selections
                .upsert(update.add.selections.orEmpty() + update.change.selections.orEmpty()) { it.id }
                .filterNot { it.id in removedSelectionIds || it.marketId in removedMarketIds || it.marketId in eventMarketIds },
        )
    }

    /**
     * Applies a Longshot update: markets and events added, changed (by id) or removed (by id).
     */
    fun handleUpdates(
        marketsState: MarketsState,
        addedMarkets: List<LongshotMarket>?,
        changedMarkets: List<LongshotMarket>?,
        removedMarkets: List<String>?,
        addedEvents: List<LongshotEvent>? = null,
        changedEvents: List<LongshotEvent>? = null,
        removedEvents: List<String>? = null,
    ): MarketsState = update(
        marketsState,
        toUpdate(marketsState, addedMarkets, changedMarkets, removedMarkets, addedEvents, changedEvents, removedEvents),
    )

    /** The [MarketsActions.Update] of a Longshot update, for reducers that apply it themselves. */
    fun toUpdate(
        marketsState: MarketsState,
        addedMarkets: List<LongshotMarket>?,
        changedMarkets: List<LongshotMarket>?,
        removedMarkets: List<String>?,
        addedEvents: List<LongshotEvent>? = null,
        changedEvents: List<LongshotEvent>? = null,
        removedEvents: List<String>? = null,
    ): MarketsActions.Update {
        // Both lists are converted against marketsState, which supplies each market's existing
        // maintainSelections flag.
        val added = addedMarkets.orEmpty().map { it.toMarket(marketsState) }
        val changed = changedMarkets.orEmpty().map { it.toMarket(marketsState) }
        // League and selection removals are always null here, so selections go only when their
        // market or event is removed.
        return MarketsActions.Update(
            add = MarketsActions.Add(
                markets = added.map { it.first },
                events = addedEvents.orEmpty().map { Event.fromApiEvent(it.toApiEvent()) },
                leagues = null,
                selections = added.flatMap { it.second },
            ),
            change = MarketsActions.Change(
                markets = changed.map { it.first },
                events = changedEvents.orEmpty().map { Event.fromApiEvent(it.toApiEvent()) },
                leagues = null,
                selections = changed.flatMap { it.second },
            ),
            remove = MarketsActions.Remove(
                marketIds = removedMarkets,
                eventIds = removedEvents,
                leagueIds = null,
                selectionIds = null,
            ),
        )
    }

    /**
     * maintainSelections is taken from the state's market whose id equals the offer's
     * providerOfferId, and is false for a market not yet in the state. Unlabelled outcomes are
     * dropped before indexing, so labelled a, unlabelled, labelled b gives b index 1.
     */
    private fun LongshotMarket.toMarket(marketsState: MarketsState): Pair<Market, List<Selection>> {
        val apiOffer = toBetOffers(eventGroupId)
        val maintainSelections = marketsState.markets.firstOrNull { it.id == apiOffer.providerOfferId }?.maintainSelections ?: false
        val market = Market.fromApiOffer(apiOffer.offerSubcategoryId, apiOffer, maintainSelections)
        val selections = apiOffer.outcomes.orEmpty()
            .filter { it.label != null }
            .mapIndexed { index, outcome -> Selection.fromApiOutcome(outcome, apiOffer.dkPlayerId, index) }
        return market to selections
    }

    /**
     * Selections are dropped by market id, so no selection outlives its removed market.
     */
    private fun MarketsState.removeMarkets(predicate: (Market) -> Boolean): MarketsState {
        val removedIds = markets.filter(predicate).map { it.id }.toSet()
        return copy(
            markets = markets.filterNot { it.id in removedIds },
            selections = selections.filterNot { it.marketId in removedIds },
        )
    }

    /**
     * A null response returns the same state. subscriptionPartials are appended without
     * de-duplication, and the set gains the response's list. The set stays null only while it was
     * null and nothing is added: null plus an empty list stays null, but null plus [p] holds p.
     */
    private fun MarketsState.combine(response: MarketsResponse?): MarketsState {
        if (response == null) return this
        return copy(
            sports = sports.upsert(response.sports.orEmpty()) { it.id },
            leagues = leagues.upsert(response.leagues) { it.id },
            events = events.upsert(response.events) { it.id },
            markets = markets.upsert(response.markets) { it.id },
            selections = selections.upsert(response.selections) { it.id },
            categories = categories.upsert(response.categories.orEmpty()) { it.id },
            subcategories = subcategories.upsert(response.subcategories.orEmpty()) { it.id },
            subscriptionPartials = subscriptionPartials.orEmpty() + response.subscriptionPartials.orEmpty(),
            subscriptionPartialsSet = (subscriptionPartialsSet.orEmpty() + response.subscriptionPartialsList.orEmpty())
                .takeIf { it.isNotEmpty() || subscriptionPartialsSet != null },
        )
    }

    /** Replaces the items with the ids of [items] in place and appends the new ones. */
    private fun <T, K> List<T>.upsert(items: List<T>, id: (T) -> K): List<T> {
        // An empty batch returns the receiver itself, without copying.
        if (items.isEmpty()) return this
        // When items repeat an id, the last one is kept.
        val byId = items.associateBy(id)
        val existingIds = map(id).toSet()
        // Existing order is kept, with matches replaced in place and unknown ids appended. For
        // example, [A1, B1] upserted with [B2, C1] gives [A1, B2, C1].
        return map { byId[id(it)] ?: it } + byId.values.filter { id(it) !in existingIds }
    }
}
