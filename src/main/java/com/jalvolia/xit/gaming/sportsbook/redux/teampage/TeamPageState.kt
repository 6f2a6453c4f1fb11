/*
 * Holds one team page's immutable state, built around a required team id. Every other field has a
 * default, so a fresh page starts with its tab flags off, empty URLs, the odds tab selected and no
 * data. Every loading state starts in Loading, except stats, which starts in its own tab-loading
 * state. Separate reducers for the page, odds, roster and news each copy their own fields, but
 * both the odds and roster reducers write featuredPlayers. Odds data is kept flat in maps keyed by
 * id, with each section's subcategories pointing into them. isRefreshing holds one pull-to-refresh
 * flag per tab, and timeBackgrounded stays null until the page is paused.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage

import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadata
import com.jalvolia.xit.gaming.sportsbook.model.Outcome
import com.jalvolia.xit.gaming.sportsbook.model.flatten.EventGroupSubcategoryFlat
import com.jalvolia.xit.gaming.sportsbook.model.flatten.OfferFlat
import com.jalvolia.xit.gaming.sportsbook.model.players.PlayerCardModel
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout.WebSocketSubscriptionParameters
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.League
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.LeagueSeason
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.News
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Player
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Statistic
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.StatisticCategory
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Team

/**
 * State of one team page: the flags and URLs the view model reads once, the team and its league,
 * the selected tab, and each tab's data with its own loading state.
 */
data class TeamPageState(
    val teamId: Int,
    val playerBaseUrl: String = "",
    val isRosterTabEnabled: Boolean = false,
    val isStatsTabEnabled: Boolean = false,
    val isNewsTabEnabled: Boolean = false,
    val isMatchTrackerEnabled: Boolean = false,
    val baseDomain: String = "",
    val pageLoadingState: RepositoryState = RepositoryState.Loading,
    val team: Team? = null,
    val league: League? = null,
    val leagueMetadata: LeagueMetadata? = null,
    val selectedTab: TeamPageTab = TeamPageTab.TeamOdds,
    val isRefreshing: Map<TeamPageTab, Boolean> = emptyMap(),
    val timeBackgrounded: Long? = null,
    // Odds tab
    val oddsLoadingState: RepositoryState = RepositoryState.Loading,
    val featuredEventId: String? = null,
    val subcategories: Map<TeamSubcategoryDomain, List<EventGroupSubcategoryFlat>> = emptyMap(),
    val events: Map<String, Event> = emptyMap(),
    val offers: Map<String, OfferFlat> = emptyMap(),
    val outcomes: Map<String, Outcome> = emptyMap(),
    val subscriptionParameters: Map<Int, WebSocketSubscriptionParameters> = emptyMap(),
    val viewMore: Map<TeamSubcategoryDomain, Boolean> = emptyMap(),
    val featuredPlayers: List<PlayerCardModel> = emptyList(),
    // Roster tab
    val rosterLoadingState: RepositoryState = RepositoryState.Loading,
    val players: List<PlayerCardModel> = emptyList(),
    // Stats tab
    val statsLoadingState: StatLoadingState = StatLoadingState.TabLoading,
    val statCategories: List<StatisticCategory> = emptyList(),
    val statSeasons: List<LeagueSeason> = emptyList(),
    val statistics: List<Statistic> = emptyList(),
    val selectedStatCategoryId: Int? = null,
    val selectedStatSeasonId: Int? = null,
    // News tab
    val newsLoadingState: RepositoryState = RepositoryState.Loading,
    val news: List<News> = emptyList(),
    val playersById: Map<String, Player> = emptyMap(),
    val newsSource: String? = null,
) {
    // Selectors over the whole state, typed as state-to-value functions so callers can pass them
    // wherever such a function is wanted.
    companion object {
        /**
         * Each selector returns a stored flag as it is; nothing is derived from other fields.
         */
        val selectRosterEnabled: (TeamPageState) -> Boolean = { it.isRosterTabEnabled }
        val selectStatsEnabled: (TeamPageState) -> Boolean = { it.isStatsTabEnabled }
        val selectNewsEnabled: (TeamPageState) -> Boolean = { it.isNewsTabEnabled }
    }
}
