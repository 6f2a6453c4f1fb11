/*
 * Declares the redux actions for user interactions on the progressive parlay page, each carrying
 * the values that event reports, such as ranks, ids, names and odds.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay

import com.jalvolia.redux.Action

sealed interface ProgressiveParlayTrackingActions : Action {
    class MainTabClicked(val rank: Int) : ProgressiveParlayTrackingActions
    class SubcategoryClicked(val id: Int,val name: String,val rank: Int) : ProgressiveParlayTrackingActions
    /**
     * marketId is nullable, so an error can be reported without a market.
     */
    class Error(val errorCode: String, val marketId: String?) : ProgressiveParlayTrackingActions
    class SelectOutcome(val id: String, val odds: String, val subCategoryName: String) : ProgressiveParlayTrackingActions
    class DeselectOutcome(val id: String, val odds: String, val subCategoryName: String) : ProgressiveParlayTrackingActions
    object ViewPayTable : ProgressiveParlayTrackingActions
    object DismissPayTable : ProgressiveParlayTrackingActions
}
