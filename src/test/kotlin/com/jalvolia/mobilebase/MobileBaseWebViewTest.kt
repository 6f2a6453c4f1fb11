/*
 * Exercises the web view stack under Robolectric: a DKWebViewConfiguration passes through the view
 * model factory into a DKObservableWebview, whose shadow exposes the registered JavaScript
 * interface, the web view client and the last evaluated script. Tests call the bridge's
 * postMessage by reflection as a page would, run the main looper so the dispatcher's reply is
 * evaluated, and feed page-finished and load-error callbacks straight into the client. The checks
 * cover handler dispatch and replies, the injected app context, which load errors reach
 * onCustomWebError, a page on another origin that gets neither replies nor context, and how the
 * bottom sheet fragment shows and dismisses its web view.
 */
package com.jalvolia.mobilebase

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalvolia.mobilebase.bottomsheetdialogs.DKWebViewBottomSheetDialogFragment
import com.jalvolia.mobilebase.results.WebviewError
import com.jalvolia.mobilebase.results.WebviewLoadError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MobileBaseWebViewTest {
    /**
     * Payload type the dispatcher parses each GREET message's payloadJson into.
     */
    private class Greeting(val name: String)

    /**
     * Its version and name open the injected window.dkAppContext script.
     */
    private val appHost = DKMobileBaseAppHost(
        version = "9.1",
        name = "TestApp",
        deepLinkPrefix = "testapp",
        deviceInfo = DKMobileBaseDeviceInfo("Pixel", "Google", "Android", "15", "ad-1"),
        userData = DKMobileBaseUserData("NJ", "US-SB"),
        environment = Production(),
    )

    /**
     * Only the URL and whether the request is for the main frame matter to the error handling
     * tested here.
     */
    private fun request(url: String, mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Runs tasks queued on the main looper, where bridge replies are evaluated.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A web view configured for [url], whose bridge is on by its host's label "jalvolia". */
    private fun configuredWebView(
        url: String,
        dispatcher: WebMessageDispatcher,
        onCustomWebError: ((WebviewError) -> Unit)? = null,
    ): DKObservableWebview {
        val configuration = DKWebViewConfiguration(
            url = url,
            appHost = appHost,
            bridgeConfiguration = WebViewBridgeConfiguration(enabledHosts = listOf("jalvolia")),
            messageDispatcher = dispatcher,
            javascriptBridgePolicy = Custom { false },
            cookieSyncBehavior = None(),
            fusedUITrackingEnabled = false,
            onCustomWebError = onCustomWebError,
        )
        val viewModel = DKStandardWebViewViewModelFactory(configuration).create(DKStandardWebViewViewModel::class.java)
        // After configure, the shadow holds the bridge interface and web view client the tests
        // drive.
        return DKObservableWebview(ApplicationProvider.getApplicationContext()).apply { configure(viewModel) }
    }

    @Test
    fun configuredWebViewRunsBridgeMessagesInjectsTheAppContextAndReportsMainFrameErrors() {
        val url = "https://www.jalvolia.example/account"
        val greeted = mutableListOf<String>()
        val errors = mutableListOf<WebviewError>()
        val dispatcher = WebMessageDispatcher().apply {
            // The handler's return value becomes the reply's resolvedValue.
            addHandler("GREET", Greeting::class.java) { greeted += it.name; "hello ${it.name}" }
        }
        val webView = configuredWebView(url, dispatcher) { errors += it }
        val shadow = shadowOf(webView)

        // The page posts a message through the bridge object and waits for the reply.
        val bridge = shadow.getJavascriptInterface("dkNativeBridge")
        // The registered interface comes back as a plain Object, so postMessage is looked up and
        // called by reflection.
        val postMessage = bridge.javaClass.getMethod("postMessage", String::class.java)
        // payloadJson is itself a JSON string, decoded into a Greeting; replyInvocationId ties the
        // reply to this call.
        postMessage.invoke(bridge, """{"name":"GREET","payloadJson":"{\"name\":\"Ann\"}","replyInvocationId":"r1"}""")
        idle()
        assertEquals(listOf("Ann"), greeted)
        // The reply script checks that window.dkNativeBridgeReply exists before calling it.
        assertEquals(
            """window.dkNativeBridgeReply && window.dkNativeBridgeReply({"resolvedValue":"hello Ann","replyInvocationId":"r1"})""",
            shadow.lastEvaluatedJavascript,
        )
        // A message without a handler gets an error in its reply.
        postMessage.invoke(bridge, """{"name":"UNKNOWN","replyInvocationId":"r2"}""")
        idle()
        // The evaluated script is passed as the assertion message.
        assertTrue(shadow.lastEvaluatedJavascript, """"error":"no handler for UNKNOWN","replyInvocationId":"r2"""" in shadow.lastEvaluatedJavascript)

        // Finishing the page triggers injection of the app context.
        shadow.webViewClient.onPageFinished(webView, url)
        val script = shadow.lastEvaluatedJavascript
        assertTrue(script, script.startsWith("window.dkAppContext = {\"version\":\"9.1\",\"name\":\"TestApp\""))
        // messageInfo lists each registered message, with hasPayload true for GREET because its
        // handler takes a Greeting.
        assertTrue(script, "\"messageInfo\":{\"GREET\":{\"hasPayload\":true}}" in script)

        val failure = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        // The subresource failure is ignored; only the main-frame one is reported, wrapped with
        // the page URL.
        shadow.webViewClient.onReceivedError(webView, request("$url/logo.png", mainFrame = false), failure)
        shadow.webViewClient.onReceivedError(webView, request(url, mainFrame = true), failure)
        assertEquals(listOf<WebviewError>(WebviewLoadError(url, failure)), errors)
    }

    @Test
    fun aLaterPageOfAnotherOriginGetsNeitherTheBridgesRepliesNorTheAppContext() {
        val greeted = mutableListOf<String>()
        val dispatcher = WebMessageDispatcher().apply { addHandler("GREET", Greeting::class.java) { greeted += it.name } }
        val webView = configuredWebView("https://www.jalvolia.example/account", dispatcher)
        val shadow = shadowOf(webView)
        val bridge = shadow.getJavascriptInterface("dkNativeBridge")

        // The page moves on to another site, which keeps the bridge object and calls it.
        webView.loadUrl("https://other.example/")
        bridge.javaClass.getMethod("postMessage", String::class.java)
            .invoke(bridge, """{"name":"GREET","payloadJson":"{\"name\":\"Eve\"}","replyInvocationId":"r1"}""")
        shadow.webViewClient.onPageFinished(webView, "https://other.example/")
        idle()
        // The handler does not run, and no script is evaluated for the other origin, neither a
        // reply nor the app context.
        assertEquals(emptyList<String>(), greeted)
        assertEquals(null, shadow.lastEvaluatedJavascript)
    }

    /**
     * Hands the test's web view to the fragment by setting its webView field before the fragment
     * is shown.
     */
    class Sheet(onDismissed: () -> Unit, view: DKObservableWebview) : DKWebViewBottomSheetDialogFragment(onDismissed) {
        init {
            webView = view
        }
    }

    @Test
    fun bottomSheetShowsItsWebViewExpandedAndCancelCallsOnDismissed() {
        // A started activity supplies the fragment manager the sheet is shown through.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val webView = DKObservableWebview(activity)
        var dismissed = 0
        val sheet = Sheet({ dismissed++ }, webView)
        sheet.show(activity.supportFragmentManager, "sheet")
        idle()

        // Showing the sheet places the web view inside the layout with the sheet's own id.
        val layout = webView.parent as LinearLayout
        assertEquals(R.id.dk_bottom_sheet_dialog_webview_layout, layout.id)
        val dialog = sheet.dialog as BottomSheetDialog
        assertTrue(dialog.isShowing)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, dialog.behavior.state)

        // Cancelling the dialog calls onDismissed exactly once and removes the fragment.
        dialog.cancel()
        idle()
        assertEquals(1, dismissed)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("sheet") == null)
    }
}
