/*
 * Supplies the networking settings that a DkNetworkingEnvironment consumer reads to build its
 * clients: three base domains, the injected interceptors, a cookie jar over the process-wide
 * java.net CookieHandler, Gson conversion and the NetworkResultAdapterFactory call adapter. No
 * custom DNS is given, and a disk cache is offered only when a cache directory already exists.
 * Most getters return constructor values unchanged, while the converter, call-adapter and cache
 * getters build a new object on every read.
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

class XitNetworkingEnvironment(
    private val context: Context,
    private val defaultEnvironment: Environment,
    private val gson: Gson,
    private val apiBaseDomain: BaseDomain,
    private val dkStaticBaseDomain: BaseDomain,
    private val scoutBaseDomain: BaseDomain,
    private val _interceptors: List<Interceptor>
) : DkNetworkingEnvironment {

    private val _cookieJar: CookieJar = JavaNetCookieJar(CookieHandler.getDefault())

    /**
     * The domains are always listed as api, static, then scout, in a new list on each read.
     */
    override val baseDomains: List<BaseDomain> get() {
        return listOf(apiBaseDomain, dkStaticBaseDomain, scoutBaseDomain)
    }

    override val interceptors: List<Interceptor> get() {
        return _interceptors
    }

    override val cookieJar: CookieJar get() {
        return _cookieJar
    }

    override val converterFactory: Converter.Factory get() {
        return GsonConverterFactory.create(gson)
    }

    override val callAdapterFactory: CallAdapter.Factory get() {
        return NetworkResultAdapterFactory()
    }

    override val environment: Environment get() {
        return defaultEnvironment
    }

    override val dns: Dns? get() {
        return null
    }

    /**
     * Each read runs createCache again, so two reads give two separate Cache objects over the same
     * directory.
     */
    override val cache: Cache? get() {
        return createCache()
    }

    private fun createCache(): Cache? {
        val cacheDir = File(context.cacheDir, "http")
        var cache: Cache? = null
        // Nothing here creates the "http" directory, so if it is missing or is a plain file the
        // result is null and no disk cache is used.
        if (cacheDir.exists() && cacheDir.isDirectory) {
            try {
                cache = Cache(cacheDir, HTTP_CACHE_SIZE)
            } catch (e: IOException) {
                // no-op
            }
        }
        return cache
    }

    companion object {
        // 10 MiB
        private const val HTTP_CACHE_SIZE = 10485760L
    }
}
