/*
 * Abstract base whose subclasses implement fetch and report load progress and bonus values through
 * the two shared flows.
 */
package com.jalvolia.xit.gaming.casino.repository.rolloverbonus

import com.jalvolia.xit.gaming.core.repository.RepositoryState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class RolloverBonusRepository {
    val repositoryStateFlow: MutableStateFlow<RepositoryState> =
        MutableStateFlow(RepositoryState.Loading)
    /**
     * With the default replay of zero, bonuses emitted while nothing collects are not kept for
     * later collectors.
     */
    val rolloverBonusFlow = MutableSharedFlow<RolloverBonus>()

    abstract suspend fun fetch()
}
