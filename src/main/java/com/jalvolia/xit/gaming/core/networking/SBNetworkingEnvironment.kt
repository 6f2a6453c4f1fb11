/*
 * Supplies a networking library with what it needs to build HTTP clients: the base domains,
 * interceptors, a cookie jar tied to the process-wide cookie handler, Gson body conversion, a
 * result-wrapping call adapter, the environment and an optional disk cache. Every member is
 * exposed through a getter. As a result, the domain list, converter, call adapter and cache are
 * built again on each read, while the cookie jar is made once per instance.
 */
package com.jalvolia.xit.gaming.core.networking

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

class SBNetworkingEnvironment(
    private val context: Context,
    private val defaultEnvironment: Environment,
    private val gson: Gson,
    private val baseDomain: BaseDomain,
    private val apiBaseDomain: BaseDomain,
    private val scoutBaseDomain: BaseDomain,
    private val blitzBaseDomain: BaseDomain,
    private val dugoutBaseDomain: BaseDomain,
    private val wagerBaseDomain: BaseDomain,
    private val schraderBaseDomain: BaseDomain,
    private val fanaticBaseDomain: BaseDomain,
    private val prePacksBaseDomain: BaseDomain,
    private val sportsContentDomain: BaseDomain,
    private val blurbsBaseDomain: BaseDomain,
    private val _interceptors: List<Interceptor>

) : DkNetworkingEnvironment {
    /**
     * Reads CookieHandler.getDefault() once, at construction, so a default handler installed later
     * is not seen by this jar.
     */
    private val _cookieJar: CookieJar = JavaNetCookieJar(CookieHandler.getDefault())

    /**
     * Builds a new list on every read. Its order is not the constructor order: schraderBaseDomain
     * comes after prePacksBaseDomain.
     */
    override val baseDomains: List<BaseDomain> get() {
        return listOf(
            baseDomain,
            apiBaseDomain,
            scoutBaseDomain,
            blitzBaseDomain,
            dugoutBaseDomain,
            wagerBaseDomain,
            fanaticBaseDomain,
            prePacksBaseDomain,
            schraderBaseDomain,
            sportsContentDomain,
            blurbsBaseDomain
        )
    }

    override val interceptors: List<Interceptor> get() = _interceptors

    override val cookieJar: CookieJar get() = _cookieJar

    override val converterFactory: Converter.Factory get() = GsonConverterFactory.create(gson)

    override val callAdapterFactory: CallAdapter.Factory get() = NetworkResultAdapterFactory()

    override val environment: Environment get() = defaultEnvironment

    /**
     * Each read runs createCache again and returns a new Cache object over the same directory.
     */
    override val cache: Cache? get() = createCache()

    /**
     * Returns null when the "http" folder under the app cache dir cannot be made. The result of
     * mkdir is ignored, and the isDirectory check catches a failed mkdir. The size limit is 10 *
     * 1024 * 1024 = 10,485,760 bytes.
     */
    private fun createCache(): Cache? {
        val httpCacheDirectory = File(context.cacheDir, "http")
        var cache: Cache? = null
        try {
            if (!httpCacheDirectory.exists()) {
                httpCacheDirectory.mkdir()
            }
            if (httpCacheDirectory.isDirectory) {
                cache = Cache(httpCacheDirectory, (10 * 1024 * 1024).toLong())
            }
        } catch (e: IOException) {
            // Caching is optional; continue without a cache.
        }
        return cache
    }

    /**
     * Always null, so no custom resolver is supplied.
     */
    override val dns: Dns? get() {
        return null
    }
}
