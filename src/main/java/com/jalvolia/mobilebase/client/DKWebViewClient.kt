package com.jalvolia.mobilebase.client

import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalvolia.mobilebase.DKStandardWebViewViewModel
import com.jalvolia.mobilebase.InjectableScript
import com.jalvolia.mobilebase.client.listener.OnPageLoadedListener
import com.jalvolia.mobilebase.client.listener.OnShouldOverrideUrlLoadingListener
import com.jalvolia.mobilebase.client.listener.OnWebViewErrorListener
import com.jalvolia.mobilebase.concatenated
import com.jalvolia.mobilebase.configure
import com.jalvolia.mobilebase.results.WebviewError
import com.jalvolia.mobilebase.results.WebviewHttpError
import com.jalvolia.mobilebase.results.WebviewLoadError

/**
 * Forwards main-frame load and HTTP errors to the error listener and runs the injected scripts
 * after every finished page that may have them. The constructor is private, so instances only
 * come from Builder.build().
 */
internal class DKWebViewClient private constructor(
    private val webViewErrorListener: OnWebViewErrorListener,
    private val injectableScripts: List<InjectableScript>,
    private val shouldOverrideUrlLoadingListener: OnShouldOverrideUrlLoadingListener?,
    private val pageLoadedListener: OnPageLoadedListener?,
    private val injectsScriptsInto: (url: String) -> Boolean,
) : WebViewClient() {
    companion object {
        /**
         * Tag used for logging
         */
        const val logTag = "dkWebviewClient"
    }

    internal class Builder {
        private var webViewErrorListener: OnWebViewErrorListener? = null
        private var injectableScripts: List<InjectableScript>? = null
        private var shouldOverrideUrlLoadingListener: OnShouldOverrideUrlLoadingListener? = null
        private var pageLoaded: OnPageLoadedListener? = null
        private var injectsScriptsInto: (url: String) -> Boolean = { true }

        @Suppress("DEPRECATION")
        companion object {
            /**
             * Routes errors to viewModel.loadErrorHook and takes the scripts from
             * viewModel.userScripts, for the pages that may have the JS bridge. No page-loaded
             * listener is set here.
             */
            fun with(
                viewModel: DKStandardWebViewViewModel,
                chromeClient: DKWebChromeClient
            ): Builder = Builder()
                .setOnWebViewErrorListener(object : OnWebViewErrorListener {
                    override fun webViewError(error: WebviewError) {
                        viewModel.loadErrorHook?.invoke(error)
                    }
                })
                .setInjectableScripts(viewModel.userScripts)
                .setInjectsScriptsInto(viewModel::isJavascriptBridgeEnabled)
                .setOnOverrideUrlLoadingListener(object : OnShouldOverrideUrlLoadingListener {
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest, client: WebViewClient): Boolean {
                        viewModel.webView.configure(viewModel, client, chromeClient)
                        // Returning false lets the WebView load the requested URL itself. The
                        // listener only reconfigures the web view before each navigation.
                        return false
                    }
                })
        }
        fun setOnWebViewErrorListener(listener: OnWebViewErrorListener): Builder {
            this.webViewErrorListener = listener
            return this
        }

        fun setInjectableScripts(scripts: List<InjectableScript>): Builder {
            this.injectableScripts = scripts
            return this
        }

        /**
         * Limits the scripts to the finished pages whose URL [predicate] accepts; by default every page has them.
         */
        fun setInjectsScriptsInto(predicate: (url: String) -> Boolean): Builder {
            this.injectsScriptsInto = predicate
            return this
        }

        fun setOnOverrideUrlLoadingListener(listener: OnShouldOverrideUrlLoadingListener): Builder {
            this.shouldOverrideUrlLoadingListener = listener
            return this
        }

        fun setOnPageLoadedListener(listener: OnPageLoadedListener): Builder {
            this.pageLoaded = listener
            return this
        }

        /**
         * Only the error listener and the scripts are required; a missing one throws
         * NullPointerException. The URL-loading and page-loaded listeners may stay null.
         */
        fun build(): DKWebViewClient {
            val webViewErrorListener = webViewErrorListener
                ?: throw NullPointerException("webViewErrorListener cannot be null and can be set with: setOnWebViewErrorListener builder method")
            val injectableScripts = injectableScripts
                ?: throw NullPointerException("injectableScripts cannot be null and can be set with setInjectableScripts builder method")
            return DKWebViewClient(
                webViewErrorListener,
                injectableScripts,
                shouldOverrideUrlLoadingListener,
                pageLoaded,
                injectsScriptsInto
            )
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Runs on every finished page that may have the scripts, because a new document does not
        // keep scripts run in the previous one. The scripts go in as one string, the result is
        // ignored, and the call is queued before the loaded listener is notified.
        if (injectsScriptsInto(url)) view.evaluateJavascript(injectableScripts.concatenated(), null)
        pageLoadedListener?.loaded()
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        // With no URL, the placeholder text is what gets reported and logged.
        val url = request.url ?: "[url not found]"
        // Only main-frame failures reach the listener; failures of subresources such as images or
        // iframes are only logged.
        if (request.isForMainFrame) {
            webViewErrorListener.webViewError(WebviewLoadError(url.toString(), error))
        }
        Log.e(logTag,"$url :: $error")
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        val url = request.url ?: "[url not found]"
        if (request.isForMainFrame) {
            webViewErrorListener.webViewError(WebviewHttpError(url.toString(), errorResponse))
        }
        Log.e(logTag,"$url :: $errorResponse")
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // With no listener set, the default WebViewClient behaviour decides.
        return shouldOverrideUrlLoadingListener?.shouldOverrideUrlLoading(view, request, this)
            ?: super.shouldOverrideUrlLoading(view, request)
    }
}
