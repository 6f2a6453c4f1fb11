/*
 * Loads the recently played games from the service and publishes the outcome through the base
 * class's two state flows. On success it publishes the response and then Success; an HTTP 404
 * gives Empty, and any other HTTP status or failure gives Error.
 */
package com.jalvolia.xit.gaming.casino.repository.gamescarousel

import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.networking.api.service.GamesCarouselService
import com.jalvolia.xit.gaming.core.repository.RepositoryState

class ApiGamesCarouselRepository(
    private val gamesCarouselService: GamesCarouselService,
    private val trackingCoordinator: TrackingCoordinator,
) : GamesCarouselRepository() {

    override suspend fun fetch() {
        gamesCarouselService.getRecentlyPlayedGames()
            .onSuccess { carouselResponse ->
                mutableGamesCarouselFlow.value = carouselResponse
                mutableRepositoryStateFlow.value = RepositoryState.Success
            }.onHttpError { statusCode ->
                // A 404 means there are no recently played games
                mutableRepositoryStateFlow.value =
                    when (statusCode) {
                        404 -> RepositoryState.Empty
                        else -> RepositoryState.Error
                    }
            }.onFailure { exception ->
                mutableRepositoryStateFlow.value = RepositoryState.Error
            }
    }
}
