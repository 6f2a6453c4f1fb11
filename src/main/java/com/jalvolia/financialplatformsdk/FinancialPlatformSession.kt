/*
 * Opens the quick deposit sheet. It builds the deposit URL from the host's environment, the config
 * and the user's site experience, then shows the sheet on the session's fragment manager with the
 * caller's result and dismiss callbacks.
 */
package com.jalvolia.financialplatformsdk

import androidx.fragment.app.FragmentManager

import com.jalvolia.financialplatformsdk.bottomsheetdialogs.QuickDepositBottomSheetDialogFragment
import com.jalvolia.financialplatformsdk.domain.asQuickDepositURL
import com.jalvolia.financialplatformsdk.domain.QuickDepositConfig
import com.jalvolia.financialplatformsdk.results.FPResult
import com.jalvolia.mobilebase.DKMobileBaseAppHost

class FinancialPlatformSession(private val fragmentManager: FragmentManager) {
    fun showQuickDeposit(
        appHost: DKMobileBaseAppHost,
        quickDepositConfig: QuickDepositConfig,
        resultHandler: (FPResult) -> Unit,
        onDismiss: () -> Unit
    ) {
        // The config's operator decides which base host the URL starts from.
        val url = appHost.environment.asQuickDepositURL(
            quickDepositConfig,
            appHost.userData.siteExperience
        )
        QuickDepositBottomSheetDialogFragment(
            resultHandler,
            onDismiss,
            url,
            appHost = appHost
        ).show(fragmentManager, "Quick Deposit WebView")
    }
}
