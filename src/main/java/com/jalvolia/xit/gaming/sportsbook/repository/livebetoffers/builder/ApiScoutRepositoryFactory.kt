/*
 * Supplies ScoutRepository instances by wrapping the one held ScoutService in a fresh
 * ApiScoutRepository.
 */
package com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.builder

import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.ApiScoutRepository
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.ScoutRepository

class ApiScoutRepositoryFactory(
    val service: ScoutService,
): ScoutRepositoryFactory {
    /**
     * Each call builds a new repository, so callers who need one shared instance must keep the
     * result themselves.
     */
    override fun buildRepository(): ScoutRepository {
        return ApiScoutRepository(service)
    }
}
