package com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState

/**
 * The when has no else branch, so every new response subtype needs its own case here.
 */
fun ProgressiveParlayApiResponse.toMarketsState(): MarketsState? = when (this) {
    is ProgressiveParlayResponse -> {
        MarketsState.toMarketsState(this.apiResponse)
    }
    is ProgressiveParlayApiError -> {
        // Errors carry no markets.
        null
    }
}
