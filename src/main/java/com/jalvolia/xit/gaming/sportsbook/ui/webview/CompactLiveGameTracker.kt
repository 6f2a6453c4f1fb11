package com.jalvolia.xit.gaming.sportsbook.ui.webview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jalvolia.xit.gaming.core.webview.DkWebViewClient
import com.jalvolia.xit.gaming.core.webview.REMOVE_WEBVIEW_PADDING_SCRIPT
import com.jalvolia.xit.gaming.core.webview.WebViewClientFactory

private const val TRACKER_PATH = "live-game-tracker"

/**
 * The compact live tracker of a match, a web page on the sportsbook's [baseDomain] that draws the
 * match tracker [matchTrackerId] (the event's BetRadarV3 MatchTracker media id) in a short band.
 */
@Composable
fun CompactLiveGameTracker(
    baseDomain: String,
    matchTrackerId: String,
    modifier: Modifier = Modifier,
) {
    val url = "${baseDomain.trimEnd('/')}/$TRACKER_PATH/$matchTrackerId?compact=true"
    AndroidView(
        factory = { context ->
            WebViewClientFactory.createWebView(context, url, DkWebViewClient(REMOVE_WEBVIEW_PADDING_SCRIPT), true)
                .apply { tag = url }
        },
        update = { webView ->
            if (webView.tag != url) {
                webView.tag = url
                webView.loadUrl(url)
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .height(180.dp),
    )
}
