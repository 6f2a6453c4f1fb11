package com.jalvolia.xit.gaming.casino.repository.casinoconfig

import com.jalvolia.xit.gaming.casino.networking.api.contracts.casinoconfig.CasinoConfigResponse
import com.jalvolia.xit.gaming.casino.util.RepositoryResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Collectors see Loading until the first fetch completes.
 */
abstract class CasinoConfigRepository {
    /**
     * Only subclasses write the state; outside callers read the same value through the read-only
     * repositoryStateFlow.
     */
    protected val repositoryStateFlowProtectedStore: MutableStateFlow<RepositoryResult<CasinoConfigResponse>> =
        MutableStateFlow(RepositoryResult.Loading)
    val repositoryStateFlow: StateFlow<RepositoryResult<CasinoConfigResponse>> =
        repositoryStateFlowProtectedStore.asStateFlow()

    /**
     * Fetch XIT data
     *
     * @param forceRefresh Boolean with a default value of true, indicating whether to fetch again even when a successful result is already held
     */
    abstract suspend fun fetch(forceRefresh: Boolean = true)
}
