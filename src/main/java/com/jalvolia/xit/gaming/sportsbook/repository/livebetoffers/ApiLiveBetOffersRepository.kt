/*
 * Loads live bet offers level by level through LiveBetOffersService: display groups first, then a
 * sport category, one subcategory, and finally a single event group. Every request is built from
 * displayGroupRequestType, and results go into the maps inherited from LiveBetOffersRepository.
 * State reaches callers through mutableDataStateFlow, subcategoryStateFlow and
 * mutableLeagueStateFlow, via buildAndEmit or direct assignment. An HTTP 404 maps to Empty and any
 * other HTTP code to Error. On refresh, an Empty answer falls back to reloading the parent level:
 * event group to subcategory, subcategory to category, and category to display groups.
 */
package com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers

import android.util.Log
import com.jalvolia.networking.calladapter.NetworkResultWithError
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ErrorStatus
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.FeaturedDisplayGroupResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.EventChannel
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.OffersChannel
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.model.flatten.SportSubcategoryFlat.Companion.mergeFromApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Repository variant that fetches each level on demand, with paths and query values taken from the
 * injected displayGroupRequestType.
 */
class ApiLiveBetOffersRepository(
    service: LiveBetOffersService,
    dkstaticService: DkstaticService,
    domainProvider: SBDomainProvider,
    offersChannel: OffersChannel,
    eventChannel: EventChannel,
    playerImageProvider: PlayerImageProvider,
    private val displayGroupRequestType: DisplayGroupRequestType,
) : LiveBetOffersRepository(service, dkstaticService, domainProvider, offersChannel, eventChannel, playerImageProvider) {

    /**
     * Because coroutineScope waits for its children, init returns only after both the
     * display-group load and the logo job have finished.
     */
    override suspend fun init(coroutineDispatcher: CoroutineDispatcher) = coroutineScope {
        clearMaps()
        setUpdateScope(null)
        // League metadata loads in parallel. A failure is logged and swallowed, so the display
        // groups still load without logos.
        val deferredLogos: Deferred<Any?> = async {
            try {
                getLeagueMetadataMap()
            } catch (e: Exception) {
                Log.e("DkstaticService", "Logos call failed: ${e.message.orEmpty()}")
            }
        }
        // The logo job is handed over rather than awaited here, so getDisplayGroups can wait for
        // it only when loadLogos is set.
        getDisplayGroups(deferred = deferredLogos)
    }

    override suspend fun getDisplayGroups(
        isRefresh: Boolean,
        loadLogos: Boolean,
        deferred: Deferred<Any?>?,
    ) {
        // Loading is set before the request, so collectors see progress until a handler replaces
        // it.
        mutableDataStateFlow.value = RepositoryState.Loading

        // Without this clear, the containsKey check below would skip every group already stored,
        // and a refresh would keep stale data.
        if (isRefresh) sportCategories.clear()

        service.getDisplayGroupsWithErrorHandling(displayGroupRequestType.groupsRequestValue)
            .onSuccess { value ->
                val displayGroups = value.featuredDisplayGroups
                if (displayGroups == null) {
                    // A response without a featuredDisplayGroups list counts as Empty, not Error.
                    buildAndEmit(RepositoryState.Empty)
                } else {
                    // Waits for the logo job before any category is built, but only when loadLogos
                    // is true and a job was passed.
                    if (loadLogos) deferred?.await()

                    for (displayGroup in displayGroups) {
                        // Groups already stored are not replaced. Without a refresh, a category
                        // loaded earlier by getSportCategory keeps its data.
                        if (!sportCategories.containsKey(displayGroup.displayGroupId)) {
                            setCategory(displayGroup)
                        }
                    }
                    buildAndEmit()
                }
            }
            .onHttpError { code, _ ->
                mutableDataStateFlow.value = if (code == 404) RepositoryState.Empty else RepositoryState.Error
                // HTTP failures write the state directly instead of going through buildAndEmit.
                Log.e("LiveBetOffersService", "Network Error: $code")
            }
            .onError {
                mutableDataStateFlow.value = RepositoryState.Error
                Log.e("LiveBetOffersService", "Display groups call failed: ${it.message.orEmpty()}")
            }
    }

    override suspend fun getSportCategory(displayGroupId: String, isRefresh: Boolean) {
        mutableDataStateFlow.value = RepositoryState.Loading

        if (isRefresh) {
            // Matches on displayGroupId only, so every subcategory of this group is dropped before
            // the reload. filterKeys returns a separate map, so the removals do not iterate the
            // map being changed.
            val pairsForGroup = sportSubcategories.filterKeys { it.displayGroupId == displayGroupId }
            pairsForGroup.forEach { sportSubcategories.remove(it.key) }
        }

        // Success is handled inside requestSportCategory, which stores the category and emits. A
        // response with no display group emits Empty here.
        requestSportCategory(displayGroupId)
            .onSuccess { value ->
                if (value.featuredDisplayGroup == null) buildAndEmit(RepositoryState.Empty)
            }
            .onHttpError { code, _ ->
                sportSubcategories.clear()
                // On an HTTP failure all stored subcategories are cleared, not only those of this
                // group.
                val state = if (code == 404) RepositoryState.Empty else RepositoryState.Error

                // A 404 during a refresh means the group no longer exists, so the whole
                // display-group list is reloaded with its categories cleared.
                if (isRefresh && state == RepositoryState.Empty) {
                    getDisplayGroups(isRefresh = true)
                } else {
                    buildAndEmit(state)
                }
                Log.e("LiveBetOffersService", "Network Error: $code")
            }
            .onError {
                sportSubcategories.clear()
                buildAndEmit(RepositoryState.Error)
                Log.e("LiveBetOffersService", "Network Error: ${it.message.orEmpty()}")
            }
    }

    override suspend fun getSportSubcategory(
        displayGroupId: String,
        subcategoryId: Int,
        expandedEventGroupIds: Map<SportLeaguePair, Boolean>,
        isRefresh: Boolean,
        coroutineDispatcher: CoroutineDispatcher,
    ) {
        mutableDataStateFlow.value = RepositoryState.Loading

        // The Loading entry is published as a toMap snapshot, so collectors get a separate map
        // from the one mutated later.
        mutableSubcategoryStateMap[SportSubcategoryPair(displayGroupId, subcategoryId)] = RepositoryState.Loading
        subcategoryStateFlow.value = mutableSubcategoryStateMap.toMap()

        // An unknown subcategory first triggers a category fetch. Its result is not checked, and
        // the subcategory request runs either way.
        if (sportSubcategories[SportSubcategoryPair(displayGroupId, subcategoryId)] == null) {
            requestSportCategory(displayGroupId)
        }

        if (isRefresh) {
            // Leagues are matched by subcategoryId alone. For example, leagues with subcategoryId
            // 5 under any display group are removed.
            val leagues = leagueSubcategories.filterValues { it.subcategoryId == subcategoryId }

            leagues.forEach {
                removeLeague(it.key)
            }
        }

        // The success path is handled inside requestSportSubcategory, which stores data, sets
        // Success or Empty, and emits.
        requestSportSubcategory(displayGroupId, subcategoryId, expandedEventGroupIds)
            .onHttpError { code, _ ->
                leagueSubcategories.clear()
                val state = if (code == 404) RepositoryState.Empty else RepositoryState.Error
                mutableSubcategoryStateMap[SportSubcategoryPair(displayGroupId, subcategoryId)] = state
                subcategoryStateFlow.value = mutableSubcategoryStateMap.toMap()

                if (isRefresh && state == RepositoryState.Empty) {
                    // A 404 during a refresh cascades up one level and reloads the category as a
                    // refresh.
                    getSportCategory(displayGroupId, true)
                } else {
                    buildAndEmit(state)
                }
                Log.e("LiveBetOffersService", "Network Error: $code")
            }
            .onError {
                leagueSubcategories.clear()
                mutableSubcategoryStateMap[SportSubcategoryPair(displayGroupId, subcategoryId)] = RepositoryState.Error
                buildAndEmit(RepositoryState.Error)
                Log.e("LiveBetOffersService", "Network Error: ${it.message.orEmpty()}")
            }
    }

    override suspend fun getEventGroup(displayGroupId: String, subcategoryId: Int, eventGroupId: String) {
        val leagueSubcategoryPair = LeagueSubcategoryPair(eventGroupId, subcategoryId)

        // Loading is stored in the map only. Collectors see it once the request ends and the map
        // is published.
        mutableLeagueStateMap[leagueSubcategoryPair] = RepositoryState.Loading

        requestEventGroup(displayGroupId, subcategoryId, eventGroupId)
            .onHttpError { code, _ ->
                mutableLeagueStateMap[leagueSubcategoryPair] = if (code == 404) RepositoryState.Empty else RepositoryState.Error
                mutableLeagueStateFlow.value = mutableLeagueStateMap.toMap()
                Log.e("LiveBetOffersService", "Network Error: $code")
            }
    }

    override suspend fun refreshEventGroup(
        displayGroupId: String,
        subcategoryId: Int,
        expandedEventGroupIds: Map<SportLeaguePair, Boolean>,
        eventGroupId: String,
    ) {
        val leagueSubcategoryPair = LeagueSubcategoryPair(eventGroupId, subcategoryId)

        mutableLeagueStateMap[leagueSubcategoryPair] = RepositoryState.Loading

        requestEventGroup(displayGroupId, subcategoryId, eventGroupId)
            .onHttpError { code, _ ->
                val state = if (code == 404) RepositoryState.Empty else RepositoryState.Error
                mutableLeagueStateMap[leagueSubcategoryPair] = state

                // A 404 means the event group is gone, so the subcategory is refreshed. Its state
                // is stored here but published by that reload rather than at this point.
                if (state == RepositoryState.Empty) {
                    getSportSubcategory(displayGroupId, subcategoryId, expandedEventGroupIds, true)
                } else {
                    mutableLeagueStateFlow.value = mutableLeagueStateMap.toMap()
                }
                Log.e("LiveBetOffersService", "Network Error: $code")
            }
    }

    /**
     * Stores and emits the category only when featuredDisplayGroup is present. The raw result is
     * returned so callers can chain their own handlers.
     */
    private suspend fun requestSportCategory(displayGroupId: String): NetworkResultWithError<FeaturedDisplayGroupResponse, ErrorStatus> {
        return service.getSportCategoryWithErrorHandling(
            type = displayGroupRequestType.groupsRequestValue,
            groupType = displayGroupRequestType.displayGroupUrl,
            id = displayGroupId,
        ).onSuccess { value ->
            value.featuredDisplayGroup?.let {
                setCategory(it)
                buildAndEmit()
            }
        }
    }

    private suspend fun requestSportSubcategory(
        displayGroupId: String,
        subcategoryId: Int,
        leagueExpandedStatus: Map<SportLeaguePair, Boolean>,
    ): NetworkResultWithError<FeaturedDisplayGroupResponse, ErrorStatus> {
        return service.getSportSubcategoryWithErrorHandling(
            type = displayGroupRequestType.groupsRequestValue,
            groupType = displayGroupRequestType.displayGroupUrl,
            displayGroupId = displayGroupId,
            subType = displayGroupRequestType.subcategoryUrl,
            subcategoryId = subcategoryId,
        ).onSuccess { value ->
            if (value.featuredDisplayGroup?.featuredSubcategories == null) {
                // A missing group or subcategory list marks this subcategory Empty. The let below
                // is then skipped, so no Success overwrites it.
                mutableSubcategoryStateMap[SportSubcategoryPair(displayGroupId, subcategoryId)] = RepositoryState.Empty
                buildAndEmit(RepositoryState.Empty)
            }
            value.featuredDisplayGroup?.featuredSubcategories?.let { featuredSubcategories ->
                featuredSubcategories.firstOrNull { it.subcategoryId == subcategoryId }
                    ?.let { subcategory ->
                        setSubcategory(displayGroupId, subcategory)
                        // Event groups sent without offers are fetched one by one, only if the
                        // caller marked them expanded. Missing entries count as collapsed. With
                        // {(g, "A") to true} and groups A and B both lacking offers, only A is
                        // requested.
                        subcategory.featuredEventGroupSubcategories?.forEach { eventGroup ->
                            if (eventGroup.offers == null) {
                                if ((leagueExpandedStatus[SportLeaguePair(displayGroupId, eventGroup.eventGroupId)]).orDefault(false)) {
                                    getEventGroup(displayGroupId, subcategoryId, eventGroup.eventGroupId)
                                }
                            }
                        }
                    }
                // Success is set whenever the list exists, even if no entry matched subcategoryId.
                mutableSubcategoryStateMap[SportSubcategoryPair(displayGroupId, subcategoryId)] = RepositoryState.Success
                buildAndEmit()
            }
        }
    }

    private suspend fun requestEventGroup(
        displayGroupId: String,
        subcategoryId: Int,
        eventGroupId: String,
    ): NetworkResultWithError<FeaturedDisplayGroupResponse, ErrorStatus> {
        return service.getEventGroupWithErrorHandling(
            type = displayGroupRequestType.groupsRequestValue,
            groupType = displayGroupRequestType.displayGroupUrl,
            displayGroupId = displayGroupId,
            subType = displayGroupRequestType.subcategoryUrl,
            subcategoryId = subcategoryId,
            eventGroupId = eventGroupId,
        ).onSuccess { value ->
            value.featuredDisplayGroup?.featuredSubcategories?.let { featuredSubcategories ->
                featuredSubcategories.firstOrNull { it.subcategoryId == subcategoryId }
                    ?.let { subcategory ->
                        sportSubcategories[SportSubcategoryPair(displayGroupId, subcategoryId)]?.let {
                            // Merges into the stored subcategory only when one exists. Otherwise
                            // nothing is stored for it here.
                            sportSubcategories[SportSubcategoryPair(displayGroupId, subcategoryId)] =
                                it.mergeFromApi(subcategory)
                        }

                        subcategory.events?.let { events ->
                            events.filter { it.eventGroupId == eventGroupId }.forEach {
                                setEvent(it)
                            }
                        }

                        subcategory.featuredEventGroupSubcategories?.firstOrNull { it.eventGroupId == eventGroupId }
                            ?.let {
                                // A missing subcategory name falls back to an empty string.
                                setLeague(displayGroupId, subcategoryId, subcategory.subcategoryName ?: "", it)
                            }
                    }

                // Success is recorded whenever the subcategory list is present, even if no
                // matching subcategory or event group was found.
                mutableLeagueStateMap[LeagueSubcategoryPair(eventGroupId, subcategoryId)] = RepositoryState.Success
                mutableLeagueStateFlow.value = mutableLeagueStateMap.toMap()

                buildAndEmit()
            }
        }.onError {
            // A non-HTTP failure marks this league Error and publishes the map. HTTP failures are
            // left to the caller's onHttpError.
            mutableLeagueStateMap[LeagueSubcategoryPair(eventGroupId, subcategoryId)] = RepositoryState.Error
            mutableLeagueStateFlow.value = mutableLeagueStateMap.toMap()
            Log.e("LiveBetOffersService", "Network Error: ${it.message.orEmpty()}")
        }
    }
}
