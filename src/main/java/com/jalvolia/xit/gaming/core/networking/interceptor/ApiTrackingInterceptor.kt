/*
 * Reports each response that passes through the OkHttp chain as an API analytics event, skipping
 * URLs whose path isOmnomApiUrl accepts. A coroutine started at construction keeps coordinator in
 * step with the state flow, so events go to the TrackingCoordinator emitted most recently. For
 * reported responses the event combines getBaseProps with an Id read from a Base64 JSON cookie
 * held by the WebView CookieManager. A failed call is reported with its exception details and then
 * rethrown.
 */
package com.jalvolia.xit.gaming.core.networking.interceptor

import android.util.Base64
import android.webkit.CookieManager
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.analytics.AnalyticsBuilder
import com.jalvolia.xit.gaming.core.networking.util.getBaseProps
import com.jalvolia.xit.gaming.core.networking.util.isOmnomApiUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * OKHttp Interceptor for tracking API requests.
 *
 * @param trackingCoordinator - tracking coordinator that will be used to invoke tracking events.
 */
class ApiTrackingInterceptor(
    private val trackingCoordinator: MutableStateFlow<TrackingCoordinator>,
) : Interceptor {

    @Volatile
    var coordinator: TrackingCoordinator = trackingCoordinator.value

    init {
        // Collecting a StateFlow never completes, so this coroutine stays active, receiving the
        // current value first and every later one after it.
        CoroutineScope(Dispatchers.IO).launch {
            trackingCoordinator.collect {
                coordinator = it
            }
        }
    }

    @SuppressWarnings("TooGenericExceptionCaught")
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val request = chain.request().newBuilder().build()
            // Tracking runs inside also, on the calling thread, before the response is returned,
            // so its cost adds to the time the call takes.
            chain.proceed(chain.request()).also { response ->
                if (!isOmnomApiUrl(response.request.url.toUrl().path)) {
                    val props = mutableMapOf<String, Any>()

                    // add base props
                    props.putAll(getBaseProps(request, response))

                    // add gch cookie
                    val cookie = CookieManager
                        .getInstance()
                        .getCookie(response.request.url.toString())
                    // A null or empty cookie string skips the lookup, and the event then has no
                    // cookie property at all.
                    if (!cookie.isNullOrEmpty()) {
                        findGchCookie(cookie)?.let { value ->
                            props[PROP_GCH_COOKIE_VALUE] = decodeGchCookieId(value)
                        }
                    }

                    val event = AnalyticsBuilder.buildApiEvent(props)
                    coordinator.trackEvent(event)
                }
            }
        } catch (e: IOException) {
            val props = mapOf(
                PROP_EXCEPTION_MESSAGE to e.message.orEmpty(),
                PROP_STACK_TRACE to e.stackTrace,
                PROP_EXCEPTION_TYPE to e.javaClass.canonicalName.orEmpty(),
            )
            val event = AnalyticsBuilder.buildApiEvent(props)
            coordinator.trackEvent(event)

            // Rethrowing after reporting means the caller still receives the same IOException.
            throw e
        }
    }

    /**
     * For 'a=1; gch_sb=abc' the part ' gch_sb=abc' is the first that contains the key and splits
     * into ' gch_sb' and 'abc', so 'abc' is returned; the result is null when no part contains the
     * key or the matching part has nothing after '='.
     */
    private fun findGchCookie(cookies: String): String? {
        val cookieParts = cookies.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val gchCookie = cookieParts.firstOrNull { value -> GCH_COOKIE_KEY in value }

        return gchCookie
            ?.split("=".toRegex())
            ?.dropLastWhile { it.isEmpty() }
            ?.toTypedArray()
            ?.getOrNull(1)
    }

    private fun decodeGchCookieId(gchCookie: String): String {
        // Flag 0 is Base64.DEFAULT. The decoded text must be a JSON object; the result is its "Id"
        // field as a string, or empty when absent, null, or the cookie cannot be decoded.
        return try {
            val jsonString = String(Base64.decode(gchCookie, 0))
            val json = JSONObject(jsonString)
            val jsonMap = json.toMap()
            jsonMap[GCH_MAP_ID_KEY]?.toString().orEmpty()
        } catch (e: IllegalArgumentException) {
            ""
        } catch (e: JSONException) {
            ""
        }
    }

    /**
     * Nested objects recurse, and JSONObject.NULL becomes a Kotlin null. Arrays are rewrapped as
     * objects keyed by index, and the values of the converted object become a list.
     */
    private fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith { key ->
        val value = this[key]
        when (value) {
            is JSONArray -> {
                val map = (0 until value.length()).associate {
                    Pair(it.toString(), value[it])
                }
                JSONObject(map).toMap().values.toList()
            }

            is JSONObject -> value.toMap()

            JSONObject.NULL -> null

            else -> value
        }
    }

    companion object {
        private const val GCH_COOKIE_KEY = "gch_sb"
        private const val GCH_MAP_ID_KEY = "Id"
        private const val PROP_STACK_TRACE = "BaseApi_StackTrace"
        private const val PROP_EXCEPTION_MESSAGE = "BaseApi_ExceptionMessage"
        private const val PROP_EXCEPTION_TYPE = "BaseApi_ExceptionType"
        private const val PROP_GCH_COOKIE_VALUE = "BaseApi_GchCookieValue"
    }
}
