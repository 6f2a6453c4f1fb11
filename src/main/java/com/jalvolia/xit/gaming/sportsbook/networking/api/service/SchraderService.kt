/*
 * Declares Retrofit search endpoints whose v1 and v2 forms take the same parameters and return the
 * same GetSearchResultsResponse wrapped in NetworkResultWithError with ErrorStatus. A full search
 * returns every tab; getTab and getEntity narrow to one tab or one section, and the more and
 * view-more calls page a section onward with the cursor from an earlier response. Only
 * getRecommendations uses the plain NetworkResult wrapper and takes no input.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.service

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.networking.calladapter.NetworkResultWithError
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ErrorStatus
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.GetRecommendationsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.GetSearchResultsResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Search: results by tab (sport) and entity (section), more results of a section, and the
 * landing page's recommendations. Each search call has a V2 form on the v2 path.
 */
interface SchraderService {

    /**
     * The two forms differ only in the path prefix, so switching versions needs no change to the
     * arguments.
     */
    @GET("v1/search")
    suspend fun getSearchResults(
        @Query("query") searchText: String,
    ): NetworkResultWithError<@JvmSuppressWildcards GetSearchResultsResponse, @JvmSuppressWildcards ErrorStatus>

    @GET("v2/search")
    suspend fun getSearchResultsV2(
        @Query("query") searchText: String,
    ): NetworkResultWithError<@JvmSuppressWildcards GetSearchResultsResponse, @JvmSuppressWildcards ErrorStatus>

    /**
     * The cursor comes from a section's nextCursor. Retrofit sends a Set as one parameter per
     * element, so ids m1 and m2 become existingMarketIds=m1&existingMarketIds=m2, and an empty set
     * sends none.
     */
    @GET("v1/search/more")
    suspend fun getMoreSearchResults(
        @Query("query") searchText: String,
        @Query("cursor") cursor: String,
        @Query("entity") entity: String,
        @Query("existingMarketIds") existingMarketIds: Set<String>,
    ): NetworkResultWithError<@JvmSuppressWildcards GetSearchResultsResponse, @JvmSuppressWildcards ErrorStatus>

    @GET("v2/search/more")
    suspend fun getMoreSearchResultsV2(
        @Query("query") searchText: String,
        @Query("cursor") cursor: String,
        @Query("entity") entity: String,
        @Query("existingMarketIds") existingMarketIds: Set<String>,
    ): NetworkResultWithError<@JvmSuppressWildcards GetSearchResultsResponse, @JvmSuppressWildcards ErrorStatus>

    /**
     * Returns the same response shape as a full search, carrying the tab named by tabId.
     */
    @GET("v1/search/tab")
    suspend fun getTab(
        @Query("tabId") tabId: String,
        @Query("query") searchText: String,
    ): NetworkResultWithError<@JvmSuppressWildcards GetSearchResultsResponse, @JvmSuppressWildcards ErrorStatus>

    @GET("v2/search/tab")
    suspend fun getTabV2(
        @Query("tabId") tabId: String,
        @Query("query") searchText: String,
    ): NetworkResultWithError<@JvmSuppressWildcards GetSearchResultsResponse, @JvmSuppressWildcards ErrorStatus>

    /**
     * Adds an entity to the tab query to narrow the reply to that section while keeping the
     * full-search response shape.
     */
    @GET("v1/search/entity")
    suspend fun getEntity(
        @Query("tabId") tabId: String,
        @Query("query") searchText: String,
        @Query("entity") entity: String,
    ): NetworkResultWithError<@JvmSuppressWildcards GetSearchResultsResponse, @JvmSuppressWildcards ErrorStatus>

    @GET("v2/search/entity")
    suspend fun getEntityV2(
        @Query("tabId") tabId: String,
        @Query("query") searchText: String,
        @Query("entity") entity: String,
    ): NetworkResultWithError<@JvmSuppressWildcards GetSearchResultsResponse, @JvmSuppressWildcards ErrorStatus>

    /**
     * Pages one league's results in a sport tab: eventGroupId picks the league, cursor continues
     * from an earlier page, and existingEntities expands to one query parameter per element like
     * existingMarketIds above.
     */
    @GET("v1/search/sport/more")
    suspend fun getSportViewMore(
        @Query("tabId") tabId: String,
        @Query("query") searchText: String,
        @Query("entity") entity: String,
        @Query("eventGroupId") eventGroupId: String,
        @Query("cursor") cursor: String,
        @Query("existingEntities") existingEntities: Set<String>,
    ): NetworkResultWithError<@JvmSuppressWildcards GetSearchResultsResponse, @JvmSuppressWildcards ErrorStatus>

    @GET("v2/search/sport/more")
    suspend fun getSportViewMoreV2(
        @Query("tabId") tabId: String,
        @Query("query") searchText: String,
        @Query("entity") entity: String,
        @Query("eventGroupId") eventGroupId: String,
        @Query("cursor") cursor: String,
        @Query("existingEntities") existingEntities: Set<String>,
    ): NetworkResultWithError<@JvmSuppressWildcards GetSearchResultsResponse, @JvmSuppressWildcards ErrorStatus>

    /**
     * Unlike the sport view, this takes no league id and no set of existing entities, only the
     * cursor.
     */
    @GET("v1/search/leagues/more")
    suspend fun getLeaguesViewMore(
        @Query("tabId") tabId: String,
        @Query("query") searchText: String,
        @Query("entity") entity: String,
        @Query("cursor") cursor: String,
    ): NetworkResultWithError<@JvmSuppressWildcards GetSearchResultsResponse, @JvmSuppressWildcards ErrorStatus>

    @GET("v2/search/leagues/more")
    suspend fun getLeaguesViewMoreV2(
        @Query("tabId") tabId: String,
        @Query("query") searchText: String,
        @Query("entity") entity: String,
        @Query("cursor") cursor: String,
    ): NetworkResultWithError<@JvmSuppressWildcards GetSearchResultsResponse, @JvmSuppressWildcards ErrorStatus>

    /**
     * Takes no parameters, so the recommendations do not depend on any search text.
     */
    @GET("v1/recommendations")
    suspend fun getRecommendations(): NetworkResult<@JvmSuppressWildcards GetRecommendationsResponse>
}
