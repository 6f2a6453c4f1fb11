/*
 * Turns a progressive parlay response, which may be null, into a subcategory view state. The
 * checks run in order. A null response means loading. A subcategory with no markets gets an empty
 * state with its name. Otherwise the built market list decides between a filtered-empty state and
 * a loaded one.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.subcategory

import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayResponse
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem.toMarketList

fun ProgressiveParlayResponse?.toSubcategoryViewState(
    subcategoryId: Int,
    selectedOutcomeIds: Set<String>,
    filter: String
): SubcategoryViewState =
    when {
        this == null -> SubcategoryViewState.Loading
        // This check runs before the list is built, so an empty list below is reported as a filter
        // miss. For example, subcategory 5 has markets but none match the filter, which gives
        // Empty(5, Filter(filter)).
        apiResponse.markets.none { it.subcategoryId == subcategoryId } -> SubcategoryViewState.Empty(
            subcategoryId,
            SubcategoryEmptyViewState.Default(getSubcategoryNameById(subcategoryId))
        )

        else -> {
            val marketsList = toMarketList(subcategoryId, selectedOutcomeIds, filter)
            if (marketsList.isEmpty()) {
                SubcategoryViewState.Empty(
                    subcategoryId,
                    SubcategoryEmptyViewState.Filter(filter)
                )
            } else SubcategoryViewState.Loaded(subcategoryId, marketsList)
        }
    }

/**
 * Uses first, so it throws NoSuchElementException when no subcategory has this id.
 */
private fun ProgressiveParlayResponse.getSubcategoryNameById(subcategoryId: Int): String =
    apiResponse.subcategories.first { it.id == subcategoryId }.name
