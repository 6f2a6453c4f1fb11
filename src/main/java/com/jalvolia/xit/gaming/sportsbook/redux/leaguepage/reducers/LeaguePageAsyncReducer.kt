/*
 * Turns asynchronous league-page actions into new immutable LeaguePageState values. The reducer
 * sends each action type to a private extension function. Load actions mark the league, a
 * category, a subcategory or a pre-pack filter as Loading unless it already succeeded. Loaded
 * actions fold an API response or error into the markets state through MarketsStateUtil, then
 * updateMarketsState recomputes the tab flags, league name and golf widget before Success or Error
 * is recorded. A 404 error is treated as a successful load with empty markets, and update actions
 * patch markets or pre-packs in place.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.reducers

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.League.Companion.containsTagOrDefault
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.SportIdEnum
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata.PrePackFilter
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata.PrePacksData
import com.jalvolia.xit.gaming.sportsbook.repository.markets.MarketsActions
import com.jalvolia.xit.gaming.sportsbook.util.MarketsRepositoryState
import com.jalvolia.xit.gaming.sportsbook.util.MarketsStateUtil
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero
import com.jalvolia.xit.gaming.sportsbook.viewmodel.img.ImgGolfWidgetState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.img.mapSelectedCategoryToWidgetView
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageAsyncActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState

/**
 * Action types not listed fall through to else and return the same state instance unchanged.
 */
val leaguePageAsyncReducer = { state: LeaguePageState, action: Action ->
    when (action) {
        is LeaguePageAsyncActions.LoadLeague -> state.loadLeague(action)
        is LeaguePageAsyncActions.LoadCategory -> state.loadCategory(action)
        is LeaguePageAsyncActions.LoadSubcategory -> state.loadSubcategory(action)
        is LeaguePageAsyncActions.LoadedLeague -> state.loadedLeague(action)
        is LeaguePageAsyncActions.LoadedCategory -> state.loadedCategory(action)
        is LeaguePageAsyncActions.LoadedSubcategory -> state.loadedSubcategory(action)
        is LeaguePageAsyncActions.UpdateReceived -> state.updateReceived(action)
        is LeaguePageAsyncActions.PrePackUpdateReceived -> state.prePacksUpdateReceived(action)
        is LeaguePageAsyncActions.LoadPrePacks -> state.loadPrePacks(action)
        is LeaguePageAsyncActions.LoadedPrePacks -> state.loadedPrePacks(action)
        is LeaguePageAsyncActions.LoadedOtherLeagues -> state.loadedOtherLeagues(action)
        is LeaguePageAsyncActions.LoadedImgAuthToken -> state.loadedImgAuthToken(action)
        else -> state
    }
}

/**
 * Applies a live pre-pack delta to the existing list: ids in remove are dropped first, then each
 * remaining item takes odds and suspension from a change entry with its id, otherwise from an add
 * entry with its id, otherwise stays as it was. The list only shrinks or changes in place; add
 * entries update items already present by id.
 */
fun LeaguePageState.prePacksUpdateReceived(action: LeaguePageAsyncActions.PrePackUpdateReceived): LeaguePageState {
    // A null update makes all three null, so the filter keeps every item (null != true) and the
    // map returns each item unchanged.
    val add = action.update?.add
    val change = action.update?.change
    val remove = action.update?.remove

    // Example: packs [A odds 100, B, C], remove [B], change [A odds 150] gives [A odds 150, C]; a
    // change entry wins over an add entry for the same id.
    val updatedPrePacks = quickSGPState.prePacks
        .filter { item -> remove?.contains(item.id) != true }
        .map { item ->
            change?.firstOrNull { it.id == item.id }?.let { change ->
                item.copy(
                    americanOdds = change.americanOdds,
                    displayOdds = change.displayOdds,
                    isSuspended = change.isSuspended
                )
            } ?: add?.prePacks?.firstOrNull { it.id == item.id }?.let { addPrePack ->
                item.copy(
                    americanOdds = addPrePack.americanOdds,
                    displayOdds = addPrePack.displayOdds,
                    isSuspended = addPrePack.isSuspended
                )
            } ?: item
        }

    return copy(
        quickSGPState = quickSGPState.copy(prePacks = updatedPrePacks)
    )
}

/**
 * A league that already loaded keeps Success, so a repeated load does not reset it to Loading;
 * Error or any other state becomes Loading.
 */
private fun LeaguePageState.loadLeague(action: LeaguePageAsyncActions.LoadLeague): LeaguePageState {
    return if (leagueState != MarketsRepositoryState.Success)
        copy(leagueState = MarketsRepositoryState.Loading)
    else
        this
}

private fun LeaguePageState.loadCategory(action: LeaguePageAsyncActions.LoadCategory): LeaguePageState {
    // A category missing from the map reads as null, which is not Success, so its first request is
    // marked Loading, as is one that previously failed.
    return if (categoryState[action.categoryId] != MarketsRepositoryState.Success) {
        copy(
            categoryState = categoryState.toMutableMap().apply {
                this[action.categoryId] = MarketsRepositoryState.Loading
            }
        )
    } else {
        this
    }
}

private fun LeaguePageState.loadSubcategory(action: LeaguePageAsyncActions.LoadSubcategory): LeaguePageState {
    // Same rule as loadCategory, keyed by subcategory id.
    return if (subcategoryState[action.subcategoryId] != MarketsRepositoryState.Success) {
        copy(
            subcategoryState = subcategoryState.toMutableMap().apply {
                this[action.subcategoryId] = MarketsRepositoryState.Loading
            }
        )
    } else {
        this
    }
}

/**
 * Builds a brand new LeaguePageState that carries over only the feature flags, progressive parlay
 * state and IMG mapping list, so other fields such as pre-packs and per-category states restart at
 * the constructor defaults. The previous selection is still read from the old receiver.
 */
private fun LeaguePageState.loadedLeague(action: LeaguePageAsyncActions.LoadedLeague): LeaguePageState {
    // Used to set state based on the result of an api request
    var success = false
    var update: MarketsActions.SetMarkets? = null
    action.response?.let { response ->
        success = true
        // takes previously selected category if set, otherwise goes to default category
        val defaultCategory = response.categories?.minByOrNull { category -> category.sortOrder }?.id
        val category = selectedCategoryId ?: defaultCategory
        // takes previously selected subcategory if set, otherwise goes to default subcategory
        val subcategory = selectedSubcategoryId[selectedCategoryId] ?: response.subcategories?.filter { subcategory -> subcategory.categoryId == category }
            ?.minByOrNull { subcategory -> subcategory.sortOrder }?.id
        update = MarketsActions.SetMarkets(
            marketsResponse = response,
            categoryId = category,
            subcategoryId = subcategory
        )
    }
    // This runs after the response branch, so an error always replaces any response-derived update
    // with empty markets. A 404 still counts as success, while any other code, for example 500,
    // ends in leagueState Error.
    if (action.error != null) {
        if (action.error.code == 404) success = true
        update = MarketsActions.SetMarkets(marketsResponse = null) // we don't really need to pass a subcategoryId here since we are storing a new, empty markets state
    }

    val leaguePageState = LeaguePageState(
        selectedLeagueId = action.leagueId,
        featureFlagState = featureFlagState,
        marketsState = MarketsState.default(),
        leagueMetadataMap = action.leagueMetadataMap,
        progressiveParlayState = progressiveParlayState,
        imgTabToMarketGroupMappingList = imgTabToMarketGroupMappingList
    )

    // With neither a response nor an error, update stays null, the fresh default markets are kept,
    // and success is false, so the result is Error.
    return (update?.let { update -> leaguePageState.updateMarketsState(MarketsStateUtil.setMarkets(update)) }
        ?: leaguePageState).let {
            if (success)
                // orZero turns a missing category into 0. For example, a 404 gives
                // selectedCategoryId 0 and selectedSubcategoryId {0: 0}, while the category and
                // subcategory state maps get no entry because the ids are null. The single-entry
                // map discards subcategories remembered for other categories.
                it.copy(
                    selectedCategoryId = update?.categoryId.orZero(),
                    selectedSubcategoryId = mapOf(update?.categoryId.orZero() to (update?.subcategoryId
                        ?: 0)),
                    leagueState = MarketsRepositoryState.Success,
                    categoryState = it.categoryState.toMutableMap().apply { update?.categoryId?.let { id -> this[id] = MarketsRepositoryState.Success } },
                    subcategoryState = it.subcategoryState.toMutableMap().apply { update?.subcategoryId?.let { id -> this[id] = MarketsRepositoryState.Success } },
                    isRefreshing = false,
                    leagueMetadataMap = action.leagueMetadataMap
                )
            else
                it.copy(leagueState = MarketsRepositoryState.Error, isRefreshing = false)
        }

}

/**
 * Unlike loadedLeague, this works on the current state, so fields not set below are kept.
 */
private fun LeaguePageState.loadedCategory(
    action: LeaguePageAsyncActions.LoadedCategory
): LeaguePageState {
    // Used to set state based on the result of an api request
    var successful = false
    var update: MarketsActions.SetCategory? = null
    action.response?.let { response ->
        successful = true
        // The category's default subcategory is its lowest-sortOrder subcategory in the response.
        update = MarketsActions.SetCategory(
            marketsResponse = response, categoryId = action.categoryId, leagueId = selectedLeagueId,
            subcategoryId = response.subcategories?.filter { it.categoryId == action.categoryId }
                ?.minByOrNull { subcategory -> subcategory.sortOrder }?.id
        )
    }

    if (action.error != null) {
            // For a 404 the markets are emptied, but the default subcategory is still chosen from
            // the subcategories already in the current markets state. Other errors pass no
            // subcategory and leave successful false.
            if (action.error?.code == 404) {
                successful = true
                update = MarketsActions.SetCategory(
                    marketsResponse = null, categoryId = action.categoryId,
                    subcategoryId = marketsState.subcategories.filter { it.categoryId == action.categoryId }.minByOrNull { it.sortOrder }?.id
                )
            } else {
                update = MarketsActions.SetCategory(marketsResponse = null, categoryId = action.categoryId)
            }
        }

    // setCategory receives the current marketsState, so other categories' data can be merged
    // rather than rebuilt.
    return (update?.let { update -> updateMarketsState(MarketsStateUtil.setCategory(marketsState, update)) }
        ?: this).let {
            if (successful)
                // Success also marks the whole league as Success. selectedCategoryId is left as it
                // was, and selectedSubcategoryId is replaced by a single entry for this category.
                it.copy(
                    selectedSubcategoryId = mapOf(
                        update?.categoryId.orZero() to update?.subcategoryId.orZero()
                    ),
                    leagueState = MarketsRepositoryState.Success,
                    categoryState = it.categoryState.toMutableMap().apply { this[action.categoryId] = MarketsRepositoryState.Success },
                    subcategoryState = it.subcategoryState.toMutableMap().apply { update?.subcategoryId?.let { id -> this[id] = MarketsRepositoryState.Success } },
                    isRefreshing = false
                )
            else
                it.copy(
                    categoryState = it.categoryState.toMutableMap().apply { this[action.categoryId] = MarketsRepositoryState.Error },
                    isRefreshing = false
                )
        }
}

/**
 * Follows loadedCategory, except that a 404 does not pick a fallback subcategory and success also
 * marks the parent category as Success.
 */
private fun LeaguePageState.loadedSubcategory(action: LeaguePageAsyncActions.LoadedSubcategory): LeaguePageState {
    // Used to set state based on the result of an api request
    var successful = false
    var update: MarketsActions.SetSubcategory? = null
    action.response?.let { response ->
        successful = true
        update = MarketsActions.SetSubcategory(
            marketsResponse = response, subcategoryId = action.subcategoryId, leagueId = selectedLeagueId,
            categoryId = action.categoryId
        )
    }
    if (action.error != null) {
        // Any error replaces the response update with empty markets for this subcategory; only a
        // 404 keeps successful true.
        if (action.error?.code == 404) successful = true
        update = MarketsActions.SetSubcategory(marketsResponse = null, subcategoryId = action.subcategoryId)
    }

    return (update?.let { update -> updateMarketsState(MarketsStateUtil.setSubcategory(marketsState, update)) }
        ?: this).let {
        if (successful)
            it.copy(
                leagueState = MarketsRepositoryState.Success,
                categoryState = it.categoryState.toMutableMap().apply { this[action.categoryId] = MarketsRepositoryState.Success },
                subcategoryState = it.subcategoryState.toMutableMap().apply { this[action.subcategoryId] = MarketsRepositoryState.Success },
                isRefreshing = false
            )
        else
            it.copy(
                subcategoryState = it.subcategoryState.toMutableMap().apply { this[action.subcategoryId] = MarketsRepositoryState.Error },
                isRefreshing = false
            )
    }
}

/**
 * A reset clears the odds selection and selects filter index 0 before the loading flags are set.
 */
private fun LeaguePageState.loadPrePacks(action: LeaguePageAsyncActions.LoadPrePacks): LeaguePageState {
    val updatedState = if (action.resetFilterSelection) {
        copy(
            quickSGPState = quickSGPState.copy(
                selectedMinAmericanOdds = null,
                selectedMaxAmericanOdds = null,
                selectedFilterIndex = 0
            )
        )
    } else {
        this
    }

    val filterId = PrePackFilter.idFromOdds(action.minAmericanOdds, action.maxAmericanOdds)
    // filterState is read from the state before the reset, which is the same map because the reset
    // leaves filterState untouched. When idFromOdds yields a non-empty id whose filter has not
    // loaded, only that filter is marked Loading and the function returns early, so
    // repositoryState stays as it was.
    if (filterId.isNotEmpty() && quickSGPState.filterState[filterId] != MarketsRepositoryState.Success) {
        return updatedState.copy(
            quickSGPState = updatedState.quickSGPState.copy(
                filterState = updatedState.quickSGPState.filterState.toMutableMap().apply {
                    this[filterId] = MarketsRepositoryState.Loading
                }
            )
        )
    }

    // A request for an explicit odds range, or a repository that has already loaded, leaves the
    // overall repositoryState unchanged; only other requests set it to Loading.
    if ((action.minAmericanOdds != null && action.maxAmericanOdds != null)
        || quickSGPState.repositoryState == MarketsRepositoryState.Success
    ) {
        return updatedState
    }

    return updatedState.copy(
        quickSGPState = updatedState.quickSGPState.copy(
            repositoryState = MarketsRepositoryState.Loading
        )
    )
}

private fun LeaguePageState.loadedPrePacks(action: LeaguePageAsyncActions.LoadedPrePacks): LeaguePageState {
    // Used to set state based on the result of an api request
    var successful = false
    var update = quickSGPState
    action.response?.let { response ->
        successful = true

        val filtersWithPrePacks = PrePacksData.filtersWithPrePacks(response.data.filters)
        // When no returned filter has pre-packs, the previously known filters are kept rather than
        // cleared.
        val loadedFilters = filtersWithPrePacks.ifEmpty { update.filters }
        val isLoadedFilterSelected = PrePacksData.filtersContains(
            loadedFilters,
            update.selectedMinAmericanOdds,
            update.selectedMaxAmericanOdds
        )
        val loadedFilterToSelect = filtersWithPrePacks.firstOrNull()

        // The current selection survives only if both bounds are set and the pair is among the
        // loaded filters. Otherwise the first filter with pre-packs is selected, or null if there
        // is none. Example: a selection of -100 to 200 that is absent from the loaded filters
        // switches to the first loaded filter's bounds.
        val selectedMinAmericanOdds =
            if (update.selectedMinAmericanOdds == null || !isLoadedFilterSelected)
                loadedFilterToSelect?.minAmericanOdds
            else update.selectedMinAmericanOdds
        val selectedMaxAmericanOdds =
            if (update.selectedMaxAmericanOdds == null || !isLoadedFilterSelected)
                loadedFilterToSelect?.maxAmericanOdds
            else update.selectedMaxAmericanOdds


        val newPrePacksIds = response.data.prePacks.map { it.id }

        // Existing packs are replaced by returned packs with the same id. Example: with a previous
        // range of 100 to 300, an existing pack at 250 is dropped and one at 500 is kept.
        val existingPrePacks = update.prePacks
            .filterNot { existingPrePack -> newPrePacksIds.contains(existingPrePack.id) }
            .filterNot { existingPrePack ->
                // drops pre packs inside the odds range that was selected before this load
                val currentMinAmericanOdds = update.selectedMinAmericanOdds
                val currentMaxAmericanOdds = update.selectedMaxAmericanOdds
                currentMinAmericanOdds != null
                        && currentMaxAmericanOdds != null
                        && existingPrePack.americanOdds >= currentMinAmericanOdds
                        && existingPrePack.americanOdds <= currentMaxAmericanOdds
            }

        // Existing packs come before the returned ones; distinct removes only items equal as whole
        // values.
        update = update.copy(
            prePacks = (existingPrePacks + response.data.prePacks).distinct(),
            filters = loadedFilters,
            selectedMinAmericanOdds = selectedMinAmericanOdds,
            selectedMaxAmericanOdds = selectedMaxAmericanOdds
        )
    }

    // The filter id uses the selection after the merge. On success this may be the newly chosen
    // filter; on failure it is the unchanged selection.
    val filterId = PrePackFilter.idFromOdds(
        update.selectedMinAmericanOdds, update.selectedMaxAmericanOdds
    )
    return if (successful) {
        update = update.copy(
            filterState = update.filterState.toMutableMap().apply {
                this[filterId] = MarketsRepositoryState.Success
            }
        )

        // The repository-wide state changes only for loads that requested filters; plain
        // per-filter loads touch just filterState.
        if (action.includeFilters) {
            update = update.copy(
                repositoryState = MarketsRepositoryState.Success
            )
        }

        // A successful pre-pack load also marks the league as loaded and ends any refresh.
        copy(
            leagueState = MarketsRepositoryState.Success,
            isRefreshing = false,
            quickSGPState = update,
        )
    } else {
        update = update.copy(
            filterState = update.filterState.toMutableMap().apply {
                this[filterId] = MarketsRepositoryState.Error
            }
        )

        if (action.includeFilters) {
            update = update.copy(
                repositoryState = MarketsRepositoryState.Error
            )
        }

        copy(isRefreshing = false, quickSGPState = update)
    }
}


private fun LeaguePageState.loadedOtherLeagues(action: LeaguePageAsyncActions.LoadedOtherLeagues): LeaguePageState {
    // associateBy keeps the last item for a duplicate id.
    val leaguesMap = action.leagues.associateBy { it.id }
    val regionsMap = action.regions.associateBy { it.id }
    return copy(
        switcherFiltersSelectedLeague = action.filtersSelectedLeague,
        otherLeagues = leaguesMap,
        regions = regionsMap
    )
}

/**
 * Every loaded handler routes new markets through this function so the derived flags stay in step
 * with the markets. Only the first league in the markets state is inspected; its name is kept only
 * when its id matches selectedLeagueId.
 */
private fun LeaguePageState.updateMarketsState(marketsState: MarketsState): LeaguePageState {
    val league = marketsState.leagues.firstOrNull()
    val selectedLeagueName = if(league?.id == selectedLeagueId) league?.name else null
    val quickSGPState = quickSGPState.copy(
        showQuickSGPTab = league?.tags?.contains("PrePack").orDefault(false) ||
                league?.tags?.contains("LivePrePack").orDefault(false)
    )

    val progressiveParlayState = progressiveParlayState.copy(
        showProgressiveParlayTab = progressiveParlayState.payTable != null && featureFlagState.isProgressiveParlayEnabled &&
                league.containsTagOrDefault("ProgressiveParlayEligible")
    )

    // The widget state is rebuilt on each call, so it becomes null, along with any livestream
    // token, whenever the flag, the sport or a started event is missing.
    var imgGolfWidgetState: ImgGolfWidgetState? = null
    if (featureFlagState.isIMGWidgetEnabled && league?.sportId == SportIdEnum.Golf.id) {
        // Takes the first STARTED event with media whose provider name matches IMG in any case,
        // and keeps the text before the first underscore of its provider event id, for example a_b
        // gives a.
        val eventId = marketsState.events.filter { event -> event.status == "STARTED" }.map { event ->
            event.media?.firstOrNull { media ->
                    media.providerName.uppercase() == "IMG"
                }
        }.firstNotNullOfOrNull { it }?.providerEventId?.split('_')?.firstOrNull()

        eventId?.let {
            // Without a selected category name, the widget has no selected view.
            val widgetView = selectedCategoryName?.let { category ->
                mapSelectedCategoryToWidgetView(
                    category,
                    imgTabToMarketGroupMappingList,
                )
            }

            imgGolfWidgetState = ImgGolfWidgetState(
                imgEventMediaId = it,
                selectedView = widgetView
            )
        }
    }

    return copy(marketsState = marketsState, leagueName = selectedLeagueName, quickSGPState = quickSGPState, progressiveParlayState = progressiveParlayState, imgGolfWidgetState = imgGolfWidgetState)
}

/**
 * An error is checked first and clears the token and timestamp; a response stores them. Both go
 * through a safe call, so nothing is created when no widget state exists.
 */
private fun LeaguePageState.loadedImgAuthToken(action: LeaguePageAsyncActions.LoadedImgAuthToken):
        LeaguePageState = when {
    action.error != null -> copy(imgGolfWidgetState = imgGolfWidgetState?.copy(
        livestreamToken = null, livestreamTimestamp = null
    ))
    action.response != null -> copy(
        imgGolfWidgetState = imgGolfWidgetState?.copy(
            livestreamToken = action.response.token, livestreamTimestamp = action.response.ms
        )
    )
    else -> this
}

/**
 * Applies a live markets delta directly, without updateMarketsState, so the tab flags, league name
 * and golf widget are not recomputed here.
 */
private fun LeaguePageState.updateReceived(action: LeaguePageAsyncActions.UpdateReceived) = copy(
    marketsState = MarketsStateUtil.update(marketsState, action.update)
)
