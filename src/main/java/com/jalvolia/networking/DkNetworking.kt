package com.jalvolia.networking

import com.jalvolia.libraries.logging.DkLog
import java.io.IOException
import java.net.SocketTimeoutException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.tls.HandshakeCertificates
import retrofit2.Retrofit

private const val DEFAULT_IO_ERROR_CODE = 499

private const val SOCKET_TIMEOUT_ERROR_CODE = 408

private const val SSL_HANDSHAKE_FAILED_ERROR_CODE = 525

private const val DEFAULT_IO_ERROR_MESSAGE = "Unknown IO Error Occurred"

private const val SOCKET_TIMEOUT_MESSAGE = "Socket Timed Out"

private const val SSL_HANDSHAKE_FAILED_MESSAGE = "SSL Handshake Failed"

/**
 * Each body template interpolates the code and message constants above, so editing a constant
 * changes both the status line and the JSON body for that failure.
 */
private const val DEFAULT_IO_FAILURE =
    "{ 'errorStatus': { 'code': $DEFAULT_IO_ERROR_CODE, 'developerMessage': '$DEFAULT_IO_ERROR_MESSAGE' } }"

private const val SOCKET_TIMEOUT_FAILURE =
    "{ 'errorStatus': { 'code': $SOCKET_TIMEOUT_ERROR_CODE, 'developerMessage': '$SOCKET_TIMEOUT_MESSAGE' } }"

private const val SSL_HANDSHAKE_FAILURE =
    "{ 'errorStatus': { 'code': $SSL_HANDSHAKE_FAILED_ERROR_CODE, 'developerMessage': '$SSL_HANDSHAKE_FAILED_MESSAGE' } }"

class DkNetworking(
    client: OkHttpClient? = null,
    private val environment: DkNetworkingEnvironment
) {
    companion object {
        const val TAG = "DkNetworking"
    }

    /**
     * A client passed in is used as is. None of defaultHttpClient's setup applies to it: no host
     * rewriting, cookie jar, cache, DNS, TLS setup or environment interceptors. Requests made with
     * it keep their placeholder "<key>.com" hosts unless that client handles them. This field must
     * be initialised before retrofits, because createRetrofitFor reads it.
     */
    val okHttpClient = client ?: defaultHttpClient()

    /**
     * BaseDomain is a data class, so map lookup compares key and the lambda fields, and lambdas
     * compare by reference. Two domains with the same key but different lambda instances are
     * therefore separate entries.
     */
    private val retrofits = environment.baseDomains.associateWith {
        createRetrofitFor(it)
    }

    /**
     * The interceptor reads retrofits only when a request runs, after construction has finished,
     * so it is fine that retrofits is still unset while this method builds the client.
     */
    private fun defaultHttpClient(): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()

        expandTlsCompatibility(clientBuilder)
        createCustomCertificatesAndTrustManager(clientBuilder)
        clientBuilder.cookieJar(environment.cookieJar)
        environment.cache?.let(clientBuilder::cache)
        environment.dns?.let(clientBuilder::dns)

        clientBuilder
            .addInterceptor { chain ->

                val url = chain.request().url.newBuilder()
                val request = chain.request().newBuilder()

                // The first domain whose placeholder host matches exactly wins; for example, key
                // "api" matches only host "api.com". Requests to any other host pass through
                // unchanged.
                retrofits.keys
                    .firstOrNull { knownDomain ->
                        chain.request().url.host == "${knownDomain.key}.com"
                    }
                    ?.let {
                        // The parsed scheme, host and port are applied. A value without a scheme
                        // fails to parse and leaves the placeholder host in place.
                        it.getCurrentDomain(environment.environment)
                            .toHttpUrlOrNull()
                            ?.let { domain ->
                                url.scheme(domain.scheme).host(domain.host).port(domain.port)
                            }

                        // addQueryParameter appends, so a name already on the request ends up
                        // twice rather than being replaced.
                        it.defaultQueryParams(it, environment.environment).forEach { param ->
                            url.addQueryParameter(param.name, param.value)
                        }

                        // The prefix is placed ahead of the original segments, and the combined
                        // list is written over the builder's existing path. For example, /users/5
                        // with prefix [v1] becomes [v1, users, 5]: indexes 0 and 1 are overwritten
                        // and index 2 is appended, giving /v1/users/5.
                        it.defaultPrefixedPathSegments(it, environment.environment).takeIf { pathSegments ->
                            pathSegments.isNotEmpty()
                        }?.let { pathSegments ->
                            chain.request().url.pathSegments.toMutableList()
                                .apply {
                                    addAll(0, pathSegments)
                                }
                                .forEachIndexed { index, segment ->
                                    if (index < chain.request().url.pathSegments.size) {
                                        url.setPathSegment(index, segment)
                                    } else {
                                        url.addPathSegment(segment)
                                    }
                                }
                        }

                        // addHeader keeps any header the request already has with the same name
                        // and adds another value alongside it.
                        it.defaultHeaders(it, environment.environment).forEach { header ->
                            request.addHeader(header.name, header.value)
                        }
                    }

                request.url(url.build())
                val localRequest = request.build()

                try {
                    chain.proceed(localRequest)
                } catch (ex: IOException) {

                    DkLog.i(TAG, "IOException for: ${localRequest.url}", ex)

                    // Only IOException is caught; other exceptions still propagate. The synthetic
                    // response always reports HTTP_2, and its codes fall outside 200..299, so
                    // callers see a failed response instead of an exception.
                    Response.Builder()
                        .request(localRequest)
                        .protocol(Protocol.HTTP_2)
                        .run {
                            // Both specific types are IOException subclasses, so they must be
                            // tested before the catch-all branch. The bodies are created with a
                            // null media type.
                            when (ex) {
                                is SSLHandshakeException -> {
                                    code(SSL_HANDSHAKE_FAILED_ERROR_CODE)
                                        .message(SSL_HANDSHAKE_FAILED_MESSAGE)
                                        .body(SSL_HANDSHAKE_FAILURE.toResponseBody(null))
                                }

                                /**
                                 * Thrown when a connecting socket times out before it connects to the
                                 * remote peer or when data can't be sent or received because of a read or
                                 * write timeout.
                                 */
                                is SocketTimeoutException -> {
                                    code(SOCKET_TIMEOUT_ERROR_CODE)
                                        .message(SOCKET_TIMEOUT_MESSAGE)
                                        .body(SOCKET_TIMEOUT_FAILURE.toResponseBody(null))
                                }
                                else -> {
                                    code(DEFAULT_IO_ERROR_CODE)
                                        .message(DEFAULT_IO_ERROR_MESSAGE)
                                        .body(DEFAULT_IO_FAILURE.toResponseBody(null))
                                }
                            }
                        }
                        .build()
                }
            }

        // These interceptors are added after the rewriting one, so they see the rewritten URL and
        // headers.
        environment.interceptors.forEach {
            clientBuilder.addInterceptor(it)
        }

        return clientBuilder.build()
    }

    /**
     * Retrofit requires the base URL to end with "/". The converter and call adapter factories are
     * installed only when the environment supplies them.
     */
    private fun createRetrofitFor(baseDomain: BaseDomain) =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("https://${baseDomain.key}.com/")
            .apply {
                environment.converterFactory?.let(this::addConverterFactory)
                environment.callAdapterFactory?.let(this::addCallAdapterFactory)
            }
            .build()

    fun <T> createService(baseDomain: BaseDomain, service: Class<T>): T =
        getRetrofitFor(baseDomain).create(service)

    /**
     * Throws IllegalStateException for any domain that was not in environment.baseDomains when
     * this instance was created.
     */
    private fun getRetrofitFor(baseDomain: BaseDomain): Retrofit =
        retrofits[baseDomain] ?: error("Retrofit Instance for $baseDomain not found!")

    /**
     * With CLEARTEXT listed, plain http URLs are allowed alongside TLS. Without it, a domain that
     * resolves to an http URL would be refused by OkHttp.
     */
    private fun expandTlsCompatibility(clientBuilder: OkHttpClient.Builder) {
        val connectionList = ArrayList<ConnectionSpec>()
        connectionList.add(ConnectionSpec.COMPATIBLE_TLS)
        connectionList.add(ConnectionSpec.CLEARTEXT)
        clientBuilder.connectionSpecs(connectionList)
    }

    /**
     * The wrapper forwards every check to the platform-trusted manager. It only adds logging on
     * failure, so accept and reject results stay the same as the platform's.
     */
    private fun createCustomCertificatesAndTrustManager(clientBuilder: OkHttpClient.Builder) {
        val certificates = HandshakeCertificates.Builder()
            .addPlatformTrustedCertificates()
            .build()

        val manager = certificates.trustManager
        clientBuilder
            .sslSocketFactory(certificates.sslSocketFactory(), object : X509TrustManager {
                override fun checkClientTrusted(
                    chain: Array<out X509Certificate>?,
                    authType: String?
                ) {
                    try {
                        manager.checkClientTrusted(chain, authType)
                    } catch (error: CertificateException) {
                        handleCertificateException(chain, error)
                    }
                }

                override fun checkServerTrusted(
                    chain: Array<out X509Certificate>?,
                    authType: String?
                ) {
                    try {
                        manager.checkServerTrusted(chain, authType)
                    } catch (error: CertificateException) {
                        handleCertificateException(chain, error)
                    }
                }

                override fun getAcceptedIssuers(): Array<X509Certificate> {
                    return manager.acceptedIssuers
                }
            })
    }


    /**
     * Logs only when a chain is present, naming the first certificate's subject and the last
     * certificate's issuer. It always rethrows the original error, so the Nothing return type
     * holds.
     */
    internal fun handleCertificateException(chain: Array<out X509Certificate>?, error: CertificateException): Nothing {
        if (!chain.isNullOrEmpty()) {
            DkLog.w(TAG, "Unable to validate chain from ${chain?.first()?.subjectX500Principal?.name  ?: "Missing Subject Name"} to ${chain?.last()?.issuerX500Principal?.name ?: "Missing Issuer Name" }", error)
        }
        throw error
    }
}
