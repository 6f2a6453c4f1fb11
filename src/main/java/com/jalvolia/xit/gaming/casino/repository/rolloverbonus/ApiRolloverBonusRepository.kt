/*
 * Loads the signed-in user's rollover bonus progress from the rollover bonus service and publishes
 * it through repositoryStateFlow and rolloverBonusFlow. fetch sets Loading, stops at Empty when
 * there is no user key, and then handles the service result with success, HTTP-error and failure
 * handlers. Only a response with progress figures and an expiry date becomes a RolloverBonus.
 * Incomplete data reads as Empty, and errors set Empty or Error and send an init-failure event for
 * the RolloverBonus card.
 */
package com.jalvolia.xit.gaming.casino.repository.rolloverbonus

import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.analytics.PpwAnalyticsBuilder
import com.jalvolia.xit.gaming.casino.init.UserProvider
import com.jalvolia.xit.gaming.casino.networking.api.service.RolloverBonusService
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWCardName
import com.jalvolia.xit.gaming.core.repository.RepositoryState

class ApiRolloverBonusRepository(
    private val userProvider: UserProvider,
    private val rolloverBonusService: RolloverBonusService,
    private val trackingCoordinator: TrackingCoordinator
) : RolloverBonusRepository() {

    override suspend fun fetch() {
        repositoryStateFlow.value = RepositoryState.Loading

        val userKey = userProvider.userKey
        if (userKey == null) {
            repositoryStateFlow.value = RepositoryState.Empty
            return
        }

        rolloverBonusService.getRolloverBonus(
            userKey = userKey
        )
            .onSuccess { response ->
                if (response.progressMadeTowardsBonusOffers.isEmpty()) {
                    repositoryStateFlow.value = RepositoryState.Empty
                } else {
                    // Only the first entry of the offers map and the first progress item inside it
                    // are used; any further offers or items are ignored.
                    val progressMadeTowardsBonusOffer = response.progressMadeTowardsBonusOffers.entries.first().value
                    val rolloverBonusProgress = progressMadeTowardsBonusOffer.progressMadeTowardsBonusOffer.firstOrNull()

                    // A missing progress item, numerator, denominator or expiry date counts as no
                    // bonus to show rather than an error. Past this check those values are
                    // non-null for the constructor below.
                    if (rolloverBonusProgress == null || rolloverBonusProgress.numerator == null || rolloverBonusProgress.denominator == null || progressMadeTowardsBonusOffer.userExpiresDate == null) {
                        repositoryStateFlow.value = RepositoryState.Empty
                    } else {
                        // For example, numerator 25.0, denominator 100.0, a null currency and a
                        // null offerCopy give amountEarned 25.0, amountNeeded 100.0, currency
                        // "USD" and an empty description.
                        val rolloverBonus = RolloverBonus(
                            amountEarned = rolloverBonusProgress.numerator,
                            amountNeeded = rolloverBonusProgress.denominator,
                            currency = rolloverBonusProgress.currency ?: "USD",
                            description = progressMadeTowardsBonusOffer.offerCopy ?: "",
                            expirationDate = progressMadeTowardsBonusOffer.userExpiresDate
                        )

                        rolloverBonusFlow.emit(rolloverBonus)
                        repositoryStateFlow.value = RepositoryState.Success
                    }
                }
            }
            .onHttpError { statusCode ->
                // A 404 means there is no bonus to show rather than a failure
                repositoryStateFlow.value =
                    if (statusCode == 404) RepositoryState.Empty else RepositoryState.Error

                trackingCoordinator.trackEvent(
                    PpwAnalyticsBuilder.buildInitFailureEvent(
                        cardName = PPWCardName.RolloverBonus.value,
                        errorMessage = "Error code $statusCode",
                        context = "onHttpError",
                    )
                )
            }
            .onFailure { exception ->
                trackingCoordinator.trackEvent(
                    PpwAnalyticsBuilder.buildInitFailureEvent(
                        cardName = PPWCardName.RolloverBonus.value,
                        stackTrace = exception.stackTraceToString(),
                        errorMessage = exception.message ?: "",
                        context = "onFailure",
                    )
                )

                // Unlike the HTTP-error branch, here the event is tracked before the state
                // changes, and a null exception message is sent as an empty string.
                repositoryStateFlow.value = RepositoryState.Error
            }
    }
}
