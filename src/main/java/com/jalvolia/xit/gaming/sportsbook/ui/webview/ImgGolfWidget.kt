/*
 * Builds a query-string URL for a remotely hosted golf event-centre page and shows it in a WebView
 * inside Compose, with JavaScript wired both ways. The injected script makes
 * window.onContextUpdate and window.getToken call the native interface registered as dkJsBridge.
 * Context JSON from the page is parsed with Gson and passed to onContextUpdateAction, and token
 * requests call onSetupLivestreamAction. On each update pass, the video flag, a newly selected
 * view and any livestream token are pushed back into the page as javascript: URLs.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.webview

import android.content.pm.ApplicationInfo
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.webview.DkWebViewClient
import com.jalvolia.xit.gaming.core.webview.WebViewClientFactory
import com.google.gson.Gson
import java.net.URI
import java.net.URLEncoder

// Injected into the page so that context updates and token requests are forwarded to the native bridge.
private const val DK_JS_BRIDGE: String = """javascript:(window.onContextUpdate = function(messageData){{ console.log(messageData); window.dkJsBridge.onContextUpdate(JSON.stringify(messageData));}})();
       javascript:(window.getToken = function(){{ console.log("getToken"); window.dkJsBridge.getToken();}})();"""

/**
 * Compared with the text that onContextUpdate receives; a match skips Gson parsing, so the
 * callback is not called.
 */
private const val UNDEFINED = "undefined"
private const val JS_INTERFACE_NAME = "dkJsBridge"

const val baseUrl = "https://dkstatic.s3.amazonaws.com:443/sportsbook/img-event-centre/golf_4_14.html"
private const val env = "prod"
private const val operator = "jalvolia"
private const val operatorId = "200"
private const val targetModule = "full"
private const val ENCODING = "UTF-8"
private const val URL_PARAMS_SEPARATOR = "&"
private const val SET_VIDEO_ENABLED = "javascript:(setVideoEnabled(%s))()"
private const val NAVIGATE = "javascript:(navigate(\"%s\"))()"
private const val SUBMIT_LIVESTREAM_TOKEN = "javascript:(submitToken(\"%s\",\"%s\",\"%s\"))()"

/**
 * The timestamp is turned into text so that all three values fill quoted %s slots. For example,
 * token "abc", 123 and "200" give submitToken("abc","123","200").
 */
fun getSubmitLivestreamTokenJS(token: String, timestamp: Long, operatorId: String): String =
    String.format(SUBMIT_LIVESTREAM_TOKEN, token, timestamp.toString(), operatorId)

@Composable
fun ImgGolfWidget(
    eventId: String,
    modifier: Modifier = Modifier,
    videoPlaybackEnabled: Boolean = false,
    initialView: String = "",
    hole: String = "",
    round: String = "",
    group: String = "",
    livestreamToken: String? = null,
    livestreamTimestamp: Long? = null,
    selectedView: String? = null,
    onContextUpdateAction: (ContextUpdateMessageData) -> Unit = {},
    onSetupLivestreamAction: () -> Unit = {},
) {
    val url = URI(baseUrl).toURL().toURI()
    val imgParams = hashMapOf(
        "operator" to operator,
        "env" to env,
        "targetModule" to targetModule,
        "eventId" to eventId,
        "videoPlaybackEnabled" to videoPlaybackEnabled.toString(),
        "initialView" to initialView,
        "hole" to hole,
        "round" to round,
        "group" to group
    )
    // Only the values are URL-encoded, and empty ones still appear, such as "hole=". Because the
    // map is a HashMap, the order of the parameters is not fixed.
    val imgQueryParamsString = imgParams.map { (key, value) -> "$key=${URLEncoder.encode(value, ENCODING)}" }
        .joinToString(URL_PARAMS_SEPARATOR)
    // Keeps the scheme, host, port 443 and path, then adds the encoded query and the fragment if
    // there is one. baseUrl has no fragment, so nothing follows the query.
    val finalImgUrl =
        URI(url.scheme, url.userInfo, url.host, url.port, url.path, null, null).toString() +
            "?" + imgQueryParamsString + (url.rawFragment?.let { "#$it" } ?: "")


    val appContext = LocalContext.current
    // Remote WebView debugging is turned on only for debuggable builds, and the setting applies to
    // every WebView in the process.
    if ((appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
        WebView.setWebContentsDebuggingEnabled(true)
    }
    // Holds the last view sent to the page, so that update navigates only when selectedView
    // changes and not on every recomposition.
    val widgetSelectedView = remember { mutableStateOf<String?>(null) }

    AndroidView(
        factory = { context ->
            WebViewClientFactory.createWebView(context, finalImgUrl, DkWebViewClient(DK_JS_BRIDGE), true).apply {
                // The interface is registered before the first load, so the page can reach
                // dkJsBridge from its own scripts.
                addJavascriptInterface(
                    IMGJavaScriptInterface(
                        onContextUpdate = {
                            if (it != UNDEFINED) {
                                val data = Gson().fromJson(it, ContextUpdateMessageData::class.java)
                                onContextUpdateAction(data)
                            }
                        },
                        onGetToken = onSetupLivestreamAction
                    ),
                    JS_INTERFACE_NAME
                )
                loadUrl(finalImgUrl)
                selectedView?.let { view ->
                    loadUrl(String.format(NAVIGATE, view))
                }
            }
        },
        modifier = modifier,
        update = { webView ->
            webView.loadUrl(String.format(SET_VIDEO_ENABLED, videoPlaybackEnabled))

            if (selectedView != null && selectedView != widgetSelectedView.value) {
                // The view is recorded before navigating, so a later update with the same value is
                // skipped.
                widgetSelectedView.value = selectedView
                webView.loadUrl(String.format(NAVIGATE, selectedView))
            } else if (selectedView == null) {
                // Clearing the stored view means that picking the same view again later sends a
                // new navigate call.
                widgetSelectedView.value = null
            }

            if (livestreamToken != null && livestreamTimestamp != null) {
                // A token is submitted only while video playback is enabled. It is sent again on
                // every update while both the token and the timestamp are non-null.
                if (videoPlaybackEnabled) {
                    webView.loadUrl(getSubmitLivestreamTokenJS(livestreamToken, livestreamTimestamp, operatorId))
                }
            }
        }
    )
}

@Preview
@Composable
fun ImgGolfWidgetPreview() {
    GamingTheme(darkTheme = !dkColors.isLight) {
        ImgGolfWidget("ldskajfadskl;aj er;liuj sf", livestreamToken = "mynewtoken", livestreamTimestamp = 123)
    }
}
