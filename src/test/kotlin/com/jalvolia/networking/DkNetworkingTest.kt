/*
 * Builds Retrofit services through DkNetworking from an environment that lists one BaseDomain, and
 * runs them against a MockWebServer. The domain is read through a lambda on each call, so changing
 * the domain field redirects later requests; the last test uses this to switch to a TLS server.
 * Responses come back as NetworkResult or NetworkResultWithError through
 * NetworkResultAdapterFactory. The tests cover URL building from defaults and a fallback
 * environment, HTTP error bodies, bodiless successes, a domain that resolves to null, and the
 * status codes that I/O failures are mapped to.
 */
package com.jalvolia.networking

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.networking.calladapter.NetworkResultAdapterFactory
import com.jalvolia.networking.calladapter.NetworkResultWithError
import com.jalvolia.networking.calladapter.value
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

class DkNetworkingTest {
    data class Game(val name: String)
    data class ErrorStatus(val code: Int, val developerMessage: String)
    /**
     * Shape of the error body parsed for NetworkResultWithError.
     */
    data class ErrorBody(val errorStatus: ErrorStatus)

    interface GamesService {
        @GET("games/{id}")
        suspend fun game(@Path("id") id: String): NetworkResult<Game>

        @GET("games/{id}")
        suspend fun gameOrError(@Path("id") id: String): NetworkResultWithError<Game, ErrorBody>
    }

    /**
     * Started at construction so its URL is known when the domain field below is initialized.
     */
    private val server = MockWebServer().apply { start() }
    private val prod = Environment("prod")
    private var domain = server.url("/").toString()
    private val games = BaseDomain(
        key = "games",
        domains = mapOf(prod to { domain }),
        defaultQueryParams = { listOf(NamedValue("format", "json")) },
        defaultHeaders = { listOf(NamedValue("Accept", "application/json")) },
        defaultPrefixedPathSegments = { listOf("api", "v2") },
    )

    /**
     * Each call builds a fresh DkNetworking, so the given interceptors apply only to the service
     * returned here.
     */
    private fun service(environment: Environment, interceptors: List<Interceptor> = emptyList()) =
        DkNetworking(environment = object : DkNetworkingEnvironment {
            override val environment = environment
            override val baseDomains = listOf(games)
            override val cookieJar = CookieJar.NO_COOKIES
            override val callAdapterFactory = NetworkResultAdapterFactory()
            override val converterFactory = GsonConverterFactory.create()
            override val dns = null
            override val cache = null
            override val interceptors = interceptors
        }).createService(games, GamesService::class.java)

    @After
    fun stop() = server.shutdown()

    @Test
    fun aCallGoesToTheProvidersDomainWithDefaultsAndPrefixedPath() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"name":"Derby"}"""))
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"errorStatus":{"code":7,"developerMessage":"gone"}}"""))
        // No domain for "dev": it falls back to prod's
        val service = service(Environment("dev", fallback = prod))

        assertEquals("Derby", service.game("7").value?.name)
        val request = server.takeRequest()
        // The prefixed segments api/v2 come before the service path games/7, and format=json is
        // appended as a query parameter.
        assertEquals("/api/v2/games/7?format=json", request.path)
        assertEquals("application/json", request.getHeader("Accept"))

        var error: Pair<Int, ErrorBody?>? = null
        // onSuccess would throw through error() if it ran; onHttpError receives the status code
        // and the parsed error body.
        service.gameOrError("8").onSuccess { error("not a success") }.onHttpError { code, body -> error = code to body }
        assertEquals(404 to ErrorBody(ErrorStatus(7, "gone")), error)
    }

    @Test
    fun aSuccessWithoutBodyIsAFailureAndADomainThatResolvesToNothingThrows() = runBlocking {
        // A 204 has no body, so both result types report a failure instead of a value.
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(MockResponse().setResponseCode(204))
        val service = service(prod)
        // Bounds the calls so that a hang fails the test instead of blocking it.
        withTimeout(5_000) {
            assertTrue(service.game("1").isFailure())
            assertTrue(service.gameOrError("1").isFailure())
        }

        // The only environment is its own last resort: an error, not an endless retry
        val nowhere = BaseDomain(key = "games", domains = mapOf(prod to { null }))
        assertThrows(IllegalStateException::class.java) { nowhere.getCurrentDomain(prod) }
        Unit
    }

    @Test
    fun ioFailuresBecomeHandshakeTimeoutAndDefaultErrorResponses() = runBlocking {
        // Cuts the read timeout to 200 ms so the NO_RESPONSE call times out quickly.
        val shortRead = Interceptor { it.withReadTimeout(200, TimeUnit.MILLISECONDS).proceed(it.request()) }
        val service = service(prod, listOf(shortRead))
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        // A read timeout maps to 408 and a dropped connection to 499.
        assertEquals(408, service.game("1").httpErrorOrNull())
        assertEquals(499, service.game("1").httpErrorOrNull())

        // A certificate that the platform doesn't trust fails the handshake
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build()
        MockWebServer().use { tls ->
            tls.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
            // Redirects the already built service, since the domain lambda reads this field on
            // each call.
            domain = tls.url("/").toString()
            // The failed handshake maps to 525.
            assertEquals(525, service.game("1").httpErrorOrNull())
        }
    }
}
