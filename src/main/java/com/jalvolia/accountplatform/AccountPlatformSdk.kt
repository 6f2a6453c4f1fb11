package com.jalvolia.accountplatform

import android.content.Context
import com.jalvolia.libraries.logging.DkLog

/**
 * Start of the account platform: the host calls [initialize] once, before it shows the account page.
 */
object AccountPlatformSdk {
    private const val TAG = "AccountPlatformSdk"

    /**
     * The application context the account platform was started with; null until [initialize].
     */
    @Volatile
    var applicationContext: Context? = null
        private set

    fun initialize(context: Context) {
        applicationContext = context.applicationContext
        DkLog.i(TAG, "account platform initialized")
    }
}
