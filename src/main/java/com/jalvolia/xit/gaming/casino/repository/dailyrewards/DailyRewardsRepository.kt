package com.jalvolia.xit.gaming.casino.repository.dailyrewards

import com.jalvolia.xit.gaming.core.networking.api.contract.promotion.UserPromotionsDetails
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The player's daily rewards promotion. The state starts as Loading; the promotion stays null
 * until a fetch finds one.
 */
abstract class DailyRewardsRepository {
    val repositoryStateFlow = MutableStateFlow<RepositoryState>(RepositoryState.Loading)
    val dailyRewardsFlow = MutableStateFlow<UserPromotionsDetails?>(null)

    abstract suspend fun fetch()
}
