/*
 * Bottom sheet that shows the quick deposit page in a web view and passes results back to the
 * caller. onCreateView gets the session view model, asks it for a web view configuration, resets
 * its state and starts collecting that state. When a configuration exists, it builds a
 * cookie-aware web view model and an observable web view that loads the configured URL. Any result
 * that appears in the state goes to onResponse and closes the sheet.
 */
package com.jalvolia.financialplatformsdk.bottomsheetdialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.jalvolia.financialplatformsdk.results.FPResult
import com.jalvolia.financialplatformsdk.viewmodels.FinancialPlatformSessionViewModel
import com.jalvolia.mobilebase.DKMobileBaseAppHost
import com.jalvolia.mobilebase.DKObservableWebview
import com.jalvolia.mobilebase.DKStandardWebViewViewModel
import com.jalvolia.mobilebase.DKStandardWebViewViewModelFactory
import com.jalvolia.mobilebase.configure
import com.jalvolia.mobilebase.bottomsheetdialogs.DKWebViewBottomSheetDialogFragment

import java.net.URL

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

internal class QuickDepositBottomSheetDialogFragment(
    val onResponse: (FPResult) -> Unit,
    onDismiss: () -> Unit, private val url: URL?, private val appHost: DKMobileBaseAppHost?
) : DKWebViewBottomSheetDialogFragment(onDismiss, true) {
    /**
     * The framework recreates the sheet through this constructor after a rotation or a process
     * restore. The caller's callbacks, URL and host are gone then, so [onCreate] closes the sheet.
     */
    constructor() : this({}, {}, null, null)

    private lateinit var financialPlatformSessionViewModel: FinancialPlatformSessionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (appHost == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        financialPlatformSessionViewModel = ViewModelProvider(this)[FinancialPlatformSessionViewModel::class.java]
        val webViewConfiguration =
            if (url == null || appHost == null) null else financialPlatformSessionViewModel.getWebViewConfiguration(url, appHost)
        // The reset comes before the collector starts, so the collector does not at once pick up a
        // result left in the state.
        financialPlatformSessionViewModel.resetState()
        // The collector runs in the view model's scope, so it lives as long as the view model, not
        // this view.
        financialPlatformSessionViewModel.viewModelScope.launch {
            // Hand a received result to the caller and close the sheet
            financialPlatformSessionViewModel.state.collectLatest {
                if (it.result != null) {
                    onResponse.invoke(it.result!!)
                    dismiss()
                }
            }
        }
        // With no configuration, because the URL or host is missing, no web view is built and
        // webView is left as it was.
        webViewConfiguration?.let {
            val factory = DKStandardWebViewViewModelFactory(webViewConfiguration)
            val viewModel = ViewModelProvider(this, factory)[DKStandardWebViewViewModel::class.java]
            val cookieManager = CookieManager.getInstance()
            viewModel.setCookieManager(cookieManager)
            // This is null when the fragment has no context. The URL is loaded before the view
            // model is attached.
            val webView = context?.let {
                DKObservableWebview(it).also { dkObservableWebview ->
                    dkObservableWebview.loadUrl(webViewConfiguration.url)
                    dkObservableWebview.configure(viewModel)
                }
            }
            // webView is assigned before the base class's onCreateView, which supplies the
            // returned view.
            this.webView = webView
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
