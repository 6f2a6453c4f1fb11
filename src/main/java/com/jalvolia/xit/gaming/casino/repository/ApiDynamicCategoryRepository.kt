/*
 * Fetches dynamic categories for the given ids through the service and publishes the outcome on
 * the inherited flows. A successful response fills dynamicCategoriesStatusFlow with games,
 * categories and jackpots, then marks the state Success. An HTTP error or an exception changes
 * only repositoryStateFlow.
 */
package com.jalvolia.xit.gaming.casino.repository

import com.jalvolia.networking.calladapter.value
import com.jalvolia.xit.gaming.casino.networking.api.service.DynamicCategoriesService
import com.jalvolia.xit.gaming.core.repository.RepositoryState

internal class ApiDynamicCategoryRepository(
    private val dynamicCategoryService: DynamicCategoriesService,
) : DynamicCategoriesRepository() {

    override suspend fun fetch(dynamicCategoryIds: List<Int>) {
        val response = dynamicCategoryService.getDynamicCategories(dynamicCategoryIds)

        if (response.isSuccess()) {
            val body = response.value!!
            val categoriesWithGames = body.categories
            val gamesMap = body.games
            val jackpots = body.jackpots
            // The status is set before the state flips to Success, so anyone reading
            // dynamicCategoriesStatusFlow after seeing Success finds the new data.
            dynamicCategoriesStatusFlow.value = DynamicCategoriesStatus(
                games = gamesMap,
                categories = categoriesWithGames,
                jackpots = jackpots
            )
            repositoryStateFlow.value = RepositoryState.Success
        }

        val httpError = response.httpErrorOrNull()
        if (httpError != null) {
            val code = httpError
            // A 404 reads as no categories (Empty) rather than a failure; any other code, such as
            // 500, gives Error.
            repositoryStateFlow.value = if (code == 404) {
                RepositoryState.Empty
            } else {
                RepositoryState.Error
            }
        }

        val exception = response.exceptionOrNull()
        if (exception != null) {
            repositoryStateFlow.value = RepositoryState.Error
        }
    }
}
