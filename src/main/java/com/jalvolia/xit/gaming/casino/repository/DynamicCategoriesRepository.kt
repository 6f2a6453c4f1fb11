package com.jalvolia.xit.gaming.casino.repository

import com.jalvolia.xit.gaming.core.repository.RepositoryState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Both flows are public and mutable; the state starts as Loading before any fetch.
 */
abstract class DynamicCategoriesRepository {
    val repositoryStateFlow: MutableStateFlow<RepositoryState> =
        MutableStateFlow(RepositoryState.Loading)

    /**
     * Null until an implementation publishes a status.
     */
    val dynamicCategoriesStatusFlow: MutableStateFlow<DynamicCategoriesStatus?> = MutableStateFlow(null)

    /**
     * Fetch XIT data
     *
     * @param dynamicCategoryIds ids of the dynamic categories to fetch
     */
    abstract suspend fun fetch(dynamicCategoryIds: List<Int>)
}
