/*
 * Fetches league metadata from the static service and keeps it in memory, so later calls return
 * the cached map without another request.
 */
package com.jalvolia.xit.gaming.sportsbook.repository

import com.jalvolia.networking.calladapter.getValue
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
import com.jalvolia.xit.gaming.sportsbook.init.staticBaseUrl
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dkstatic.EventGroupsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService

class LeagueMetadataRepository(
    private val dkstaticService: DkstaticService,
    private val domainProvider: SBDomainProvider,
) {
    private var leagueMetadataMap: LeagueMetadataMap? = null

    /**
     * A failed call leaves the cache null, so null is returned and the next call tries again. On
     * success, the map is built using the domain provider's static base URL.
     */
    suspend fun getLeagueMetadataMap(): LeagueMetadataMap? {
        leagueMetadataMap?.let { return it }

        val result = dkstaticService.getLogos()

        if (result.isSuccess()) {
            val responseModel = result.getValue() as EventGroupsResponse
            leagueMetadataMap = LeagueMetadataMap.fromApi(responseModel, domainProvider.staticBaseUrl)
        }

        return leagueMetadataMap
    }
}
