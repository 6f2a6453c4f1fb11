/*
 * Fills the available space with the lobby footer web page when a URL is given, and shows nothing
 * when it is null. The factory builds the WebView once, with JavaScript enabled and a transparent
 * background. It also gets a FooterWebViewClient, which receives the deeplink and mailto
 * callbacks, the URL, and a script that adds a style setting the body's margin and padding to
 * zero. The update block loads the URL again on every update.
 */
package com.jalvolia.xit.gaming.casino.ui.lobby

import android.graphics.Color

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.jalvolia.xit.gaming.core.webview.FooterWebViewClient
import com.jalvolia.xit.gaming.core.webview.WebViewClientFactory

/**
 * Both callbacks default to null and are passed unchanged to the web view client.
 */
@Composable
internal fun CasinoLobbyFooter(
    deeplinkCallback: ((String) -> Unit)? = null,
    mailToCallback: ((String) -> Unit)? = null,
    footerUrl: String? = null) {

    // With a null footerUrl, no AndroidView or WebView is created at all.
    footerUrl?.let { url ->
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            factory = { context ->
                WebViewClientFactory.createWebView(
                    context,
                    url,
                    FooterWebViewClient(
                        javaScriptInjection =
                            "javascript:(function() { \n" +
                                    "                var node = document.createElement('style');\n" +
                                    "                node.type = 'text/css';\n" +
                                    "                node.innerHTML = 'body {\n" +
                                    "                    margin: 0;\n" +
                                    "                    padding: 0;\n" +
                                    "                }';\n" +
                                    "                document.head.appendChild(node);\n" +
                                    "            })()",
                        deeplinkCallback = deeplinkCallback,
                        mailToCallback = mailToCallback,
                        footerUrl = url,
                    ),
                    isJavaScriptEnabled = true
                ).apply { setBackgroundColor(Color.TRANSPARENT) }
            },
            update = { webView ->
                webView.loadUrl(url)
            }
        )
    }
}
