package com.jalvolia.xit.gaming.sportsbook

import android.content.Context
import com.jalvolia.networking.BaseDomain
import com.jalvolia.networking.DkNetworking
import com.jalvolia.networking.Environment
import com.jalvolia.networking.NamedValue
import com.jalvolia.xit.gaming.core.networking.SBNetworkingEnvironment
import com.google.gson.Gson
import java.net.CookieHandler
import java.net.CookieManager

/**
 * The SDK's networking with every sportsbook domain at [url] (a local test server), as the start
 * builds it for the host's domains. SBNetworkingEnvironment keeps cookies in the default cookie
 * handler, which the host app sets; a test sets a fresh one.
 */
internal class LocalNetworking(context: Context, val url: String) {
    private val environment = Environment("Default")
    private val domains = listOf("sb", "api", "scout", "blitz", "dugout", "wager", "schrader", "fanatic", "prepacks", "stadium", "blurbs")
        .associateWith { key -> BaseDomain(key, mapOf(environment to { url }), { listOf(NamedValue("format", "json")) }) }
    private val networking: DkNetworking

    init {
        if (CookieHandler.getDefault() == null) CookieHandler.setDefault(CookieManager())
        val d = domains.values.toList()
        networking = DkNetworking(
            environment = SBNetworkingEnvironment(
                context, environment, Gson(), d[0], d[1], d[2], d[3], d[4], d[5], d[6], d[7], d[8], d[9], d[10], emptyList(),
            ),
        )
    }

    fun <T> service(domain: String, type: Class<T>): T = networking.createService(domains.getValue(domain), type)
}
