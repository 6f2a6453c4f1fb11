/*
 * Turns league page load requests into service calls on the supplied coroutine scope and
 * dispatches each outcome back to the store as a matching Loaded action. Every action is first
 * passed to next, then matched. Each handler launches one coroutine, awaits its service call,
 * reduces the result to a response or null plus an optional LeaguePageApiError, and dispatches.
 * The LoadedLeague action the league handler sends passes back through this middleware, which then
 * hands the league name from state to setLeagueName. Store state is read inside coroutines, so it
 * reflects the moment the response arrives.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.leaguepage

import android.util.Log
import com.jalvolia.networking.calladapter.value
import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.init.PayTableProvider
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.model.LeagueNavigation
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.EventGroupInfo
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.FilterValue
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.livestream.IMGAuthTokenResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.League.Companion.containsTagOrDefault
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata.PrePacksResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LivestreamService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.PrePacksService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.StadiumService
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import com.jalvolia.xit.gaming.sportsbook.util.DataStorageManager
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.DeepLinkSubcategory
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageApiError
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageAsyncActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayAsyncActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The dependencies are captured once, and the returned curried function is the middleware. Actions
 * not matched below go on unchanged, with no extra work.
 */
fun createLeaguePageAsyncMiddleware(
    leagueMetadataRepository: LeagueMetadataRepository,
    liveBetOffersService: LiveBetOffersService,
    stadiumService: StadiumService,
    livestreamService: LivestreamService,
    prePacksService: PrePacksService,
    setLeagueName: (String) -> Unit,
    scope: CoroutineScope,
    dataStorageManager: DataStorageManager,
    payTableProvider: PayTableProvider,
): (Store<LeaguePageState>) -> ((Action) -> Unit) -> ((Action) -> Unit) = createMiddleware { store, next, action ->
    next(action)
    // Because next(action) runs before this when, reducers have already handled the action by the
    // time a handler starts or reads state. The Loaded actions dispatched by the handlers also
    // pass through here.
    when (action) {
        is LeaguePageAsyncActions.LoadLeague -> {
            handleLoadLeague(
                store = store,
                scope = scope,
                leagueMetadataRepository = leagueMetadataRepository,
                stadiumService = stadiumService,
                dataStorageManager = dataStorageManager,
                payTableProvider = payTableProvider,
                leagueId = action.leagueId,
                deepLinkSubcategory = action.deepLinkSubcategory,
            )
        }
        is LeaguePageAsyncActions.LoadCategory -> {
            handleLoadCategory(
                store = store,
                scope = scope,
                stadiumService = stadiumService,
                leagueId = action.leagueId,
                categoryId = action.categoryId,
            )
        }
        is LeaguePageAsyncActions.LoadSubcategory -> {
            handleLoadSubcategory(
                store = store,
                scope = scope,
                stadiumService = stadiumService,
                leagueId = action.leagueId,
                categoryId = action.categoryId,
                subcategoryId = action.subcategoryId,
            )
        }
        is LeaguePageAsyncActions.LoadPrePacks -> {
            handleLoadPrePacks(
                store = store,
                scope = scope,
                prePacksService = prePacksService,
                leagueId = action.leagueId,
                minAmericanOdds = action.minAmericanOdds,
                maxAmericanOdds = action.maxAmericanOdds,
            )
        }
        is LeaguePageAsyncActions.LoadOtherLeagues -> {
            handleLoadOtherLeagues(
                store = store,
                scope = scope,
                liveBetOffersService = liveBetOffersService,
                sportId = action.sportId,
            )
        }
        is LeaguePageAsyncActions.LoadedLeague -> {
            // This reads state after the reducer has seen this LoadedLeague. A null store, state
            // or name sends an empty string, so the callback always gets a value.
            store?.state?.leagueName?.let { leagueName ->
                setLeagueName(leagueName)
            } ?: run {
                setLeagueName("")
            }
        }
        is LeaguePageAsyncActions.LoadImgAuthToken -> {
            handleLoadImgAuthToken(
                store = store,
                scope = scope,
                livestreamService = livestreamService,
            )
        }
    }
}

/**
 * The league request and the metadata request run in one coroutine. Dispatches go in a fixed
 * order: an optional LoadedPayTable, then LoadedLeague, then an optional SelectSubcategory, and
 * last ShowProgressiveParlayNewBadge.
 */
private fun handleLoadLeague(
    store: Store<LeaguePageState>,
    scope: CoroutineScope,
    leagueMetadataRepository: LeagueMetadataRepository,
    stadiumService: StadiumService,
    dataStorageManager: DataStorageManager,
    payTableProvider: PayTableProvider,
    leagueId: String,
    deepLinkSubcategory: DeepLinkSubcategory?,
) {
    scope.launch {
        var leagueMetadataMap: LeagueMetadataMap? = null
        // Metadata is fetched in parallel with the league; a failure only leaves it null
        val leagueMetadataMapDeferred = async {
            try {
                // This writes the variable captured by the outer coroutine. It is read only after
                // the await below, so it is never read mid-write.
                leagueMetadataMap = leagueMetadataRepository.getLeagueMetadataMap()
            } catch (exception: Exception) {
                Log.e("DkstaticService", "Logos call failed: ${exception.message ?: ""}")
            }
        }

        val response = stadiumService.getLeague(eventGroupId = leagueId)
        // Without this await, LoadedLeague could be built before the metadata assignment and carry
        // null even when the metadata call succeeds. A metadata failure was already caught and
        // logged, so this await leaves the variable null instead of throwing.
        leagueMetadataMapDeferred.await()

        // An exception and an HTTP error each add one to the count, and only the HTTP error sets a
        // code. For example, an exception alone gives count 1 and code null. An HTTP 500 gives
        // count 1 and code 500.
        var nNetworkErrors = 0
        var errorCode: Int? = null
        var marketsResponse: MarketsResponse? = null
        if (response.isSuccess()) {
            marketsResponse = response.value
        }
        if (response.exceptionOrNull() != null) nNetworkErrors++
        response.httpErrorOrNull()?.let {
            errorCode = it
            nNetworkErrors++
        }

        // The pay table is requested only when the feature flag is on and the first league in the
        // response passes the "ProgressiveParlayEligible" tag check. A null pay table dispatches
        // nothing. This step runs before LoadedLeague is dispatched.
        if (store.state.featureFlagState.isProgressiveParlayPayTableEnabled) {
            val league = marketsResponse?.leagues?.firstOrNull()
            if (league.containsTagOrDefault("ProgressiveParlayEligible")) {
                val payTableResponse = payTableProvider.getPayTable()
                if (payTableResponse != null) {
                    store.dispatch(ProgressiveParlayAsyncActions.LoadedPayTable(payTableResponse))
                }
            }
        }

        // Any nonzero count yields one error object, whatever the count. When the response holds
        // an exception but no HTTP error, the object's code is null.
        val apiError = if (nNetworkErrors > 0) {
            LeaguePageApiError(code = errorCode)
        } else {
            null
        }
        store.dispatch(
            LeaguePageAsyncActions.LoadedLeague(
                leagueId = leagueId,
                leagueMetadataMap = leagueMetadataMap,
                response = marketsResponse,
                error = apiError,
            ),
        )

        // The deep-link selection is dispatched only after LoadedLeague has gone through the
        // reducers, and it asks for its own API call with shouldMakeApiCall = true.
        deepLinkSubcategory?.let {
            store.dispatch(
                LeaguePageActions.SelectSubcategory(
                    selectedCategoryId = it.categoryId,
                    selectedSubcategoryId = it.subcategoryId,
                    shouldMakeApiCall = true,
                ),
            )
        }

        // This runs even when the league load failed, because nothing above returns early.
        val shouldShowBadge = dataStorageManager.shouldShowProgressiveParlayNewBadge()
        store.dispatch(LeaguePageActions.ShowProgressiveParlayNewBadge(shouldShowBadge))
    }
}

/**
 * This is the same request as the league load, narrowed by categoryId. It involves no metadata or
 * pay table. The dispatched action carries categoryId but not leagueId.
 */
private fun handleLoadCategory(
    store: Store<LeaguePageState>,
    scope: CoroutineScope,
    stadiumService: StadiumService,
    leagueId: String,
    categoryId: Int,
) {
    scope.launch {
        val response = stadiumService.getLeague(eventGroupId = leagueId, categoryId = categoryId)

        var nNetworkErrors = 0
        var errorCode: Int? = null
        var marketsResponse: MarketsResponse? = null

        if (response.isSuccess()) {
            marketsResponse = response.value
        }
        if (response.exceptionOrNull() != null) nNetworkErrors++
        response.httpErrorOrNull()?.let {
            errorCode = it
            nNetworkErrors++
        }
        val apiError = if (nNetworkErrors > 0) {
            LeaguePageApiError(code = errorCode)
        } else {
            null
        }
        store.dispatch(
            LeaguePageAsyncActions.LoadedCategory(
                categoryId = categoryId,
                response = marketsResponse,
                error = apiError,
            ),
        )
    }
}

/**
 * Narrows the request by both categoryId and subcategoryId. The result is reduced the same way as
 * in handleLoadCategory, and both ids go back in LoadedSubcategory.
 */
private fun handleLoadSubcategory(
    store: Store<LeaguePageState>,
    scope: CoroutineScope,
    stadiumService: StadiumService,
    leagueId: String,
    categoryId: Int,
    subcategoryId: Int,
) {
    scope.launch {
        val response = stadiumService.getLeague(eventGroupId = leagueId, categoryId = categoryId, subcategoryId = subcategoryId)

        var nNetworkErrors = 0
        var errorCode: Int? = null
        var marketsResponse: MarketsResponse? = null

        if (response.isSuccess()) {
            marketsResponse = response.value
        }
        if (response.exceptionOrNull() != null) nNetworkErrors++
        response.httpErrorOrNull()?.let {
            errorCode = it
            nNetworkErrors++
        }
        val apiError = if (nNetworkErrors > 0) {
            LeaguePageApiError(code = errorCode)
        } else {
            null
        }
        store.dispatch(
            LeaguePageAsyncActions.LoadedSubcategory(
                categoryId = categoryId,
                subcategoryId = subcategoryId,
                response = marketsResponse,
                error = apiError,
            ),
        )
    }
}

private fun handleLoadPrePacks(
    store: Store<LeaguePageState>,
    scope: CoroutineScope,
    prePacksService: PrePacksService,
    leagueId: String,
    minAmericanOdds: Int?,
    maxAmericanOdds: Int?,
) {
    scope.launch {
        // Live pre-packs are requested unless an odds range is given
        var isLive = true
        var response: PrePacksResponse? = null
        // The request is non-live only when both bounds are present. For example, min = 100 with
        // max = null still requests live pre-packs, yet 100 is still sent as minimumPrice.
        if (minAmericanOdds != null && maxAmericanOdds != null) {
            isLive = false
        }

        val prePacksResponse = prePacksService.getPrePacks(
            eventGroupId = leagueId,
            minimumPrice = minAmericanOdds,
            maximumPrice = maxAmericanOdds,
            isLive = isLive,
        )

        // The same error reduction as the league load. The response stays null unless the call
        // succeeded, and isLive is sent back so the result can be told apart from the other mode.
        var nNetworkErrors = 0
        var errorCode: Int? = null
        if (prePacksResponse.isSuccess()) {
            response = prePacksResponse.value
        }
        if (prePacksResponse.exceptionOrNull() != null) nNetworkErrors++
        prePacksResponse?.httpErrorOrNull()?.let {
            errorCode = it
            nNetworkErrors++
        }
        val apiError = if (nNetworkErrors > 0) {
            LeaguePageApiError(code = errorCode)
        } else {
            null
        }
        store.dispatch(LeaguePageAsyncActions.LoadedPrePacks(response, isLive, apiError))
    }
}

/**
 * Dispatches no error action: a failed call leaves displayGroupInfoResponse null, which ends in
 * LoadedOtherLeagues with an empty list. Only the first display group's event groups are
 * considered.
 */
private fun handleLoadOtherLeagues(
    store: Store<LeaguePageState>,
    scope: CoroutineScope,
    liveBetOffersService: LiveBetOffersService,
    sportId: String,
) {
    scope.launch {
        val response = liveBetOffersService.getDisplayGroupEventGroups(sportId = sportId)

        val displayGroupInfoResponse = if (response.isSuccess()) response.value else null
        val eventGroupInfos = displayGroupInfoResponse?.displayGroupInfos?.firstOrNull()?.eventGroupInfos
        // selectedLeagueId is read when the response arrives, so a league selected after the
        // request was sent is the one matched.
        val thisEventGroupInfo = eventGroupInfos?.firstOrNull {
            it.eventGroupId == store.state.selectedLeagueId
        }

        // supportsFiltering must be exactly true. A null value, or no matching event group, falls
        // back to listing every event group as a league.
        val loadedOtherLeagues = if (thisEventGroupInfo?.supportsFiltering == true) {
            handleConferences(thisEventGroupInfo)
        } else {
            LeaguePageAsyncActions.LoadedOtherLeagues(
                leagues = displayGroupInfoResponse?.displayGroupInfos?.firstOrNull()?.eventGroupInfos?.map {
                    LeagueNavigation.fromApi(it)
                }.orEmpty(),
            )
        }
        store.dispatch(loadedOtherLeagues)
    }
}

/**
 * Expands a filterable event group into navigation entries built from its filter values. A missing
 * filter map or key gives an empty list for that group of filters.
 */
private fun handleConferences(thisEventGroupInfo: EventGroupInfo): LeaguePageAsyncActions.LoadedOtherLeagues {
    val conferences = thisEventGroupInfo.filterValues?.get("ConferenceName")?.mapIndexed { index, filterValue ->
        filterToLeagueNavigation(filterValue, thisEventGroupInfo, FilterType.Conference, index)
    }.orEmpty()

    // Every ranking entry gets sortOrder -1, regardless of its position. This places them between
    // the "all games" entry at -2 and the conferences, which are numbered from 0.
    val allRankings = thisEventGroupInfo.filterValues?.get("RankingOrSeed")?.mapIndexed { index, filterValue ->
        filterToLeagueNavigation(filterValue, thisEventGroupInfo, FilterType.Ranking, -1)
    }.orEmpty()

    val regions = thisEventGroupInfo.filterValues?.get("RegionName")?.mapIndexed { index, filterValue ->
        filterToLeagueNavigation(filterValue, thisEventGroupInfo, FilterType.Region, index)
    }.orEmpty()

    val allGames = LeagueNavigation.fromApi(
        eventGroupInfo = thisEventGroupInfo,
        sortOrder = -2,
        nameResource = R.string.league_switcher_all_games,
    )

    // The leagues list always starts with the "all games" entry, followed by rankings and then
    // conferences. Regions are returned separately.
    return LeaguePageAsyncActions.LoadedOtherLeagues(leagues = listOf(allGames) + allRankings + conferences, regions = regions, filtersSelectedLeague = true)
}

/**
 * conferenceIndex becomes sortOrder as given. isTop25 is true only for ranking filters. A missing
 * live-offers map or entry counts as not live.
 */
private fun filterToLeagueNavigation(
    eventGroupInfoFilter: FilterValue,
    eventGroupInfo: EventGroupInfo,
    filterType: FilterType,
    conferenceIndex: Int,
): LeagueNavigation {
    // FilterValue's Item1 is used as the name and also as the key into conferenceHasLiveOffersMap,
    // while Item2 is the filter's id.
    return LeagueNavigation.fromApi(
        name = eventGroupInfoFilter.Item1,
        filterId = eventGroupInfoFilter.Item2,
        isLive = eventGroupInfo.conferenceHasLiveOffersMap?.get(eventGroupInfoFilter.Item1)?.orDefault(false) ?: false,
        sortOrder = conferenceIndex,
        leagueId = eventGroupInfo.eventGroupId.orEmpty(),
        sportId = eventGroupInfo.displayGroupId.orEmpty(),
        isTop25 = filterType == FilterType.Ranking,
    )
}

/**
 * Fetches the livestream token and dispatches it together with any error. The token stays null
 * unless the call succeeded.
 */
private fun handleLoadImgAuthToken(
    store: Store<LeaguePageState>,
    scope: CoroutineScope,
    livestreamService: LivestreamService,
) {
    scope.launch {
        val response = livestreamService.getImgAuthToken()

        var imgAuthToken: IMGAuthTokenResponse? = null
        var errorCode: Int? = null
        var nNetworkErrors = 0

        if (response.isSuccess()) {
            imgAuthToken = response.value
        }
        // The token uses the same counting as the other handlers. A response holding both an
        // exception and an HTTP error counts two, yet still produces a single error carrying the
        // HTTP code.
        if (response.exceptionOrNull() != null) nNetworkErrors++
        response.httpErrorOrNull()?.let {
            errorCode = it
            nNetworkErrors++
        }
        val apiError: LeaguePageApiError? =
            if (nNetworkErrors > 0) {
                LeaguePageApiError(errorCode)
            } else {
                null
            }
        store.dispatch(LeaguePageAsyncActions.LoadedImgAuthToken(imgAuthToken, apiError))
    }
}
