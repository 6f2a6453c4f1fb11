/*
 * Models what a subcategory screen shows: loading, error, empty with a reason, or a loaded market
 * list.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.subcategory

import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem.MarketListItemState

sealed class SubcategoryViewState(open val subCategoryId: Int) {
    /**
     * Loading and Error belong to no subcategory, so both pass 0 as the id.
     */
    object Loading : SubcategoryViewState(0)
    object Error : SubcategoryViewState(0)
    data class Empty(
        override val subCategoryId: Int,
        val viewState: SubcategoryEmptyViewState,
    ) : SubcategoryViewState(subCategoryId)

    data class Loaded(
        override val subCategoryId: Int,
        val marketList: List<MarketListItemState>
    ) : SubcategoryViewState(subCategoryId)
}
