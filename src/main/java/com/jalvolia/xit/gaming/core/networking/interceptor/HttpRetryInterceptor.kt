/*
 * Adds retries to OkHttp calls through mutual recursion between process and retry. process
 * proceeds once and returns the response unless it failed in a way networkRetryCheck accepts while
 * attempts remain. retry closes the rejected body, waits as the mechanism dictates and calls
 * process with the next attempt number. Re-attempts and IOExceptions are reported to a coordinator
 * that a state-flow collector keeps current.
 */
package com.jalvolia.xit.gaming.core.networking.interceptor

import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.analytics.AnalyticsBuilder
import com.jalvolia.xit.gaming.core.networking.util.RetryMechanism
import com.jalvolia.xit.gaming.core.networking.util.getBaseProps
import com.jalvolia.xit.gaming.core.networking.util.networkRetryCheck
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Adds HTTP Call Retry Mechanism based on the below parameters.
 * @param trackingCoordinator
 * @param retryCount - HTTP Call Retry Attempts.
 * @param mechanism - Retry Strategy. Exponential or Fixed Interval Backoff
 * @param delayInterval - Retry Delay Interval in milliseconds
 */
public class HttpRetryInterceptor(
    private val trackingCoordinator: MutableStateFlow<TrackingCoordinator>,
    private val retryCount: Int = 3,
    private val mechanism: RetryMechanism = RetryMechanism.ExponentialBackOff,
    private val delayInterval: Long = 2000L,
) : Interceptor {

    @Volatile
    public var _trackingCoordinator: TrackingCoordinator = trackingCoordinator.value

    init {
        CoroutineScope(Dispatchers.IO).launch {
            trackingCoordinator.collect {
                _trackingCoordinator = it
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response = process(chain)

    @Suppress("TooGenericExceptionCaught")
    private fun process(chain: Interceptor.Chain, retryAttempt: Int = 0): Response {
        var response: Response? = null

        return try {
            val request = chain.request().newBuilder().build()
            response = chain.proceed(chain.request())
            // Only re-attempts produce an event here, tagged with their attempt number.
            if (retryAttempt != 0) {
                val props = mutableMapOf<String, Any>()

                // add base props
                props.putAll(getBaseProps(request, response))
                props["BaseApi_RetryCount"] = retryAttempt
                val event = AnalyticsBuilder.buildApiEvent(props)
                _trackingCoordinator.trackEvent(event)
            }
            if (response.isSuccessful.not() && networkRetryCheck(response) && retryAttempt < retryCount) {
                // Returning null from the try makes the elvis operator below call retry with this
                // response.
                null
            } else {
                response
            }
        } catch (e: IOException) {
            val props = mapOf(
                PROP_EXCEPTION_MESSAGE to e.message.orEmpty(),
                PROP_STACK_TRACE to e.stackTrace,
                PROP_EXCEPTION_TYPE to e.javaClass.canonicalName.orEmpty(),
            )
            val event = AnalyticsBuilder.buildApiEvent(props)
            _trackingCoordinator.trackEvent(event)

            // IOExceptions are retried while attempts remain; the last one is rethrown.
            if (retryAttempt < retryCount) retry(chain, response, retryAttempt) else throw e
        } ?: retry(chain, response, retryAttempt)
    }

    private fun retry(chain: Interceptor.Chain, response: Response?, retryAttempt: Int): Response {
        // The rejected response's body is closed so its resources are released before the chain
        // proceeds again.
        response?.body?.close()
        return when (mechanism) {
            RetryMechanism.FixedBackOff -> {
                // Sleeping blocks the thread running the call; with the default 2000 ms every
                // retry waits the same 2000 ms.
                Thread.sleep(delayInterval)
                process(chain, retryAttempt + 1)
            }

            RetryMechanism.ExponentialBackOff -> {
                // With 2000 ms, attempts 0, 1 and 2 wait 2000, 4000 and 8000 ms before the next call.
                Thread.sleep(delayInterval * (1L shl retryAttempt))
                process(chain, retryAttempt + 1)
            }

            else -> process(chain, retryAttempt + 1)
        }
    }

    public companion object {
        private const val PROP_STACK_TRACE = "BaseApi_StackTrace"
        private const val PROP_EXCEPTION_MESSAGE = "BaseApi_ExceptionMessage"
        private const val PROP_EXCEPTION_TYPE = "BaseApi_ExceptionType"
    }
}
