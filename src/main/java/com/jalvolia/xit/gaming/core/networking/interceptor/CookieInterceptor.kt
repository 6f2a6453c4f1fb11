/*
 * Makes OkHttp share the WebView CookieManager store: before each request it adds the manager's
 * cookies for that URL, and after the response it writes each Set-Cookie header back into the
 * manager. That way cookies set by web pages and by HTTP calls reach each other.
 */
package com.jalvolia.xit.gaming.core.networking.interceptor

import android.webkit.CookieManager

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class CookieInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val reqBuilder = chain.request().newBuilder()

        val cm = CookieManager.getInstance()

        // persist pending cookies to storage before reading them
        cm.flush()

        val cookieStr = cm.getCookie(chain.request().url.toString())
        if (cookieStr != null && cookieStr.isNotEmpty()) {
            reqBuilder.header("Cookie", cookieStr)
        }
        val res = chain.proceed(reqBuilder.build())

        for (cookieValues in res.headers.values("Set-Cookie")) {
            cm.setCookie(res.request.url.toString(), cookieValues)
        }

        return res
    }
}
