/*
 * Reduces progressive parlay actions into a new LeaguePageState, returning a modified copy for
 * four action kinds and the same state for any other action. Every handler reads and rewrites the
 * shared progressiveParlayState, which holds the cached subcategory data, the selected outcome
 * ids, the search filter, the pay table and the odds format. The subcategory and search handlers
 * both rebuild the subcategory view from the cached repository entry, passing the current
 * selections and filter. That means a stored query still applies after the user switches
 * subcategory.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.progressiveparlay.reducers

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState.Companion.toMarketsState
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Subcategory
import com.jalvolia.xit.gaming.sportsbook.util.extension.indexOfFirstOrNull
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.ProgressiveParlayRepositoryState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.ProgressiveParlayState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.ProgressiveParlayViewState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.update
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem.update
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.subcategory.SubcategoryViewState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.subcategory.toSubcategoryViewState

/**
 * Any action not matched below falls through unchanged, so the same state instance is returned.
 */
val progressiveParlayActionsReducer: (LeaguePageState, Action) -> LeaguePageState =
    { originalState, action ->
        var state =
            originalState
        state = when (action) {
            is ProgressiveParlayActions.SelectProgressiveParlaySubcategory ->
                selectProgressiveParlaySubcategory(state, action)

            is ProgressiveParlayActions.UpdateOddsFormat ->
                handleUpdateOddsFormatType(state, action)

            is ProgressiveParlayActions.UpdateReceivedSelectedOutcomes ->
                updateReceivedSelectedOutcomes(state, action)

            is ProgressiveParlayActions.SetSearchFilter ->
                handleSetSearchFilter(state, action)

            else -> state
        }
        state
    }

/**
 * Stores the new odds format and recomputes the overall view state from the existing pay table and
 * selection count. The feature flag decides whether the footer shows.
 */
internal fun handleUpdateOddsFormatType(
    state: LeaguePageState,
    action: ProgressiveParlayActions.UpdateOddsFormat,
): LeaguePageState {
    val updatedProgressiveParlayState =
        state.progressiveParlayState.run {
            copy(
                progressiveParlayViewState =
                    progressiveParlayViewState.update(
                        payTable = payTable,
                        oddsFormatType = action.oddsFormatType,
                        selectedOutcomeIdsSize = selectedOutcomeIds.size,
                        showFooter = state.featureFlagState.isProgressiveParlayPayTableEnabled,
                    ),
                oddsFormatType = action.oddsFormatType,
            )
        }

    return state.copy(
        progressiveParlayState = updatedProgressiveParlayState,
    )
}

/**
 * Succeeds only when the repository state is Loaded. Otherwise it yields a failure carrying an
 * IllegalStateException, which getIndexOfSubcategory passes on.
 */
private fun getSubcategories(state: LeaguePageState): Result<List<Subcategory>> {
    val subcategories =
        state.progressiveParlayState.progressiveParlayRepositoryState.let {
            if (it is ProgressiveParlayRepositoryState.Loaded) {
                it.response.apiResponse.subcategories
            } else {
                null
            }
        } ?: return Result.failure(IllegalStateException("Subcategories not available"))
    return Result.success(subcategories)
}

private fun getIndexOfSubcategory(
    state: LeaguePageState,
    subcategoryId: Int,
): Result<Int> {
    // On success, returns the position of the first subcategory with a matching id, or a
    // "Subcategory not found" failure. On failure, the original exception is rethrown into a new
    // failed Result.
    getSubcategories(state).apply {
        if (isSuccess) {
            return runCatching {
                getOrThrow().indexOfFirstOrNull { it.id == subcategoryId }
                    ?: throw IllegalStateException("Subcategory not found")
            }
        }
        return Result.failure(this.exceptionOrNull()!!)
    }
}

internal fun selectProgressiveParlaySubcategory(
    state: LeaguePageState,
    action: ProgressiveParlayActions.SelectProgressiveParlaySubcategory,
): LeaguePageState {
    val progressiveParlayState =
        state.progressiveParlayState.run {
            var updatedProgressiveParlayViewState = progressiveParlayViewState

            // Only a Loaded view state gets a new index. For example, with subcategory ids [10,
            // 20, 30], an action id of 20 gives index 1 and an id of 99 gives 0.
            if (progressiveParlayViewState is ProgressiveParlayViewState.Loaded) {
                // Falls back to the first subcategory when the requested one can't be found
                getIndexOfSubcategory(
                    state,
                    action.subcategoryId,
                ).getOrNull()
                    .let { index -> index ?: 0 }
                    .let { index ->
                        updatedProgressiveParlayViewState =
                            progressiveParlayViewState.copy(
                                selectedSubcategoryIndex = index,
                            )
                    }
            }

            // The repository entry for this id may be absent, and it is passed as is. The current
            // selections and search filter are applied, so the rebuilt list keeps checked outcomes
            // and the active query.
            val updatedSubcategoryState =
                subcategoryRepositoryState[action.subcategoryId].toSubcategoryViewState(
                    action.subcategoryId,
                    state.progressiveParlayState.selectedOutcomeIds,
                    state.progressiveParlayState.searchFilter,
                )

            // Becomes null when there is no cached entry or no API response, which replaces any
            // markets from the previously selected subcategory.
            val marketsState: MarketsState? =
                subcategoryRepositoryState[action.subcategoryId]?.apiResponse?.let { it.toMarketsState() }

            copy(
                progressiveParlayViewState = updatedProgressiveParlayViewState,
                subcategoryViewState = updatedSubcategoryState,
                marketsState = marketsState,
            )
        }

    return state.copy(
        progressiveParlayState = progressiveParlayState,
    )
}

/**
 * Replaces the whole selection set rather than merging it. Only a Loaded subcategory view has its
 * market list refreshed with the new selection, and any other subcategory state is kept as it is.
 */
private fun stateWithUpdateSelectedOutcomes(
    state: LeaguePageState,
    newSelectedOutcomeIds: Set<String>,
): LeaguePageState {
    val updatedPP =
        with(state.progressiveParlayState) {
            val updatedSubProps =
                if (subcategoryViewState is SubcategoryViewState.Loaded) {
                    val loadedSubcategoryViewState = subcategoryViewState
                    loadedSubcategoryViewState.copy(
                        marketList = loadedSubcategoryViewState.marketList.update(newSelectedOutcomeIds),
                    )
                } else {
                    subcategoryViewState
                }

            // The count passed here comes from the new set, so the header and footer reflect the
            // selection being stored, not the old one.
            val updatedPPOverallState =
                progressiveParlayViewState.update(
                    payTable = payTable,
                    oddsFormatType = oddsFormatType,
                    selectedOutcomeIdsSize = newSelectedOutcomeIds.size,
                    showFooter =
                        state.featureFlagState.isProgressiveParlayPayTableEnabled,
                )

            copy(
                progressiveParlayViewState = updatedPPOverallState,
                subcategoryViewState = updatedSubProps,
                selectedOutcomeIds = newSelectedOutcomeIds,
            )
        }

    return state.copy(progressiveParlayState = updatedPP)
}

internal fun updateReceivedSelectedOutcomes(
    state: LeaguePageState,
    action: ProgressiveParlayActions.UpdateReceivedSelectedOutcomes,
): LeaguePageState {
    val selectedOutcomes = action.selectedOutcomes
    // Converting to a set drops duplicate ids, so ["a", "a", "b"] is stored as two ids and gives a
    // selection size of 2.
    return stateWithUpdateSelectedOutcomes(state, selectedOutcomes.toSet())
}

internal fun handleSetSearchFilter(
    state: LeaguePageState,
    action: ProgressiveParlayActions.SetSearchFilter,
): LeaguePageState {
    val progressiveParlayState = state.progressiveParlayState

    val subcategoryViewState = progressiveParlayState.subcategoryViewState

    // The query is ignored, and not even stored, unless the overall view is Loaded and the
    // subcategory view is neither Loading nor Error. In that case a later subcategory switch keeps
    // using the previous filter.
    val shouldProcessSearchFilter =
        progressiveParlayState.progressiveParlayViewState is ProgressiveParlayViewState.Loaded &&
            subcategoryViewState !is SubcategoryViewState.Loading &&
            subcategoryViewState !is SubcategoryViewState.Error

    if (!shouldProcessSearchFilter) {
        return state
    }

    // The id comes from whichever subcategory view state is current, so the list is rebuilt for
    // the subcategory already on screen.
    val subcategoryId = subcategoryViewState.subCategoryId

    // Filtering starts again from the cached repository data rather than from the displayed list,
    // so widening or clearing the query brings back items that an earlier query hid.
    val updatedSubcategoryViewState =
        progressiveParlayState.subcategoryRepositoryState[subcategoryId].toSubcategoryViewState(
            subcategoryId,
            progressiveParlayState.selectedOutcomeIds,
            action.query,
        )

    // The view and the stored filter are updated together, so selectProgressiveParlaySubcategory
    // reuses this query.
    return state.copy(
        progressiveParlayState =
            progressiveParlayState.copy(
                subcategoryViewState = updatedSubcategoryViewState,
                searchFilter = action.query,
            ),
    )
}
