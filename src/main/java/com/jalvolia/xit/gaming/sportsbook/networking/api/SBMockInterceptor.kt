package com.jalvolia.xit.gaming.sportsbook.networking.api

import android.content.Context
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Serves canned responses while the host points the sportsbook at the mock host ([MOCK_HOST] as
 * the base URL's host): a request is answered with the app's raw resource named by the last
 * segment of its path (e.g. ".../eventgroups" with R.raw.eventgroups), or 404 when there is none.
 * Any other request goes to the network.
 */
class SBMockInterceptor(
    private val context: Context,
    private val domainProvider: SBDomainProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!domainProvider.baseUrl.substringAfter("://").startsWith(MOCK_HOST)) {
            return chain.proceed(request)
        }
        val name = request.url.pathSegments.lastOrNull { it.isNotEmpty() }.orEmpty()
        val resourceId = context.resources.getIdentifier(name, "raw", context.packageName)
        val body = if (resourceId == 0) null else {
            context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() }
        }
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(if (body == null) 404 else 200)
            .message(if (body == null) "Not Found" else "OK")
            .body(body.orEmpty().toResponseBody("application/json".toMediaType()))
            .build()
    }

    companion object {
        const val MOCK_HOST = "mock"
    }
}
