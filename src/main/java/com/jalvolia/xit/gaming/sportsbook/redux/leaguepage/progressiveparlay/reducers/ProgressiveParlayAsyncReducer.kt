/*
 * Reduces the async progressive parlay actions of a league page into a new LeaguePageState,
 * covering starting a load, receiving the parlay and subcategory responses, applying mapped live
 * updates and storing a pay table. The top-level reducer picks a handler by action type and runs
 * it on the incoming state; unrecognised actions return that state unchanged. Each handler
 * rebuilds only the nested ProgressiveParlayState through data class copy. The parlay response
 * fills the view state, the subcategory cache, the subcategory view state and the markets state
 * together, and later subcategory loads and updates read and replace those same fields.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.progressiveparlay.reducers

import androidx.annotation.VisibleForTesting
import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState.Companion.toMarketsState
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Subcategory
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayApiError
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayAsyncActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayResponse
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.toMarketsState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.ProgressiveParlayRepositoryState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.ProgressiveParlayState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.ProgressiveParlayViewState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.getSelectedSubcategoryId
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.toHeaderState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.update
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem.update
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.subcategory.SubcategoryViewState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.subcategory.toSubcategoryViewState

/**
 * Each branch yields a function from state to state, which is then applied to the incoming state.
 * The Loaded and UpdateMapped lambdas ignore their parameter and use the outer state and the
 * smart-cast action, because their handlers also need the action.
 */
val progressiveParlayAsyncReducer: (LeaguePageState, Action) -> LeaguePageState =
    { leaguePageState, action, ->
        val reducer = when (action) {
            is ProgressiveParlayAsyncActions.LoadProgressiveParlay -> {
                ::loadProgressiveParlay
            }
            is ProgressiveParlayAsyncActions.LoadProgressiveParlaySubcategory -> {
                ::loadProgressiveParlaySubcategory
            }
            is ProgressiveParlayAsyncActions.LoadedProgressiveParlay -> {
                { it: LeaguePageState ->
                    loadedProgressiveParlay(
                        leaguePageState,
                        action,
                    )
                }
            }
            is ProgressiveParlayAsyncActions.LoadedProgressiveParlaySubcategory -> {
                { it: LeaguePageState ->
                    loadedProgressiveParlaySubcategory(
                        leaguePageState,
                        action,
                    )
                }
            }
            is ProgressiveParlayAsyncActions.UpdateMapped -> {
                { it: LeaguePageState ->
                    progressiveParlayUpdateReceived(
                        leaguePageState,
                        action,
                    )
                }
            }
            is ProgressiveParlayAsyncActions.LoadedPayTable -> {
                { it: LeaguePageState ->
                    loadedPayTable(
                        leaguePageState,
                        action,
                    )
                }
            }
            else -> {
                { it: LeaguePageState -> it }
            }
        }
        reducer(leaguePageState)
    }

fun loadProgressiveParlay(
    state: LeaguePageState,
): LeaguePageState {
    // Only the view state changes, to Loading; the pay table feature flag is passed so the loading
    // view knows whether to show the pay table footer.
    return state.copy(
        progressiveParlayState = state.progressiveParlayState
            .copy(
                progressiveParlayViewState = ProgressiveParlayViewState.Loading(state.featureFlagState.isProgressiveParlayPayTableEnabled),
            ),
    )
}

fun loadProgressiveParlaySubcategory(
    state: LeaguePageState
): LeaguePageState {
    // The parlay view state, tabs and caches are untouched, so only the subcategory area shows
    // Loading.
    return state.copy(
        progressiveParlayState = state.progressiveParlayState
            .copy(
                subcategoryViewState = SubcategoryViewState.Loading,
            ),
    )
}

fun loadedProgressiveParlay(
    state: LeaguePageState,
    action: ProgressiveParlayAsyncActions.LoadedProgressiveParlay,
): LeaguePageState {
    val newProgressiveParlayState = (action.apiResponse).let {
        // The when has no else branch, so the compiler requires these two types to cover the
        // response type. Both paths replace the whole ProgressiveParlayState.
        when (it) {
            is ProgressiveParlayResponse -> it.toProgressiveParlayState(
                state.progressiveParlayState,
                state.featureFlagState.isProgressiveParlayPayTableEnabled,
            )
            is ProgressiveParlayApiError -> it.toProgressiveParlayState(
                state.progressiveParlayState,
                state.featureFlagState.isProgressiveParlayPayTableEnabled,
            )
        }
    }
    return state.copy(
        progressiveParlayState = newProgressiveParlayState,
    )
}

fun loadedPayTable(
    state: LeaguePageState,
    action: ProgressiveParlayAsyncActions.LoadedPayTable,
): LeaguePageState {
    // The view state is rebuilt from the new pay table, using the current odds format and the
    // number of selected outcomes. For example, three selected outcomes pass a size of 3.
    val newProgressiveParlayViewState = state.progressiveParlayState.run {
        progressiveParlayViewState.update(
            action.payTable,
            this.oddsFormatType,
            this.selectedOutcomeIds.size,
            state.featureFlagState.isProgressiveParlayPayTableEnabled,
        )
    }
    // The pay table is stored as well, so that a later parlay response can build its header from
    // it.
    return state.copy(
        progressiveParlayState = state.progressiveParlayState
            .copy(
                progressiveParlayViewState = newProgressiveParlayViewState,
                payTable = action.payTable,
            ),
    )
}

fun loadedProgressiveParlaySubcategory(
    state: LeaguePageState,
    action: ProgressiveParlayAsyncActions.LoadedProgressiveParlaySubcategory,
): LeaguePageState {
    // This map is written in place and then set back into the copy, so the instance held by the
    // incoming state also gains the new entry.
    val repositoryState = state.progressiveParlayState.subcategoryRepositoryState
    (action.apiResponse).let { response ->
        if (response is ProgressiveParlayResponse) {
            // Only successful responses are cached; an error leaves any earlier entry for this id
            // in place.
            repositoryState[action.subcategoryId] = response
        }
    }
    // A success builds the view for this subcategory, marking the selected outcomes and applying
    // the current search filter.
    val newSubcategoryState = when (action.apiResponse) {
        is ProgressiveParlayResponse ->
            action.apiResponse.toSubcategoryViewState(
                action.subcategoryId,
                state.progressiveParlayState.selectedOutcomeIds,
                state.progressiveParlayState.searchFilter,
            )

        is ProgressiveParlayApiError -> SubcategoryViewState.Error
    }
    // The markets state is derived from the response on both branches, including an error.
    val marketState = action.apiResponse.toMarketsState()
    return state.copy(
        progressiveParlayState = state.progressiveParlayState
            .copy(
                subcategoryViewState = newSubcategoryState,
                subcategoryRepositoryState = repositoryState,
                marketsState = marketState,
            ),
    )
}

@VisibleForTesting
internal fun progressiveParlayUpdateReceived(
    state: LeaguePageState,
    action: ProgressiveParlayAsyncActions.UpdateMapped,
): LeaguePageState {
    // Only the subcategory currently selected in the view state is refreshed. If there is none,
    // the markets state becomes null and the subcategory view is kept.
    val selectedSubcategoryId =
        state.progressiveParlayState
            .progressiveParlayViewState
            .getSelectedSubcategoryId()
    // This is assigned inside the lambda below; null means the existing subcategory view is kept.
    var newSubcategoryState: SubcategoryViewState? = null
    val newMarketState: MarketsState? =
        selectedSubcategoryId?.let { subcategoryId ->
            val progressiveParlayResponse = action.subcategoryResponseMap[subcategoryId]
            progressiveParlayResponse?.let {
                // The market list is patched only when the subcategory view is Loaded. In a
                // Loading or Error view, the view stays as it is, but the markets state is still
                // taken from the response.
                newSubcategoryState = (state.progressiveParlayState.subcategoryViewState as? SubcategoryViewState.Loaded)
                    ?.let {
                        val updatedMarketList =
                            (state.progressiveParlayState.subcategoryViewState as SubcategoryViewState.Loaded).marketList.update(
                                progressiveParlayResponse,
                                subcategoryId,
                                state.progressiveParlayState.selectedOutcomeIds,
                                state.progressiveParlayState.searchFilter,
                            )
                        (state.progressiveParlayState.subcategoryViewState as SubcategoryViewState.Loaded).copy(marketList = updatedMarketList)
                    }
                // Example: with selected id 7 and a map of {7: r}, the markets state comes from r.
                // With a map of {3: r}, there is no entry for 7, so it becomes null.
                progressiveParlayResponse.toMarketsState()
            }
        }
    // The whole update map replaces the subcategory cache rather than being merged into it.
    return state.copy(
        progressiveParlayState = state.progressiveParlayState
            .copy(
                subcategoryViewState = newSubcategoryState
                    ?: state.progressiveParlayState.subcategoryViewState,
                subcategoryRepositoryState = action.subcategoryResponseMap,
                marketsState = newMarketState,
            ),
    )
}

/**
 * Only the view and repository states change; the subcategory view, cache and markets state keep
 * their previous values.
 */
private fun ProgressiveParlayApiError.toProgressiveParlayState(
    progressiveParlayState: ProgressiveParlayState,
    showPayTableFooter: Boolean,
) = progressiveParlayState.copy(
    progressiveParlayViewState = ProgressiveParlayViewState
        .Error(showPayTableFooter),
    progressiveParlayRepositoryState = ProgressiveParlayRepositoryState.Error(this),
)

/**
 * Builds the full parlay state from a successful response. An empty subcategory list is handled as
 * an error view, while the repository state is still Loaded.
 */
private fun ProgressiveParlayResponse.toProgressiveParlayState(
    progressiveParlayState: ProgressiveParlayState,
    showPayTableFooter: Boolean,
): ProgressiveParlayState {
    // This emptiness check decides both the view state here and the subcategory state below.
    val isEmpty = this.apiResponse.subcategories.isEmpty()
    val newProgressiveParlayViewState = when (isEmpty) {
        true -> ProgressiveParlayViewState.Error(showPayTableFooter)
        // The header is built from the pay table already held in state, which may come from an
        // earlier LoadedPayTable action.
        false -> ProgressiveParlayViewState.Loaded(
            0,
            tabItems = this.apiResponse
                .subcategories
                .toTabItems(),
            progressiveHeaderState = progressiveParlayState.payTable.toHeaderState(
                progressiveParlayState.selectedOutcomeIds.size,
                progressiveParlayState.oddsFormatType,
                showPayTableFooter,
            ),
        )
    }
    val newSubcategoryState: MarketsState?
    val subcategoryViewState: SubcategoryViewState
    // A new map starts the cache, so subcategories cached for an earlier response are dropped.
    val subcategoryRepoState: HashMap<Int, ProgressiveParlayResponse> =
        hashMapOf()

    // With no subcategories there is nothing to show, so the subcategory view is Error and the
    // markets state is null.
    if (this.apiResponse.subcategories.isEmpty()) {
        subcategoryViewState = SubcategoryViewState.Error
        newSubcategoryState = null
    } else {
        // The first subcategory is loaded right away. Example: for subcategories with ids 12 and
        // 15, the tabs are "12" and "15", and the cache becomes {12: this}.
        val subcategoryId: Int = this.apiResponse.subcategories[0].id
        subcategoryRepoState[subcategoryId] = this
        subcategoryViewState = this.toSubcategoryViewState(
            subcategoryId,
            progressiveParlayState.selectedOutcomeIds,
            progressiveParlayState.searchFilter,
        )
        // The markets state here comes from the raw apiResponse, not from the wrapping response.
        newSubcategoryState = this.apiResponse.toMarketsState()
    }

    // Fields not listed, such as the pay table, selected outcomes and search filter, carry over
    // from the previous state.
    return progressiveParlayState.copy(
        progressiveParlayViewState = newProgressiveParlayViewState,
        progressiveParlayRepositoryState = ProgressiveParlayRepositoryState.Loaded(this),
        subcategoryViewState = subcategoryViewState,
        subcategoryRepositoryState = subcategoryRepoState,
        marketsState = newSubcategoryState
    )
}

@VisibleForTesting
fun List<Subcategory>.toTabItems() = map {
    // The numeric id becomes the tab id as a string, and the tabs keep the order of the
    // subcategory list.
    TabItem(
        id = it.id.toString(),
        title = it.name,
    )
}
