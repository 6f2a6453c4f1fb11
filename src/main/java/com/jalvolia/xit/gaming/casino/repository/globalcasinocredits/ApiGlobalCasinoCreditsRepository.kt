/*
 * Fetches global casino credits for the active currency and turns the result into a repository
 * state plus, on success, a status built from the earliest expiring credit and the total amount.
 * Each call first resets the state to Loading, so observers see every refresh as a new load. HTTP
 * 404 maps to Empty and any other status to Error. Both HTTP errors and other failures send an
 * init failure analytics event for the global casino credits card.
 */
package com.jalvolia.xit.gaming.casino.repository.globalcasinocredits

import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.analytics.PpwAnalyticsBuilder
import com.jalvolia.xit.gaming.casino.init.ProductConfigProvider
import com.jalvolia.xit.gaming.casino.networking.api.service.GlobalCasinoCreditsService
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWCardName
import com.jalvolia.xit.gaming.core.repository.RepositoryState

class ApiGlobalCasinoCreditsRepository(
    private val globalCasinoCreditsService: GlobalCasinoCreditsService,
    private val trackingCoordinator: TrackingCoordinator,
    private val productConfigProvider: ProductConfigProvider,
) : GlobalCasinoCreditsRepository() {

    override suspend fun fetch() {
        repositoryStateFlow.value = RepositoryState.Loading
        globalCasinoCreditsService.getGlobalCasinoCredits(currencyCode = productConfigProvider.activeCurrencyCode)
            .onSuccess { globalCasinoCreditsResponse ->
                globalCasinoCreditsResponse.earliestExpiringCredit?.run {
                    // A missing total becomes 0.0; for example, a credit of 5.0 with no total
                    // gives a status with amount 5.0 and display amount 0.0.
                    globalCreditsStatusFlow.value =
                        GlobalCreditsStatus(expirationDate, amount, globalCasinoCreditsResponse.totalAmount ?: 0.0)
                    repositoryStateFlow.value = RepositoryState.Success
                } ?: run {
                    // No expiring credit means there is nothing to show
                    repositoryStateFlow.value = RepositoryState.Empty
                }
            }.onHttpError { statusCode ->
                repositoryStateFlow.value =
                    when (statusCode) {
                        404 -> RepositoryState.Empty
                        else -> RepositoryState.Error
                    }
                val event = PpwAnalyticsBuilder.buildInitFailureEvent(
                    PPWCardName.GlobalCasinoCredits.value,
                    errorMessage = "Error code $statusCode",
                    context = "onHttpError"
                )
                // This event is also sent for 404, so an empty result is reported as an init
                // failure as well.
                trackingCoordinator.trackEvent(event)
            }.onFailure { exception ->
                val event = PpwAnalyticsBuilder.buildInitFailureEvent(
                    PPWCardName.GlobalCasinoCredits.value,
                    stackTrace = exception.stackTraceToString(),
                    errorMessage = exception.message ?: "",
                    context = "onFailure"
                )
                trackingCoordinator.trackEvent(event)
                repositoryStateFlow.value = RepositoryState.Error
            }
    }
}
