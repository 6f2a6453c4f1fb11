package com.jalvolia.xit.gaming.sportsbook.redux.searchpage

import com.jalvolia.longshot.contract.sportsdata.entities.LongshotEvent
import com.jalvolia.longshot.contract.sportsdata.entities.LongshotMarket
import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.GetRecommendationsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.GetSearchResultsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.SchraderError
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.SchraderLink
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.SchraderPlayer
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigationAction
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchSubcategoryDomain
import com.jalvolia.xit.gaming.sportsbook.routing.DeeplinkBuilder
import com.jalvolia.xit.gaming.sportsbook.util.MarketsStateUtil

sealed class SearchPageAction : Action {

    /**
     * These link actions extend NavigationAction, which lives in another package, so they cannot
     * be subtypes of this sealed class. A `when` over SearchPageAction subtypes never reaches
     * them.
     */
    class OpenPlayerLink(val schraderPlayer: SchraderPlayer): NavigationAction(DeeplinkBuilder.forPlayer(schraderPlayer.playerId))

    class OpenLeagueLink(val leagueName: String, val leagueId: String, val sportId: String): NavigationAction(
        DeeplinkBuilder.forLeague(sportId, leagueId))

    class OpenTeamLink(val teamId: String): NavigationAction(DeeplinkBuilder.forTeam(teamId))

    /**
     * A null link becomes an empty deeplink string, so this action is always built, even when the
     * link has no target.
     */
    class OpenNavigationLink(val schraderLink: SchraderLink): NavigationAction(schraderLink.link ?: "")

    object TapBackButton: SearchPageAction()

    object OnResumed: SearchPageAction()

    object OnPaused: SearchPageAction()

    /**
     * isUserInitiated is carried over to LoadedSearchResults, so a response can be traced back to
     * how its search was started.
     */
    data class LoadSearchResults(val searchText: String, val isUserInitiated: Boolean) : SearchPageAction()

    data class SaveSearchText(val searchText: String) : SearchPageAction()

    object LoadRecommendations: SearchPageAction()

    object ClearAllRecentSearches: SearchPageAction()

    data class RemoveRecentSearch(val index: Int): SearchPageAction()

    /**
     * This interface lets every text-changing action be handled through one case that reads
     * searchText.
     */
    sealed interface UpdatesSearchText {
        val searchText: String
    }

    /**
     * Clearing is modelled as a text update whose text is always empty.
     */
    object ClearSearchText : SearchPageAction(), SearchPageAction.UpdatesSearchText {
        override val searchText: String
            get() = ""
    }

    object OnSearch : SearchPageAction()

    data class RefreshSportTab(val primaryTabId: String) : SearchPageAction()
    data class RefreshSecondaryTab(val primaryTabId: String, val secondaryTabId: String) : SearchPageAction()
    data class LoadTab(val primaryTabId: String) : SearchPageAction()
    data class LoadEntity(
        val primaryTabId: String,
        val secondaryTabId: String,
    ) : SearchPageAction()

    /**
     * Response and error both default to null, so a receiver must cope with either, both or
     * neither being set.
     */
    data class LoadedTab(
        val primaryTabId: String,
        val response: GetSearchResultsResponse? = null,
        val error: Throwable? = null,
    ) : SearchPageAction()

    /**
     * Unlike the other loaded actions, error is required here, so a SchraderError must be supplied
     * even when a response is present.
     */
    data class LoadedEntity(
        val primaryTabId: String,
        val secondaryTabId: String,
        val response: GetSearchResultsResponse? = null,
        val error: SchraderError,
    ) : SearchPageAction()

    data class UpdateSearchText(override val searchText: String) : SearchPageAction(),
        UpdatesSearchText
    data class SelectRecentSearchText(override val searchText: String) : SearchPageAction(),
        UpdatesSearchText

    data class SelectTrendingSearchText(override val searchText: String) : SearchPageAction(),
        UpdatesSearchText

    data class UpdateReceived(
        val update: MarketsState,
        val domain: SearchSubcategoryDomain,
    ) : SearchPageAction()

    data class TabUpdateReceived(
        val update: MarketsState,
        val secondaryTabId: String,
        val sectionId: String,
    ) : SearchPageAction() {
        companion object {
            /**
             * The merge runs here, when the action is built, so the action carries the result of
             * MarketsStateUtil.handleUpdates rather than the raw lists. The result depends on the
             * marketsState passed in, so passing an outdated state produces an outdated update.
             */
            fun fromData(
                addMarkets: List<LongshotMarket>? = null,
                changeMarkets: List<LongshotMarket>? = null,
                removeMarkets: List<String>? = null,
                addEvents: List<LongshotEvent>? = null,
                changeEvents: List<LongshotEvent>? = null,
                removeEvents: List<String>? = null,
                secondaryTabId: String,
                sectionId: String,
                marketsState: MarketsState,
            ): TabUpdateReceived {
                val updatedMarketsState = MarketsStateUtil.toUpdate(
                    marketsState = marketsState,
                    addedMarkets = addMarkets,
                    changedMarkets = changeMarkets,
                    removedMarkets = removeMarkets,
                    addedEvents = addEvents,
                    changedEvents = changeEvents,
                    removedEvents = removeEvents,
                )
                return TabUpdateReceived(
                    update = updatedMarketsState,
                    secondaryTabId = secondaryTabId,
                    sectionId = sectionId,
                )
            }
        }
    }

    /**
     * The cursor and entity select the next page for one entity, and existingMarketIds travels
     * with the request.
     */
    data class LoadMoreSearchResults(
        val searchText: String,
        val cursor: String,
        val entity: String,
        val existingMarketIds: Set<String>,
    ) : SearchPageAction()

    data class LoadedSearchResults(
        val searchId: String?,
        val isUserInitiated: Boolean,
        val response: GetSearchResultsResponse? = null,
        val error: Throwable? = null,
    ) : SearchPageAction()

    data class LoadedMoreSearchResults(
        val entity: String,
        val response: GetSearchResultsResponse? = null,
        val error: Throwable? = null,
    ) : SearchPageAction()

    data class LoadedRecommendations(
        val leagueMetadataMap: LeagueMetadataMap?,
        val response: GetRecommendationsResponse? = null,
        val error: Throwable? = null,
    ) : SearchPageAction()

    data class LoadedRecentSearches(
        val recentSearches: List<String>
    ) : SearchPageAction()

    /**
     * This carries the current cursor and the entities already shown, together with the tab and
     * event group ids that SportViewMoreResponse echoes back.
     */
    data class SportSectionViewMore(
        val primaryTabId: String,
        val secondaryTabId: String,
        val eventGroupId: String,
        val cursor: String,
        val existingEntities: Set<String>,
    ): SearchPageAction()

    data class SportViewMoreResponse(
        val primaryTabId: String,
        val secondaryTabId: String,
        val eventGroupId: String,
        val response: GetSearchResultsResponse? = null,
        val error: Throwable? = null,
    ) : SearchPageAction()

    data class LeaguesSectionViewMore(
        val primaryTabId: String,
        val secondaryTabId: String,
        val cursor: String,
    ): SearchPageAction()

    data class LeaguesViewMoreResponse(
        val primaryTabId: String,
        val secondaryTabId: String,
        val response: GetSearchResultsResponse? = null,
        val error: Throwable? = null,
    ) : SearchPageAction()

    data class TopDomainViewMore(val domain: SearchSubcategoryDomain) : SearchPageAction()
}
