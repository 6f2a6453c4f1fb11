/*
 * Declares Retrofit endpoints under betoffers/v1 whose paths are built from the constants in the
 * companion. Three kinds of return appear: getEvent and getDisplayGroupEventGroups use
 * NetworkResult, the four WithErrorHandling calls use NetworkResultWithError typed with
 * ErrorStatus, and getDisplayGroup and getSubcategory return the bare body. The WithErrorHandling
 * paths nest, each adding segments to the one before, so a caller supplies type, group,
 * subcategory and event group in that order.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.service

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.networking.calladapter.NetworkResultWithError
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.BetOffersWidgetsRequest
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.BetOffersWidgetsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.DisplayGroupInfosResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.DisplayGroupResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ErrorStatus
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.EventResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.FeaturedDisplayGroupResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.FeaturedDisplayGroupsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Bet offers: an event with its markets, the leagues of a sport, and the live and game-lines
 * display groups (type, group and subcategory path parts come from DisplayGroupRequestType).
 */
interface LiveBetOffersService {

    @GET("betoffers/v1/events/{${EVENT_ID}}")
    suspend fun getEvent(
        @Path(EVENT_ID) eventId: String,
    ): NetworkResult<@JvmSuppressWildcards EventResponse>

    /**
     * The argument is named sportId but fills the display_group_id segment, so a sport is
     * addressed by its display group id here.
     */
    @GET("betoffers/v1/displaygroups/{${DISPLAY_GROUP_ID}}/eventgroups")
    suspend fun getDisplayGroupEventGroups(
        @Path(DISPLAY_GROUP_ID) sportId: String,
    ): NetworkResult<@JvmSuppressWildcards DisplayGroupInfosResponse>

    /**
     * With a bare return type on a suspend function, Retrofit throws an HttpException for a
     * non-2xx reply and lets I/O failures propagate, so callers need their own try/catch.
     */
    @GET("betoffers/v1/displaygroups/{${DISPLAY_GROUP_ID}}")
    suspend fun getDisplayGroup(
        @Path(DISPLAY_GROUP_ID) displayGroupId: String,
    ): DisplayGroupResponse

    /**
     * Posts a BetOffersWidgetsRequest as the body to the widgets endpoint and, like
     * getDisplayGroup, throws on failure instead of returning a wrapper.
     */
    @POST("betoffers/v1/widgets")
    suspend fun getSubcategory(
        @Body request: BetOffersWidgetsRequest,
    ): BetOffersWidgetsResponse

    @GET("betoffers/v1/{${TYPE}}/displaygroups")
    suspend fun getDisplayGroupsWithErrorHandling(
        @Path(TYPE) type: String,
    ): NetworkResultWithError<@JvmSuppressWildcards FeaturedDisplayGroupsResponse, @JvmSuppressWildcards ErrorStatus>

    @GET("betoffers/v1/{${TYPE}}/{${GROUP_TYPE}}/{${DISPLAY_GROUP_ID}}")
    suspend fun getSportCategoryWithErrorHandling(
        @Path(TYPE) type: String,
        @Path(GROUP_TYPE) groupType: String,
        @Path(DISPLAY_GROUP_ID) id: String,
    ): NetworkResultWithError<@JvmSuppressWildcards FeaturedDisplayGroupResponse, @JvmSuppressWildcards ErrorStatus>

    @GET("betoffers/v1/{${TYPE}}/{${GROUP_TYPE}}/{${DISPLAY_GROUP_ID}}/{${SUB_TYPE}}/{${SUBCATEGORY_ID}}")
    suspend fun getSportSubcategoryWithErrorHandling(
        @Path(TYPE) type: String,
        @Path(GROUP_TYPE) groupType: String,
        @Path(DISPLAY_GROUP_ID) displayGroupId: String,
        @Path(SUB_TYPE) subType: String,
        @Path(SUBCATEGORY_ID) subcategoryId: Int,
    ): NetworkResultWithError<@JvmSuppressWildcards FeaturedDisplayGroupResponse, @JvmSuppressWildcards ErrorStatus>

    /**
     * Example: arguments a, b, c, d, 3, e give betoffers/v1/a/b/c/d/3/eventgroups/e; the Int
     * subcategory id is written as its decimal string.
     */
    @GET("betoffers/v1/{${TYPE}}/{${GROUP_TYPE}}/{${DISPLAY_GROUP_ID}}/{${SUB_TYPE}}/{${SUBCATEGORY_ID}}/eventgroups/{${EVENT_GROUP_ID}}")
    suspend fun getEventGroupWithErrorHandling(
        @Path(TYPE) type: String,
        @Path(GROUP_TYPE) groupType: String,
        @Path(DISPLAY_GROUP_ID) displayGroupId: String,
        @Path(SUB_TYPE) subType: String,
        @Path(SUBCATEGORY_ID) subcategoryId: Int,
        @Path(EVENT_GROUP_ID) eventGroupId: String,
    ): NetworkResultWithError<@JvmSuppressWildcards FeaturedDisplayGroupResponse, @JvmSuppressWildcards ErrorStatus>

    companion object {
        private const val EVENT_ID = "event_id"
        private const val DISPLAY_GROUP_ID = "display_group_id"
        private const val EVENT_GROUP_ID = "event_group_id"
        private const val SUBCATEGORY_ID = "subcategory_id"
        private const val TYPE = "type"
        private const val GROUP_TYPE = "group_type"
        private const val SUB_TYPE = "sub_type"
    }
}
