/*
 * Copies every Set-Cookie header of a response into the WebView CookieManager and returns the
 * response unchanged. HttpCookie parsing supplies each cookie's domain. Cookies whose domain does
 * not cover the request host are dropped. The rest are stored as their raw header text under that
 * domain, or under the request's top private domain when none is given.
 */
package com.jalvolia.xit.gaming.core.networking.interceptor

import android.webkit.CookieManager
import okhttp3.Interceptor
import okhttp3.Response
import java.net.HttpCookie

/**
 * Stores cookies from network response into a local cache ([CookieManager]).
 */
public class SetCookieInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        val cookieManager = CookieManager.getInstance()
        val requestHost = chain.request().url.host

        originalResponse.headers.values(SET_COOKIE_KEY)
            .mapNotNull { value -> stringToCookie(value)?.let { cookie -> cookie to value } }
            .filter { (cookie, _) -> cookie.domain?.let { domainMatchesHost(it, requestHost) } ?: true }
            .forEach { (cookie, rawValue) ->
                val domain = cookie.domain ?: chain.request().url.topPrivateDomain()
                cookieManager.setCookie(domain, rawValue)
            }

        cookieManager.flush()

        return originalResponse
    }

    private fun stringToCookie(cookieRaw: String): HttpCookie? {
        return HttpCookie.parse(cookieRaw).firstOrNull()
    }

    /**
     * Domain '.Example.com' matches hosts 'example.com' and 'api.example.com' but not
     * 'notexample.com', because a suffix match needs a preceding dot.
     */
    private fun domainMatchesHost(domain: String, host: String): Boolean {
        val cookieDomain = domain.removePrefix(".").lowercase()
        val requestHost = host.lowercase()
        return cookieDomain.isNotEmpty() &&
            (requestHost == cookieDomain || requestHost.endsWith(".$cookieDomain"))
    }

    public companion object {
        private const val SET_COOKIE_KEY = "Set-Cookie"
    }
}
