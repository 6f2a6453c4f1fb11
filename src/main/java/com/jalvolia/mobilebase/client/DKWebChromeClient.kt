/*
 * Passes WebView chrome events to optional listeners and handles pages that ask to open a new
 * window. Permission and file chooser requests go to their listener when one is set, and otherwise
 * to the WebChromeClient defaults. onCreateWindow gives the page a child WebView. That view's
 * DKWebViewClient sends mailto links to the mail handler and shows links on the same second-level
 * domain as initialURL in a full-screen dialog. It hands any other link to an ACTION_VIEW intent.
 * The Builder gathers these settings, and build needs setURL to have been called; a missing error
 * listener or script list falls back to the logging default or an empty list.
 */
package com.jalvolia.mobilebase.client

import android.content.Context
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.jalvolia.mobilebase.DKStandardWebViewViewModel
import com.jalvolia.mobilebase.InjectableScript
import com.jalvolia.mobilebase.WebViewDialogTitle
import com.jalvolia.mobilebase.client.listener.OnPermissionRequestListener
import com.jalvolia.mobilebase.client.listener.OnShouldOverrideUrlLoadingListener
import com.jalvolia.mobilebase.client.listener.OnShowFileChooserListener
import com.jalvolia.mobilebase.client.listener.OnWebViewErrorListener
import com.jalvolia.mobilebase.results.WebviewError
import com.jalvolia.mobilebase.utils.DKMobileBaseUtils.launchMailToLink
import com.jalvolia.mobilebase.getSecondLevelDomainForHost

import java.net.MalformedURLException
import java.net.URL

/**
 * Like an Activity, WebView uses chrome as a an acronym for the user interface that helps the user
 * navigate the web. It’s the non-web part of the browser.
 */
class DKWebChromeClient private constructor(
    private val initialURL: URL,
    private val permissionRequestListener: OnPermissionRequestListener?,
    private val showFileChooserListener: OnShowFileChooserListener?,
    private val onClose: ((WebView) -> Unit)?,
    private val webViewErrorListener: OnWebViewErrorListener?,
    private val injectableScripts: List<InjectableScript>?
) : WebChromeClient() {
    /**
     * When a listener is set, the base class is not called, so the listener alone must grant or
     * deny the request.
     */
    override fun onPermissionRequest(request: PermissionRequest) {
        if (permissionRequestListener != null) {
            permissionRequestListener.onPermissionRequest(request)
        } else {
            super.onPermissionRequest(request)
        }
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        // The base implementation is used only when no file chooser listener was set.
        return showFileChooserListener?.showFileChooser(webView, filePathCallback, fileChooserParams)
            ?: super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message,
    ): Boolean {
        // The popup view has JavaScript enabled no matter what settings the opening WebView has.
        val newWebView = WebView(view.context).apply {
            settings.javaScriptEnabled = true
        }
        // The transport must carry the new WebView before sendToTarget, which tells the engine
        // that the new window is ready.
        view.addView(newWebView)
        (resultMsg.obj as WebView.WebViewTransport).webView = newWebView
        resultMsg.sendToTarget()
        newWebView.webViewClient = DKWebViewClient.Builder()
            //Since we are using `DKWebViewClient` we need to declare the error listener.
            .setOnWebViewErrorListener(webViewErrorListener ?: defaultWebViewErrorListener)
            //Since we are using `DKWebViewClient` we need to declare the user scripts.
            .setInjectableScripts(injectableScripts ?: arrayListOf())
            .setOnOverrideUrlLoadingListener(object : OnShouldOverrideUrlLoadingListener {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                    client: WebViewClient,
                ): Boolean {
                    // A URL without a host gives null here, so it does not match the initial
                    // domain and falls to the ACTION_VIEW branch.
                    val movedSeconLevelDomain = request.url.host?.getSecondLevelDomainForHost()
                    val initialSecondLevelDomain = initialURL.host.getSecondLevelDomainForHost()

                    if (MailTo.isMailTo(request.url.toString())) {
                        view.context.launchMailToLink(Uri.parse(request.url.toString()))
                    } else {
                        if (movedSeconLevelDomain == initialSecondLevelDomain) {
                            // Links on the same domain stay in the app, opened in a separate
                            // dialog instead of the popup view.
                            view.context.showWebViewDialog(request.url.toString())
                        } else {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                request.url
                            )
                            // Links on other domains go to whatever app the system picks to handle
                            // ACTION_VIEW for that URL.
                            ContextCompat.startActivity(
                                view.context,
                                intent,
                                Bundle.EMPTY
                            )
                        }
                    }

                    // Returning true cancels every navigation in the popup view, so it never shows
                    // a page itself and only routes the URL.
                    return true
                }
            }).build()

        // Returning true tells WebView that a window was created for the request.
        return true
    }

    /**
     * The base call runs first, then onClose receives the window being closed.
     */
    override fun onCloseWindow(window: WebView) {
        super.onCloseWindow(window)
        onClose?.let { func ->
            func(window)
        }
    }

    /**
     * Builds a full-screen dialog around a new WebView for url. dialogAlert is declared before it
     * is assigned so that the title's close lambda can reach the dialog created later.
     */
    private fun Context.showWebViewDialog(url: String) {
        var dialogAlert: AlertDialog? = null
        val newWebView = WebView(this).apply {
            settings.javaScriptEnabled = true
        }

        newWebView.webViewClient = DKWebViewClient.Builder()
            //Since we are using `DKWebViewClient` we need to declare the error listener.
            .setOnWebViewErrorListener(webViewErrorListener ?: defaultWebViewErrorListener)
            //Since we are using `DKWebViewClient` we need to declare the user scripts.
            .setInjectableScripts(injectableScripts ?: arrayListOf())
            .setOnOverrideUrlLoadingListener(object : OnShouldOverrideUrlLoadingListener {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                    client: WebViewClient,
                ): Boolean {
                    // Inside the dialog only mailto links are intercepted; returning false lets
                    // every other link load in the same dialog WebView, whatever its domain.
                    return when (MailTo.isMailTo(request.url.toString())) {
                        true -> {
                            view.context.launchMailToLink(request.url)
                            true
                        }

                        false -> false
                    }
                }
            }).build()

        newWebView.loadUrl(url)

        val dialogHeader = WebViewDialogTitle(
            context = this,
            onClosePress = { dialogAlert?.dismiss() }
        )

        // The full-screen theme makes the dialog cover the whole screen, with WebViewDialogTitle
        // as the header that closes it.
        dialogAlert = AlertDialog.Builder(
            this,
            android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen
        ).setIcon(android.R.drawable.ic_menu_close_clear_cancel)
            .setCancelable(true)
            .setCustomTitle(dialogHeader)
            .setView(newWebView).create()

        dialogAlert.show()
    }

    /**
     * Use this class to create a DKWebChromeClient instance.
     * The URL decides which links opened in new windows are shown inside the app,
     * OnWebViewErrorListener if we want to listen for any error that the webview does not handle
     */
    class Builder {
        companion object {
            @Throws(MalformedURLException::class)
            fun with(viewModel: DKStandardWebViewViewModel): Builder {
                return Builder()
                    .setOnWebViewErrorListener(object : OnWebViewErrorListener {
                        override fun webViewError(error: WebviewError) {
                            // Errors go to the view model's loadErrorHook if it is set, and are
                            // dropped otherwise.
                            viewModel.loadErrorHook?.invoke(error)
                        }
                    })
                    //Since we are using `DKWebViewClient` we need to declare the user scripts.
                    .setInjectableScripts(viewModel.userScripts)
                    .setURL(URL(viewModel.url))
            }
        }

        /**
         * The only required setting; build fails when it is still null.
         */
        private var initialURL: URL? = null
        private var permissionRequestListener: OnPermissionRequestListener? = null

        /**
         * Do we want to allow our user to upload files to the web view
         */
        private var showFileChooserListener: OnShowFileChooserListener? = null
        // If any error this will listen for any error that the webview does not handle
        private var webViewErrorListener: OnWebViewErrorListener? = null
        private var injectableScripts: List<InjectableScript>? = null
        private var onClose: ((WebView) -> Unit)? = null

        fun setURL(url: URL) = apply {
            initialURL = url
        }

        fun setInjectableScripts(scripts: List<InjectableScript>) = apply {
            injectableScripts = scripts
        }

        fun setOnWebViewErrorListener(listener: OnWebViewErrorListener) = apply {
            this.webViewErrorListener = listener
        }

        fun setOnClose(close: (WebView) -> Unit) = apply {
            this.onClose = close
        }

        fun setOnRequestPermissionListener(listener: OnPermissionRequestListener) =
            apply {
                this.permissionRequestListener = listener
            }

        fun setOnShowFileChooserListener(listener: OnShowFileChooserListener) = apply {
            this.showFileChooserListener = listener
        }

        /**
         * Only initialURL is checked. Every other field may stay null and is resolved where it is
         * used, for example the error listener and scripts in onCreateWindow.
         */
        fun build(): DKWebChromeClient = DKWebChromeClient(
            initialURL ?: throw NullPointerException("url cannot be null, use setURL method"),
            permissionRequestListener,
            showFileChooserListener,
            onClose,
            webViewErrorListener,
            injectableScripts
        )
    }

    companion object {
        /**
         * Shared by every client built without an error listener; it only logs the error and does
         * not show it to the user.
         */
        val defaultWebViewErrorListener = object : OnWebViewErrorListener {
            override fun webViewError(error: WebviewError) {
                Log.e("dkWebChromeClient", error.toString())
            }
        }
    }
}
