package com.jalvolia.xit.gaming.sportsbook.init

import com.jalvolia.xit.gaming.sportsbook.model.PayTable

/**
 * getPayTable suspends, so implementations may wait on a token or a network call.
 */
interface PayTableProvider {
    /** Gets PayTable. If payTable cache is not populated and it cannot be loaded, it should return null.*/
    suspend fun getPayTable(): PayTable?
}
