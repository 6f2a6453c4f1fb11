/*
 * Loads the signed-in user's loyalty tier progress from the loyalty status service and publishes
 * it through the two flows inherited from LoyaltyStatusRepository. fetch sets Loading and stops at
 * Empty when there is no user key. Otherwise it chains success, HTTP-error and failure handlers on
 * the service result. A success maps the response into a LoyaltyStatus, emits it and then sets
 * Success, while errors set Empty or Error and send an init-failure analytics event for the
 * DynastyRewards card.
 */
package com.jalvolia.xit.gaming.casino.repository.loyaltystatus

import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.analytics.PpwAnalyticsBuilder
import com.jalvolia.xit.gaming.casino.init.UserProvider
import com.jalvolia.xit.gaming.casino.networking.api.service.LoyaltyStatusService
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWCardName
import com.jalvolia.xit.gaming.core.repository.RepositoryState

class ApiLoyaltyStatusRepository(
    private val loyaltyStatusService: LoyaltyStatusService,
    private val userProvider: UserProvider,
    private val trackingCoordinator: TrackingCoordinator
) : LoyaltyStatusRepository() {

    override suspend fun fetch() {
        repositoryStateFlow.value = RepositoryState.Loading

        // Without a user key there is nothing to request, so the state goes to Empty and neither a
        // service call nor an analytics event happens.
        val userKey = userProvider.userKey
        if (userKey == null) {
            repositoryStateFlow.value = RepositoryState.Empty
            return
        }

        loyaltyStatusService.getAuthorizedLoyaltyStatusUserSummary(
            userKey = userKey
        ).onSuccess { response ->
            val loyaltyStatus = LoyaltyStatus(
                currentStatusTier = response.currentStatusTier,
                nextStatusTier = response.nextStatusTier,
                earnedAmount = response.earnedAmountInCurrentPeriod,
                amountNeeded = response.amountNeededToEarnNextTier
            )
            // Emitting before setting Success lets active collectors get the status before the
            // state reports Success; the shared flow keeps no replay, so later subscribers miss
            // it.
            loyaltyStatusFlow.emit(loyaltyStatus)
            repositoryStateFlow.value = RepositoryState.Success
        }.onHttpError { statusCode ->
            // A 404 means there is no status to show rather than a failure
            repositoryStateFlow.value =
                if (statusCode == 404) RepositoryState.Empty else RepositoryState.Error

            // The event is sent for every HTTP error, 404 included, with the code in the message,
            // for example "Error code 500".
            trackingCoordinator.trackEvent(
                PpwAnalyticsBuilder.buildInitFailureEvent(
                    cardName = PPWCardName.DynastyRewards.value,
                    errorMessage = "Error code $statusCode",
                    context = "onHttpError",
                )
            )
        }.onFailure { exception ->
            trackingCoordinator.trackEvent(
                PpwAnalyticsBuilder.buildInitFailureEvent(
                    cardName = PPWCardName.DynastyRewards.value,
                    stackTrace = exception.stackTraceToString(),
                    errorMessage = exception.message ?: "",
                    context = "onFailure",
                )
            )

            repositoryStateFlow.value = RepositoryState.Error
        }
    }

    /**
     * Only the state changes here; nothing is emitted on loyaltyStatusFlow.
     */
    override fun clearData() {
        repositoryStateFlow.value = RepositoryState.Empty
    }

}
