/*
 * Converts a progressive parlay result to a markets state: a response delegates to its markets
 * response's own conversion, and an error yields null.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState.Companion.toMarketsState

fun ProgressiveParlayApiResponse.toMarketsState(): MarketsState? = when (this) {
    is ProgressiveParlayResponse -> {
        this.apiResponse.toMarketsState()
    }
    is ProgressiveParlayApiError -> {
        null
    }
}
