/*
 * Base for recently played games repositories: subclasses implement fetch and write the protected
 * mutable flows, while callers only see read-only views. The state starts as Loading and the
 * carousel as null until a fetch publishes a response.
 */
package com.jalvolia.xit.gaming.casino.repository.gamescarousel

import com.jalvolia.xit.gaming.casino.networking.api.contracts.gamescarousel.RecentlyPlayedResponse
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class GamesCarouselRepository {

    protected val mutableRepositoryStateFlow = MutableStateFlow<RepositoryState>(RepositoryState.Loading)
    protected val mutableGamesCarouselFlow = MutableStateFlow<RecentlyPlayedResponse?>(null)
    val repositoryStateFlow: StateFlow<RepositoryState> = mutableRepositoryStateFlow.asStateFlow()
    val gamesCarouselFlow: StateFlow<RecentlyPlayedResponse?> = mutableGamesCarouselFlow.asStateFlow()

    abstract suspend fun fetch()
}
