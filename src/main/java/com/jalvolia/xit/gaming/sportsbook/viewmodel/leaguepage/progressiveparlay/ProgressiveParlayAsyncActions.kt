/*
 * Declares the redux actions for loading progressive parlay markets. Each Load action names a
 * league, and optionally a subcategory, to fetch. The matching Loaded action carries the same keys
 * plus the result, which may be a response or an error. The remaining actions carry mapped
 * responses, live market updates and a pay table.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.model.PayTable
import com.jalvolia.xit.gaming.sportsbook.repository.markets.MarketsActions
import java.util.HashMap

sealed interface ProgressiveParlayAsyncActions : Action {

    data class LoadProgressiveParlay(val leagueId: String) : ProgressiveParlayAsyncActions
    data class LoadProgressiveParlaySubcategory(val leagueId: String, val subcategoryId: Int) : ProgressiveParlayAsyncActions
    data class LoadedProgressiveParlay(val leagueId: String, val apiResponse: ProgressiveParlayApiResponse) : ProgressiveParlayAsyncActions
    data class LoadedProgressiveParlaySubcategory(val leagueId: String, val subcategoryId: Int, val apiResponse: ProgressiveParlayApiResponse) : ProgressiveParlayAsyncActions
    /**
     * Keyed by subcategory id; this is the mutable java.util HashMap rather than a read-only
     * Kotlin Map.
     */
    data class UpdateMapped(val subcategoryResponseMap: HashMap<Int, ProgressiveParlayResponse>) : ProgressiveParlayAsyncActions
    /**
     * Wraps a markets update action so it can travel under this action type.
     */
    data class UpdateReceived(val update: MarketsActions.Update) : ProgressiveParlayAsyncActions
    data class LoadedPayTable(val payTable: PayTable) : ProgressiveParlayAsyncActions
}
