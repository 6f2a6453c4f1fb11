/*
 * Holds the shared state and data flows that a loyalty status source updates from fetch and resets
 * from clearData.
 */
package com.jalvolia.xit.gaming.casino.repository.loyaltystatus

import com.jalvolia.xit.gaming.core.repository.RepositoryState

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class LoyaltyStatusRepository {
    val repositoryStateFlow = MutableStateFlow<RepositoryState>(RepositoryState.Loading)
    val loyaltyStatusFlow = MutableSharedFlow<LoyaltyStatus>()

    abstract suspend fun fetch()

    abstract fun clearData()
}
