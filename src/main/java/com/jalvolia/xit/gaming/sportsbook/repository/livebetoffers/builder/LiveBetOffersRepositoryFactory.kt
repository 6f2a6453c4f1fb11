/*
 * Declares a single-method factory that builds a LiveBetOffersRepository for a given
 * DisplayGroupRequestType; being a fun interface, a lambda can implement it.
 */
package com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.builder

import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.DisplayGroupRequestType
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.LiveBetOffersRepository

fun interface LiveBetOffersRepositoryFactory {
    fun buildRepository(displayGroupRequestType: DisplayGroupRequestType): LiveBetOffersRepository
}
