package com.jalvolia.mobilebase

import android.net.Uri
import android.webkit.CookieManager
import com.jalvolia.mobilebase.results.WebviewError

/**
 * Everything a [DKStandardWebViewViewModel] needs to set up a web view: the page, the host app's context for the
 * page, the JS bridge (where it is on and who handles its messages), cookie handling and a hook for page errors.
 */
class DKWebViewConfiguration(
    val url: String,
    val appHost: DKMobileBaseAppHost,
    val bridgeConfiguration: WebViewBridgeConfiguration,
    val messageDispatcher: WebMessageDispatcher,
    val javascriptBridgePolicy: JavascriptBridgePolicy,
    val cookieSyncBehavior: CookieSyncBehavior,
    val fusedUITrackingEnabled: Boolean,
    val onCustomWebError: ((WebviewError) -> Unit)? = null,
) {
    /**
     * The bridge and the app context are given to the page at [pageUrl] (by default the first page) when its host's
     * second-level domain is one of the enabled hosts, or when the policy lets its URL have them.
     */
    internal fun isJavascriptBridgeEnabled(pageUrl: String = url): Boolean =
        Uri.parse(pageUrl).host?.getSecondLevelDomainForHost() in bridgeConfiguration.enabledHosts ||
            javascriptBridgePolicy.allows(pageUrl)
}

/**
 * The second-level domains (e.g. "example" for "www.example.com") whose pages get the JS bridge.
 */
data class WebViewBridgeConfiguration(
    val enabledHosts: List<String>,
)

/**
 * Decides whether a page outside the bridge's enabled hosts gets the JS bridge too.
 */
sealed class JavascriptBridgePolicy {
    internal abstract fun allows(url: String): Boolean
}

/**
 * The bridge is on for every page URL that [isAllowed] accepts.
 */
class Custom(
    private val isAllowed: (url: String) -> Boolean,
) : JavascriptBridgePolicy() {
    override fun allows(url: String): Boolean = isAllowed(url)
}

/**
 * How a web view's cookies are synced once its [CookieManager] is set.
 */
sealed class CookieSyncBehavior {
    internal abstract fun sync(cookieManager: CookieManager)
}

/**
 * No syncing: the web view keeps its cookies as the [CookieManager] has them.
 */
class None : CookieSyncBehavior() {
    override fun sync(cookieManager: CookieManager) = Unit
}
