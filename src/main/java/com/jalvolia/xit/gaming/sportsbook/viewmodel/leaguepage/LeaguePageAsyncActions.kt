/*
 * Defines the league page's Redux actions as one sealed set. Load* actions carry the ids and
 * options for a fetch. Loaded* actions carry the outcome as a nullable response and a nullable
 * error. UpdateReceived and PrePackUpdateReceived wrap incoming market and pre-pack updates.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.model.LeagueNavigation
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.livestream.IMGAuthTokenResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata.PrePacksInitialDataResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata.PrePacksResponse
import com.jalvolia.xit.gaming.sportsbook.repository.markets.MarketsActions

/**
 * Being sealed, a `when` over these actions can be exhaustive, so adding a case forces every such
 * `when` to handle it.
 */
sealed interface LeaguePageAsyncActions : Action {
    /**
     * Only leagueId is required; isRefresh defaults to false and deepLinkSubcategory to null.
     */
    data class LoadLeague(
        val leagueId: String,
        val isRefresh: Boolean = false,
        val deepLinkSubcategory: DeepLinkSubcategory? = null,
    ) : LeaguePageAsyncActions

    data class LoadCategory(
        val leagueId: String,
        val categoryId: Int,
        val isRefresh: Boolean = false,
    ) : LeaguePageAsyncActions

    data class LoadSubcategory(
        val leagueId: String,
        val categoryId: Int,
        val subcategoryId: Int,
        val isRefresh: Boolean = false,
    ) : LeaguePageAsyncActions

    object LoadImgAuthToken : LeaguePageAsyncActions

    /**
     * Both odds bounds may be null to leave that side of the range open; resetFilterSelection
     * defaults to false.
     */
    data class LoadPrePacks(
        val leagueId: String,
        val minAmericanOdds: Int? = null,
        val maxAmericanOdds: Int? = null,
        val resetFilterSelection: Boolean = false,
    ) : LeaguePageAsyncActions

    data class LoadOtherLeagues(
        val sportId: String,
    ) : LeaguePageAsyncActions

    data class UpdateReceived(
        val update: MarketsActions.Update,
    ) : LeaguePageAsyncActions

    /**
     * The response, error and metadata map are all nullable and nothing in the type ties them
     * together, so a handler has to check each one.
     */
    data class LoadedLeague(
        val leagueId: String,
        val leagueMetadataMap: LeagueMetadataMap?,
        val response: MarketsResponse?,
        val error: LeaguePageApiError?,
    ) : LeaguePageAsyncActions

    data class LoadedCategory(
        val categoryId: Int,
        val response: MarketsResponse?,
        val error: LeaguePageApiError?,
    ) : LeaguePageAsyncActions

    data class LoadedSubcategory(
        val categoryId: Int,
        val subcategoryId: Int,
        val response: MarketsResponse?,
        val error: LeaguePageApiError?,
    ) : LeaguePageAsyncActions

    data class LoadedImgAuthToken(
        val response: IMGAuthTokenResponse?,
        val error: LeaguePageApiError?
    ) : LeaguePageAsyncActions

    data class LoadedPrePacks(
        val response: PrePacksResponse?,
        val includeFilters: Boolean,
        val error: LeaguePageApiError?,
    ) : LeaguePageAsyncActions

    /**
     * Unlike the other results, this one has no error field; regions defaults to an empty list and
     * filtersSelectedLeague to false.
     */
    data class LoadedOtherLeagues(
        val leagues: List<LeagueNavigation>,
        val regions: List<LeagueNavigation> = emptyList(),
        val filtersSelectedLeague: Boolean = false,
    ) : LeaguePageAsyncActions

    /**
     * The update itself is nullable, so handlers must accept an action with no data.
     */
    data class PrePackUpdateReceived(
        val update: PrePacksInitialDataResponse?,
    ) : LeaguePageAsyncActions
}
