/*
 * Concrete ScoutRepository that passes its ScoutService up and runs init inside coroutineScope, so
 * init returns only after any children launched there finish.
 */
package com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers

import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope

class ApiScoutRepository(service: ScoutService) : ScoutRepository(service) {
    override suspend fun init(coroutineDispatcher: CoroutineDispatcher) = coroutineScope {
        TODO()
    }
}
