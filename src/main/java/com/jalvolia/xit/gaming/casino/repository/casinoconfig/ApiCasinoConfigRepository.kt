/*
 * Loads the casino configuration from the service and publishes the outcome on the protected
 * result flow, which readers see through repositoryStateFlow. A fetch is skipped when a successful
 * result is already held and no refresh is forced. Otherwise the state goes to Loading, and a
 * fixed spec of template types and widgets is sent with the casino type. The response then becomes
 * Success, Empty or Error.
 */
package com.jalvolia.xit.gaming.casino.repository.casinoconfig

import com.jalvolia.networking.calladapter.value
import com.jalvolia.xit.gaming.casino.init.CasinoConfigProvider
import com.jalvolia.xit.gaming.casino.networking.api.contracts.casinoconfig.CasinoConfigBody
import com.jalvolia.xit.gaming.casino.networking.api.contracts.casinoconfig.CasinoConfigSpec
import com.jalvolia.xit.gaming.casino.networking.api.service.CasinoConfigService
import com.jalvolia.xit.gaming.casino.util.RepositoryResult

internal class ApiCasinoConfigRepository(
    private val casinoConfigService: CasinoConfigService,
    private val casinoConfigProvider: CasinoConfigProvider,
) : CasinoConfigRepository() {

    /**
     * Read from the provider while blank, then kept for later fetches.
     */
    private var casinoType: String = ""

    override suspend fun fetch(forceRefresh: Boolean) {
        // With forceRefresh false, a held result whose isSuccess is true short-circuits the call;
        // any other held result leads to a new request.
        if (repositoryStateFlowProtectedStore.value.isSuccess && !forceRefresh) {
            return
        }

        repositoryStateFlowProtectedStore.value = RepositoryResult.Loading

        val casinoConfigSpec = CasinoConfigSpec(
            templateTypes = listOf(
                "NativeCategory",
                "ExternalLink"
            ),
            widgets = listOf(
                "DynamicGames",
                "PersonalPromo",
                "PromoBanners",
                "CasinoNav",
                "RecentlyPlayed",
                "FeaturedGame",
                "SuggestedGames",
            )
        )
        if (casinoType.isBlank()) {
            casinoType = casinoConfigProvider.casinoConfigType
        }
        val casinoConfigBody = CasinoConfigBody(
            casinoType = casinoType,
            casinoConfigSpec = casinoConfigSpec
        )
        val response = casinoConfigService.getCasinoConfig(casinoConfigBody)

        if (response.isSuccess()) {
            repositoryStateFlowProtectedStore.value =
                RepositoryResult.Success(response.value!!)
        }

        val httpError = response.httpErrorOrNull()
        if (httpError != null) {
            val code = httpError
            // A 404 means no configuration (Empty); other codes carry the code in the Error
            // message, for example "Http Error: 500".
            repositoryStateFlowProtectedStore.value = if (code == 404) {
                RepositoryResult.Empty
            } else {
                RepositoryResult.Error("Http Error: $httpError")
            }
        }

        val exception = response.exceptionOrNull()
        if (exception != null) {
            repositoryStateFlowProtectedStore.value = RepositoryResult.Error(exception.message)
        }
    }
}
