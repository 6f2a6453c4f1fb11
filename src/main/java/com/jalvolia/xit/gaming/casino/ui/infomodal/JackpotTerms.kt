package com.jalvolia.xit.gaming.casino.ui.infomodal

import android.graphics.Color
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.jalvolia.xit.gaming.casino.R
import com.jalvolia.xit.gaming.core.webview.DkWebViewClient
import com.jalvolia.xit.gaming.core.webview.WebViewClientFactory

/**
 * A full-screen dialog that displays Jackpot Terms in a WebView.
 *
 * This composable presents a full-screen modal dialog with a top app bar containing
 * the provided title and either a custom navigation icon or a default back button.
 * [onBackPressed] is invoked when the back button is pressed or when the dialog
 * requests dismissal.
 *
 * The content area displays Jackpot Terms loaded from the provided URL using a WebView.
 * The WebView has a transparent background.
 *
 * @param url The URL to display in the WebView. This should point to a valid web page
 *   containing the jackpot terms and conditions.
 * @param title The title text to display in the center of the top app bar
 * @param onBackPressed Callback that's invoked when the back button is pressed or
 *   the dialog is dismissed
 * @param modifier Optional [Modifier] for the main container
 * @param backButtonModifier Optional [Modifier] for the back button
 * @param navigationIcon Optional composable to replace the default back arrow icon in the
 *   navigation bar. If null, a standard back arrow icon will be used.
 */
@Composable
fun JackpotTerms(
    url: String,
    title: String,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
    backButtonModifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null
) {
    // Back presses and other dismiss requests go to the same onBackPressed callback as the app-bar
    // button, so the caller decides when the dialog closes. Turning off usePlatformDefaultWidth
    // lets the dialog fill the whole screen width instead of the platform's narrower dialog width.
    Dialog(
        onDismissRequest = onBackPressed,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // The Scaffold's innerPadding is passed down to the WebView so the page starts below the
        // top app bar rather than underneath it.
        Scaffold(
            modifier = modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            topBar = {
                CenterAlignedTopAppBar(
                    title = { Text(title) },
                    navigationIcon = {
                        IconButton(
                            onClick = onBackPressed,
                            modifier = backButtonModifier,
                            content = {
                                navigationIcon?.invoke() ?: Icon(
                                    imageVector = ImageVector.vectorResource( R.drawable.baseline_arrow_back),
                                    contentDescription = "Back Button",
                                )
                            }
                        )
                    }
                )
            },
            content = { innerPadding ->
                JackpotTermsWebView(url, Modifier.padding(innerPadding))
            },
        )
    }
}

/**
 * Composable that creates and manages the WebView for displaying jackpot terms.
 *
 * This composable handles:
 * - Creating a WebView with a transparent background
 * - Injecting a stylesheet that removes the body's margin and padding
 * - Loading the specified URL on each update
 *
 * @param url The URL to load in the WebView
 * @param modifier [Modifier] to be applied to the WebView wrapper
 */
@Composable
fun JackpotTermsWebView(
    url: String,
    modifier: Modifier = Modifier
) {
    // The factory builds the WebView and its client with the style script only once. The update
    // block runs right after that and again whenever the captured url changes, calling loadUrl on
    // the same WebView instead of creating a new one.
    AndroidView(
        factory = { context ->
            WebViewClientFactory.createWebView(
                context,
                url,
                DkWebViewClient(
                    """javascript:(function() { 
                var node = document.createElement('style');
                node.type = 'text/css';
                node.innerHTML = 'body {
                    margin: 0;
                    padding: 0;
                }';
                document.head.appendChild(node);
            })()"""
                ),
                true,
            ).apply {
                // A WebView paints an opaque white background by default. Making it transparent
                // lets the Scaffold surface behind it show through.
                setBackgroundColor(
                    Color.TRANSPARENT,
                )
            }
        },
        modifier = modifier,
        update = { webView ->
            webView.loadUrl(url)
        }
    )
}
