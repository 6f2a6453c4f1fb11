package com.jalvolia.xit.gaming.sportsbook.ui

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Subcategory
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageActions

/**
 * Arguments to [SubcategoryTabContent] composable.
 * @param subcategory the subcategory of the tab.
 * @param onRefresh callback to trigger a refresh action.
 */
internal data class SubcategoryTabContentArgs(
    val subcategory: Subcategory,
    val onRefresh: (LeaguePageActions.Refresh) -> Unit,
)
