/*
 * Chooses the enterprise JWT provider lazily and keeps it for later calls. An externally supplied
 * provider takes precedence; otherwise a native one is built from the auth provider and wager
 * service.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.enterprisejwt

import com.jalvolia.xit.gaming.core.init.AuthProvider
import com.jalvolia.xit.gaming.sportsbook.init.EnterpriseJwtProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.WagerService

class EnterpriseJwtManager(
    private val externalEnterpriseJwtProvider: EnterpriseJwtProvider?,
    private val authProvider: AuthProvider,
    private val wagerService: WagerService,
) {
    private var instance: EnterpriseJwtProvider? = null

    /**
     * Locking on the manager stops two concurrent first calls from each building a separate native
     * provider.
     */
    fun getInstance(): EnterpriseJwtProvider = synchronized(this) {
        if (instance == null) generateInstance()
        instance!!
    }

    private fun generateInstance() {
        instance = externalEnterpriseJwtProvider
            ?: NativeEnterpriseJwtProvider(authProvider, wagerService)
    }
}
