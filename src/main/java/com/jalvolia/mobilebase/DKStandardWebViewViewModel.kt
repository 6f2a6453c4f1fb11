package com.jalvolia.mobilebase

import android.webkit.CookieManager
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalvolia.mobilebase.contracts.DKWebViewAppContext
import com.jalvolia.mobilebase.contracts.asGlobalJavaScriptDeclaration
import com.jalvolia.mobilebase.results.WebviewError

/**
 * Holds one web page's [DKWebViewConfiguration] for the web view that [configure] sets up with it: the page URL,
 * the scripts run in each finished page (the app context, where the JS bridge is on), the error hook and the
 * message dispatcher.
 */
class DKStandardWebViewViewModel(
    private val configuration: DKWebViewConfiguration,
) : ViewModel() {
    val url: String = configuration.url

    val loadErrorHook: ((WebviewError) -> Unit)? = configuration.onCustomWebError

    internal val messageDispatcher: WebMessageDispatcher = configuration.messageDispatcher

    internal val isJavascriptBridgeEnabled: Boolean = configuration.isJavascriptBridgeEnabled()

    /**
     * Whether the page now at [pageUrl], which may be a later page than the first, has the bridge and the app context.
     */
    internal fun isJavascriptBridgeEnabled(pageUrl: String): Boolean =
        isJavascriptBridgeEnabled && configuration.isJavascriptBridgeEnabled(pageUrl)

    /**
     * `window.dkAppContext` with the host app, its device and user and the messages native code handles.
     */
    val userScripts: List<InjectableScript>
        get() = if (isJavascriptBridgeEnabled) {
            listOf(
                InjectableScript(
                    DKWebViewAppContext(configuration.appHost, emptyMap(), messageDispatcher.messageInfo)
                        .asGlobalJavaScriptDeclaration(),
                ),
            )
        } else {
            emptyList()
        }

    /**
     * The web view last configured with this view model.
     */
    lateinit var webView: WebView

    private var cookieManager: CookieManager? = null

    fun setCookieManager(cookieManager: CookieManager) {
        this.cookieManager = cookieManager
        configuration.cookieSyncBehavior.sync(cookieManager)
    }
}

/**
 * Creates a [DKStandardWebViewViewModel] for [configuration].
 */
class DKStandardWebViewViewModelFactory(
    private val configuration: DKWebViewConfiguration,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DKStandardWebViewViewModel(configuration) as T
}
