/*
 * Turns a provider's callback-based token delivery into a suspending call.
 */
@file:JvmName("EnterpriseJwtManagerKt")

package com.jalvolia.xit.gaming.sportsbook.networking.api.enterprisejwt

import com.jalvolia.xit.gaming.sportsbook.init.EnterpriseJwtProvider
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal suspend fun EnterpriseJwtProvider.getOrFetchToken() = suspendCoroutine<String?> { continuation ->
    try {
        // The callback may resume only once; a second invocation of the same continuation throws
        // IllegalStateException.
        registerReceiveJWTCallback { continuation.resume(it) }
    } catch (e: Exception) {
        continuation.resumeWithException(e)
    }
}
