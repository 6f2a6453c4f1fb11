/*
 * Base for global casino credits repositories, with public mutable flows; the state starts as
 * Loading and the status as null.
 */
package com.jalvolia.xit.gaming.casino.repository.globalcasinocredits

import com.jalvolia.xit.gaming.core.repository.RepositoryState
import kotlinx.coroutines.flow.MutableStateFlow

abstract class GlobalCasinoCreditsRepository {

    val repositoryStateFlow = MutableStateFlow<RepositoryState>(RepositoryState.Loading)
    val globalCreditsStatusFlow = MutableStateFlow<GlobalCreditsStatus?>(null)

    abstract suspend fun fetch()
}
