/*
 * Models a progressive parlay load as either in progress, finished with a response, or failed with
 * an API error; being sealed, a `when` over it needs no else branch.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay

import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayApiError
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayResponse

sealed class ProgressiveParlayRepositoryState {
    /**
     * A singleton object, since the loading state carries no data.
     */
    object Loading : ProgressiveParlayRepositoryState()
    data class Loaded(val response: ProgressiveParlayResponse) : ProgressiveParlayRepositoryState()
    data class Error(val errorResponse: ProgressiveParlayApiError) : ProgressiveParlayRepositoryState()
}
