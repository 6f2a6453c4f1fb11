/*
 * Supplies the client settings a DkNetworkingEnvironment needs for the API, casino and promotions
 * opt-in base domains. It passes through the injected interceptors and environment, and keeps a
 * cookie jar backed by the default CookieHandler. Responses are converted with the injected Gson
 * and calls are adapted through NetworkResultAdapterFactory. An optional HTTP disk cache is also
 * offered. Only the cookie jar is built once; the other values are computed in getters on each
 * read.
 */
package com.jalvolia.xit.gaming.casino.networking.api

import android.content.Context
import com.jalvolia.networking.BaseDomain
import com.jalvolia.networking.DkNetworkingEnvironment
import com.jalvolia.networking.Environment
import com.jalvolia.networking.calladapter.NetworkResultAdapterFactory
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.net.CookieHandler
import okhttp3.Cache
import okhttp3.CookieJar
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Networking environment serving the API, casino and promotions opt-in base domains.
 */
class CasinoNetworkingEnvironment(
    private val context: Context,
    private val defaultEnvironment: Environment,
    private val gson: Gson,
    private val apiBaseDomain: BaseDomain,
    private val casinoBaseDomain: BaseDomain,
    private val promotionsOptInBaseDomain: BaseDomain,
    private val _interceptors: List<Interceptor>
) : DkNetworkingEnvironment {

    /**
     * CookieHandler.getDefault() is read once, at construction, so a default handler installed
     * later is not picked up.
     */
    private val _cookieJar: JavaNetCookieJar = JavaNetCookieJar(CookieHandler.getDefault())

    /**
     * A new list is built on every read, always in the order api, casino, promotions opt-in.
     */
    override val baseDomains: List<BaseDomain> get() = listOf(
        apiBaseDomain,
        casinoBaseDomain,
        promotionsOptInBaseDomain
    )

    override val interceptors: List<Interceptor>
        get() = _interceptors
    override val cookieJar: CookieJar
        get() = _cookieJar

    /**
     * Each read builds a new converter factory over the same injected Gson instance.
     */
    override val converterFactory: Converter.Factory
        get() = GsonConverterFactory.create(gson)
    override val callAdapterFactory: CallAdapter.Factory
        get() = NetworkResultAdapterFactory()

    override val environment: Environment get() = defaultEnvironment
    /**
     * No custom Dns is supplied.
     */
    override val dns: Dns? get() = null
    /**
     * Calls createCache again on every read, so each access yields a separate Cache object over
     * the same directory.
     */
    override val cache: Cache? get() = createCache()

    // 10 MiB HTTP cache in the app's cache directory
    private fun createCache() = try {
        val httpCacheDirectory = File(context.cacheDir, "http")
        // The result of mkdir is ignored; the isDirectory check below covers a failed create.
        if (!httpCacheDirectory.exists()) {
            httpCacheDirectory.mkdir()
        }
        // If the directory could not be made, or a plain file named http exists, no cache is
        // returned.
        if (httpCacheDirectory.isDirectory) {
            // The size is 10485760 bytes, that is 10 × 1024 × 1024, or 10 MiB.
            Cache(httpCacheDirectory, 10485760L)
        } else null
    } catch (error: IOException) {
        null
    }
}
