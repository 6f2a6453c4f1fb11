/*
 * Concrete ScoutRepository that hands its ScoutService to the base class and overrides init
 * directly, without opening a coroutine scope.
 */
package com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers

import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService
import kotlinx.coroutines.CoroutineDispatcher

class DevSettingsScoutRepository(
    service: ScoutService,
) : ScoutRepository(service) {
    override suspend fun init(coroutineDispatcher: CoroutineDispatcher) {
        TODO()
    }
}
