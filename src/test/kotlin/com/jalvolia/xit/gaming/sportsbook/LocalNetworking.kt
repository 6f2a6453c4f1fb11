package com.jalvolia.xit.gaming.sportsbook

import android.content.Context
import com.jalvolia.networking.BaseDomain
import com.jalvolia.networking.DkNetworking
import com.jalvolia.networking.Environment
import com.jalvolia.networking.NamedValue
import com.jalvolia.xit.gaming.core.networking.SBNetworkingEnvironment
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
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

    /** The host's domain provider: every base URL is the local server's. */
    val domainProvider: SBDomainProvider = object : SBDomainProvider {
        override val wagerBaseUrl = url
        override val scoutBaseUrl = url
        override val shelbyBaseUrl = url
        override val dugoutBaseUrl = url
        override val fanaticBaseUrl = url
        override val prePacksBaseUrl = url
        override val schraderBaseUrl = url
        override val apiBaseUrl = url
        override val blurbsBaseUrl = url
        override val sportsContentApiUrl = url
        override val blitzBaseUrl = url
        override val baseUrl = url
        override val wagerPrefixedPathSegments = emptyList<String>()
        override val scoutPrefixedPathSegments = emptyList<String>()
        override val dugoutPrefixedPathSegments = emptyList<String>()
        override val fanaticPrefixedPathSegments = emptyList<String>()
        override val prePacksPrefixedPathSegments = emptyList<String>()
        override val schraderPrefixedPathSegments = emptyList<String>()
        override val blurbsPrefixedPathSegments = emptyList<String>()
        override val sportsContentPrefixedPathSegments = emptyList<String>()
    }
}
