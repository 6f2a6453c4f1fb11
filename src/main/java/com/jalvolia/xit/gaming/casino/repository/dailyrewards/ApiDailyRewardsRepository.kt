/*
 * Fetches the daily rewards promotions for the current site experience and publishes the outcome
 * through the two flows inherited from DailyRewardsRepository. The first promotion goes to
 * dailyRewardsFlow, and Loading followed by Empty, Success or Error goes to repositoryStateFlow.
 * Each fetch first sets Loading. The success, HTTP error or failure callback chained on the
 * NetworkResult then sets the final state, and the two error callbacks also send an init failure
 * event for the daily rewards card.
 */
package com.jalvolia.xit.gaming.casino.repository.dailyrewards

import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.analytics.PpwAnalyticsBuilder
import com.jalvolia.xit.gaming.casino.init.SiteExperienceProvider
import com.jalvolia.xit.gaming.casino.networking.api.service.DailyRewardsService
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWCardName
import com.jalvolia.xit.gaming.core.repository.RepositoryState

/**
 * Loads the daily rewards promotions of the host's site experience; the first one is shown.
 */
class ApiDailyRewardsRepository(
    private val dailyRewardsService: DailyRewardsService,
    private val trackingCoordinator: TrackingCoordinator,
    private val siteExperienceProvider: SiteExperienceProvider,
) : DailyRewardsRepository() {

    override suspend fun fetch() {
        repositoryStateFlow.value = RepositoryState.Loading

        dailyRewardsService.getDailyRewards(siteExperience = siteExperienceProvider.siteExperience)
            .onSuccess { response ->
                val promotion = response.userPromotionDetails?.firstOrNull()
                // A null or empty promotion list yields null here. That clears any promotion an
                // earlier fetch left and makes the state Empty.
                dailyRewardsFlow.value = promotion
                repositoryStateFlow.value =
                    if (promotion == null) RepositoryState.Empty else RepositoryState.Success
            }.onHttpError { statusCode ->
                repositoryStateFlow.value =
                    if (statusCode == 404) RepositoryState.Empty else RepositoryState.Error
                // A 404 is treated as having no promotion (Empty) instead of Error, but is still
                // tracked as a failure. dailyRewardsFlow keeps whatever an earlier fetch put
                // there.
                trackingCoordinator.trackEvent(
                    PpwAnalyticsBuilder.buildInitFailureEvent(
                        cardName = PPWCardName.DailyRewards.value,
                        errorMessage = "Error code $statusCode",
                        context = "onHttpError",
                    )
                )
            }.onFailure { exception ->
                trackingCoordinator.trackEvent(
                    PpwAnalyticsBuilder.buildInitFailureEvent(
                        cardName = PPWCardName.DailyRewards.value,
                        stackTrace = exception.stackTraceToString(),
                        errorMessage = exception.message ?: "",
                        context = "onFailure",
                    )
                )
                repositoryStateFlow.value = RepositoryState.Error
            }
    }
}
