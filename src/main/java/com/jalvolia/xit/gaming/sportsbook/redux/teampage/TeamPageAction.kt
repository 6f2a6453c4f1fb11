/*
 * Defines every action the team page store can receive: app pause and resume, whole-page loading,
 * and one group per tab (info/news, roster, odds, player stats). Each tab's load request extends
 * LoadTabAction, and its matching Loaded action carries an optional error plus result fields that
 * default to null or empty. The navigation actions also implement DeeplinkAction and build their
 * link when they are constructed. UpdateSubcategory carries incremental event, offer and outcome
 * changes for one odds subcategory.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.core.redux.action.DeeplinkAction
import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadata
import com.jalvolia.xit.gaming.sportsbook.model.Outcome
import com.jalvolia.xit.gaming.sportsbook.model.flatten.OfferFlat
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout.WebSocketSubscriptionParameters
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.League
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.LeagueSeason
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.News
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Player
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Statistic
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.StatisticCategory
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Team
import com.jalvolia.xit.gaming.sportsbook.routing.DeeplinkBuilder

sealed class TeamPageAction : Action {
    // region Lifecycle Actions

    /** App has been paused/backgrounded */
    object OnPaused : TeamPageAction()

    /** App has been resumed/foregrounded */
    object OnResumed : TeamPageAction()

    // endregion

    // region Team Page Level

    abstract class LoadTabAction : TeamPageAction() {
        /**
         * Declared by LoadNews, LoadRoster, LoadOdds and LoadStats, each defaulting it to false,
         * so any tab load can be handled through this one supertype.
         */
        abstract val fromError: Boolean
    }

    object LoadPage : TeamPageAction()
    /**
     * Every field defaults to null, so LoadedPage() with no arguments carries neither an error nor
     * any team, league or metadata.
     */
    data class LoadedPage(
        val error: Throwable? = null,
        val team: Team? = null,
        val league: League? = null,
        val leagueMetadata: LeagueMetadata? = null
    ) :
        TeamPageAction()

    /** Load user's selected tab content */
    data class RefreshTab(val tab: TeamPageTab) : TeamPageAction()
    // endregion

    // region Info Tab
    data class LoadNews(override val fromError: Boolean = false) : LoadTabAction()
    data class LoadedNews(
        val error: Throwable? = null,
        val news: List<News> = emptyList(),
        val playersById: Map<String, Player> = emptyMap(),
        val source: String? = null
    ) : TeamPageAction()

    data class NavigateToEvent(val eventId: String, val sectionTitle: String) : TeamPageAction(), DeeplinkAction {
        /**
         * Computed once at construction from eventId alone; sectionTitle is excluded from the link
         * but still takes part in data class equality.
         */
        override val link: String = DeeplinkBuilder.forEventDetails(eventId)
    }

    data class NavigateToPlayer(val playerId: String, val playerName: String, val sectionTitle: String) :
        TeamPageAction(), DeeplinkAction {
        /**
         * Only playerId goes into the link; playerName and sectionTitle ride along as plain data.
         */
        override val link: String = DeeplinkBuilder.forPlayer(playerId)
    }

    data class NewsExpanded(val playerId: String, val playerName: String, val isExpanding: Boolean) : TeamPageAction()

    // endregion

    // region Roster Table

    data class LoadRoster(override val fromError: Boolean = false) : LoadTabAction()
    data class LoadedRoster(
        val error: Throwable? = null,
        val featuredPlayers: List<Player> = emptyList(),
        val players: List<Player> = emptyList()
    ) :
        TeamPageAction()

    // endregion

    // region Odds Tab
    data class LoadOdds(override val fromError: Boolean = false) : LoadTabAction()
    /**
     * All fields default to null or empty, so a failure can be reported as LoadedOdds(error = e)
     * without supplying any odds, players or subscription parameters.
     */
    data class LoadedOdds(
        val error: Throwable? = null,
        val featuredEventId: String? = null,
        val oddsData: Map<TeamSubcategoryDomain, TeamSubcategoryData> = emptyMap(),
        val playersData: List<Player> = emptyList(),
        val subscriptionParameters: Map<Int, WebSocketSubscriptionParameters> = emptyMap()
    ) :
        TeamPageAction()

    data class ToggleSubcategory(
        val domain: TeamSubcategoryDomain,
        val subcategoryId: Int,
        val isExpanded: Boolean
    ) :
        TeamPageAction()

    data class ToggleViewMore(
        val domain: TeamSubcategoryDomain
    ) : TeamPageAction()

    /**
     * subcategoryId has no default and comes last, so a caller that leaves any of the lists at
     * their defaults must pass it by name.
     */
    data class UpdateSubcategory(
        val updatedEvents: List<Event> = emptyList(),
        val updatedOffers: List<OfferFlat> = emptyList(),
        val updatedOutcomes: List<Outcome> = emptyList(),
        val removedEvents: List<String> = emptyList(),
        val removedOffers: List<String> = emptyList(),
        val subcategoryId: Int
    ) : TeamPageAction() {
        /**
         * True only when all five lists are empty, and subcategoryId is ignored:
         * UpdateSubcategory(subcategoryId = 7) is empty, while adding removedOffers = listOf("a")
         * makes it non-empty.
         */
        fun isEmpty(): Boolean =
            updatedEvents.isEmpty() && updatedOffers.isEmpty() && updatedOutcomes.isEmpty()
                    && removedEvents.isEmpty() && removedOffers.isEmpty()
    }

    // endregion

    // region Player Stats Tab

    data class LoadStats(override val fromError: Boolean = false) : LoadTabAction()
    data class LoadedStats(
        val error: Throwable? = null,
        val categories: List<StatisticCategory> = emptyList(),
        val seasons: List<LeagueSeason> = emptyList(),
        val statistics: List<Statistic> = emptyList(),
        val categoryId: Int? = null,
        val seasonId: Int? = null
    ) : TeamPageAction()

    /**
     * Both ids are nullable and default to null, so LoadStatCategory() can be sent without
     * choosing a category or season.
     */
    data class LoadStatCategory(
        val categoryId: Int? = null,
        val seasonId: Int? = null
    ) : TeamPageAction()

    data class LoadedStatCategory(
        val error: Throwable? = null,
        val statistics: List<Statistic> = emptyList(),
    ) :
        TeamPageAction()

    /**
     * source defaults to TAB, so a plain tab tap only needs to pass the tab, and other entry
     * points name VIEW_FULL_ROSTER or EMPTY_STATE.
     */
    data class SelectTab(val tab: TeamPageTab, val source: TabSources = TabSources.TAB) : TeamPageAction()

    enum class TabSources() {
        TAB,
        VIEW_FULL_ROSTER,
        EMPTY_STATE
    }

    data class NavigateToLeague(val sportId: String, val leagueId: String) : TeamPageAction(),
        DeeplinkAction {
        /**
         * Built at construction from both sportId and leagueId, in that order.
         */
        override val link: String = DeeplinkBuilder.forLeague(sportId, leagueId)
    }

    /**
     * Carries both the id and the display name, so a handler receiving it gets both values from
     * this one action.
     */
    data class SelectStatCategory(val selectedCategoryId: Int, val selectedCategoryName: String) :
        TeamPageAction()

    data class SelectStatSeason(val selectedSeasonId: Int, val selectedSeasonName: String) :
        TeamPageAction()

    // endregion
}
