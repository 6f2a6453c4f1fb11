package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.EventGroup
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.EventGroupInfo

/**
 * A section of search results: its name, order, whether it has results and the cursor of its
 * next page.
 */
sealed class EntityResult : HasSortOrder {
    abstract val name: String?
    abstract override val sortOrder: Int?
    abstract val hasResults: Boolean?
    abstract val nextCursor: String?
}

/** Upcoming events, one result per league. */
data class EventResults(
    override val name: String?,
    override val sortOrder: Int?,
    override val hasResults: Boolean?,
    override val nextCursor: String?,
    val results: List<EventResult>?,
) : EntityResult()

/** A league's events with their markets. */
data class EventResult(
    val events: EventGroup?,
    val maintainSelections: Boolean?,
    val nextCursor: String?,
)

/** Prop or outright markets, one result per league. */
data class MarketResults(
    override val name: String?,
    override val sortOrder: Int?,
    override val hasResults: Boolean?,
    override val nextCursor: String?,
    val results: List<MarketResult>?,
) : EntityResult()

/** A league's markets. */
data class MarketResult(
    val markets: EventGroup?,
    val maintainSelections: Boolean?,
    val nextCursor: String?,
)

/** Leagues, players and teams to navigate to. */
data class NavigationResults(
    override val name: String?,
    override val sortOrder: Int?,
    override val hasResults: Boolean?,
    override val nextCursor: String?,
    val results: List<NavigationResult>?,
) : EntityResult()

/** One navigation result: a league, a player or a team. */
data class NavigationResult(
    val league: EventGroupInfo?,
    val player: SchraderPlayer?,
    val team: SchraderTeam?,
)

/** Links to pages of the site. */
data class LinkResults(
    override val name: String?,
    override val sortOrder: Int?,
    override val hasResults: Boolean?,
    override val nextCursor: String?,
    val results: List<SchraderLink>?,
) : EntityResult()

/**
 * A section of the search page placed by its sort order (lowest first); results and market
 * sections sort together.
 */
interface HasSortOrder {
    val sortOrder: Int?
}
