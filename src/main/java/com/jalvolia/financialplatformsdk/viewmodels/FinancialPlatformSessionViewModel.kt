/*
 * Holds the quick-deposit state for a web page session and builds the web view configuration that
 * feeds page events back into that state. The single messageDispatcher gets its two handlers
 * during construction and is then passed into every configuration, so messages from the page reach
 * those handlers. Page messages and HTTP 400 errors change only the result field; resetState
 * restores the default state.
 */
package com.jalvolia.financialplatformsdk.viewmodels

import androidx.lifecycle.ViewModel
import com.jalvolia.financialplatformsdk.results.FPResult
import com.jalvolia.financialplatformsdk.states.QuickDepositState
import com.jalvolia.mobilebase.Custom
import com.jalvolia.mobilebase.DKMobileBaseAppHost
import com.jalvolia.mobilebase.DKWebViewConfiguration
import com.jalvolia.mobilebase.None
import com.jalvolia.mobilebase.WebMessageDispatcher
import com.jalvolia.mobilebase.WebViewBridgeConfiguration
import com.jalvolia.mobilebase.results.WebviewHttpError
import java.net.URL
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FinancialPlatformSessionViewModel : ViewModel() {
    /**
     * Declared above the init block because Kotlin runs initializers in declaration order, so the
     * dispatcher must already exist when setupMessageDispatcher registers handlers.
     */
    val messageDispatcher = WebMessageDispatcher()

    /**
     * Only this class writes the mutable flow; callers see the read-only state view.
     */
    private var _state: MutableStateFlow<QuickDepositState> = MutableStateFlow(QuickDepositState())
    val state: StateFlow<QuickDepositState> = _state.asStateFlow()

    init {
        setupMessageDispatcher()
    }

    /**
     * Replaces the whole state, discarding any result set by the handlers or the error callback.
     */
    fun resetState() {
        _state.value = QuickDepositState()
    }

    /**
     * Each call builds a fresh configuration, but every one shares the same dispatcher and
     * therefore writes to the same state.
     */
    fun getWebViewConfiguration(
        url: URL,
        appHost: DKMobileBaseAppHost,
    ): DKWebViewConfiguration =
        DKWebViewConfiguration(
            url = url.toString(),
            appHost = appHost,
            bridgeConfiguration = WebViewBridgeConfiguration(enabledHosts = ENABLED_HOSTS),
            messageDispatcher = messageDispatcher,
            javascriptBridgePolicy = Custom({ true }),
            cookieSyncBehavior = None(),
            fusedUITrackingEnabled = false,
            onCustomWebError = {
                when ((it as? WebviewHttpError)?.error?.statusCode) {
                    // A safe cast that fails gives null, which falls to else; so a non-HTTP error
                    // or, say, a 404 leaves state unchanged, and only a 400 sets the redirect.
                    BAD_REQUEST_STATUS_CODE -> {
                        // copy keeps every other field and replaces only result.
                        _state.value =
                            _state.value.copy(
                                result = FPResult.RedirectToSecureDeposit,
                            )
                    }
                    else -> {
                    }
                }
            },
        )

    /**
     * The payload type is Unit, so each handler reacts only to the message type, not to any data.
     */
    private fun setupMessageDispatcher() {
        messageDispatcher.addHandler(
            type = QUICK_DEPOSIT_SUCCESSFUL,
            typeAdapter = Unit::class.java,
        ) {
            val newState =
                state.value.copy(
                    result = FPResult.QuickDepositSuccessful,
                )
            // StateFlow skips values equal to the current one, so a repeated message with an
            // unchanged result emits nothing new.
            _state.value = newState
        }

        messageDispatcher.addHandler(
            type = REDIRECT_TO_SECURE_DEPOSIT,
            typeAdapter = Unit::class.java,
        ) {
            val newState =
                state.value.copy(
                    result = FPResult.RedirectToSecureDeposit,
                )
            // Gives the same result as the 400 error path.
            _state.value = newState
        }
    }

    companion object {
        private val ENABLED_HOSTS = listOf("jalvolia")
        /**
         * Handlers are keyed by these exact strings.
         */
        const val QUICK_DEPOSIT_SUCCESSFUL = "QUICK_DEPOSIT_SUCCESSFUL"
        const val REDIRECT_TO_SECURE_DEPOSIT = "REDIRECT_TO_SECURE_DEPOSIT"
        const val BAD_REQUEST_STATUS_CODE = 400
    }
}
