/*
 * Tells the screen why a subcategory is empty: it has no markets at all, or the search filter
 * matched none.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.subcategory

sealed class SubcategoryEmptyViewState {
    data class Default(val subCategoryName: String) : SubcategoryEmptyViewState()
    data class Filter(val searchFilter: String) : SubcategoryEmptyViewState()
}
