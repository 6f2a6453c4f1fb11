/*
 * Stand-in for the Xamarin.Forms peer class crc643f46942d9dd1fff9.FormsWebViewClient (the web view client of the
 * Forms WebView renderer, part of the C# host's Forms runtime, not of this project): a plain
 * android.webkit.WebViewClient, whose callbacks the host's clients override.
 */
package crc643f46942d9dd1fff9;

import android.webkit.WebViewClient;

public class FormsWebViewClient extends WebViewClient {
    public FormsWebViewClient() {
        super();
    }
}
