package com.jalvolia.xit.gaming.sportsbook.networking.api

import android.webkit.CookieManager
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the cookies of the sportsbook site (the host's session) with every request, whatever
 * domain the request goes to. A request that already carries cookies keeps them.
 */
class SBCookieInterceptor(
    private val domainProvider: SBDomainProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val cookies = CookieManager.getInstance().getCookie(domainProvider.baseUrl)
        return if (cookies.isNullOrEmpty() || request.header(COOKIE) != null) {
            chain.proceed(request)
        } else {
            chain.proceed(request.newBuilder().header(COOKIE, cookies).build())
        }
    }

    private companion object {
        const val COOKIE = "Cookie"
    }
}
