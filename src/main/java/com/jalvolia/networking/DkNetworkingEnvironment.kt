/*
 * Supplies DkNetworking's configuration: the active environment, the domains that get Retrofit
 * instances, and the client parts. Null converter, adapter, dns or cache values are left
 * uninstalled.
 */
package com.jalvolia.networking

import okhttp3.Cache
import okhttp3.CookieJar
import okhttp3.Dns
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

interface DkNetworkingEnvironment {
    val environment: Environment
    val baseDomains: List<BaseDomain>
    val cookieJar: CookieJar
    val callAdapterFactory: CallAdapter.Factory?
    val converterFactory: Converter.Factory?
    val dns: Dns?
    val cache: Cache?
    val interceptors: List<Interceptor>
}
