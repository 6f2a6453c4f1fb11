/*
 * Fetches an enterprise JWT from the wager service, using the anonymous or signed-in endpoint by
 * login state, and caches it with an expiry time. A caller gets a cached, unexpired token at once,
 * or joins a fetch already running, or starts a new one.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.enterprisejwt

import com.jalvolia.xit.gaming.core.init.AuthProvider
import com.jalvolia.xit.gaming.sportsbook.init.EnterpriseJwtProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.WagerService
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class NativeEnterpriseJwtProvider(
    private val authProvider: AuthProvider,
    private val wagerService: WagerService
) : EnterpriseJwtProvider {
    private var token: String? = null
    private var expiration: Date? = null
    /**
     * Set while a fetch runs so later callers wait on it instead of starting another.
     */
    private var runningJob: Job? = null

    override fun registerReceiveJWTCallback(onJwtToken: (String?) -> Unit): Unit = synchronized(this) {
        if (isValid()) {
            onJwtToken.invoke(token)
        } else {
            // A fetch is already in flight: wait for it instead of starting another one
            runningJob?.let { job ->
                CoroutineScope(Dispatchers.IO).launch {
                    job.join()
                    // Reads the field after join, so it gets what the finished fetch stored, or
                    // null after a failure.
                    onJwtToken.invoke(token)
                }
            } ?: fetchToken { newToken ->
                onJwtToken.invoke(newToken)
            }
        }
    }

    private fun fetchToken(result: (String?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Login state is read when the fetch starts.
            val jwtResponse = if (authProvider.isLoggedIn.value.not()) {
                wagerService.getAnonymousEnterpriseJwt()
            } else {
                wagerService.getEnterpriseJwt()
            }
            jwtResponse.onSuccess { jwtResponse ->
                token = jwtResponse.token
                // expiresIn is seconds: 3600 gives now plus 3,600,000 ms.
                expiration = Date().let { Date(it.time + jwtResponse.expiresIn.orZero() * 1000) }
                result.invoke(jwtResponse.token)
            }.onHttpError { statusCode ->
                token = null
                result.invoke(null)
            }.onException { throwable ->
                token = null
                result.invoke(null)
            }
        }.also { job ->
            runningJob = job
            // Clearing on completion lets a later call with a missing or expired token start a
            // fresh fetch.
            job.invokeOnCompletion { runningJob = null }
        }
    }

    /**
     * Needs both a token and an expiry strictly after now; a null expiration counts as invalid.
     */
    private fun isValid(): Boolean = token != null && expiration?.let { Date().before(it) } == true
}
