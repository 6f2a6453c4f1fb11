package com.jalvolia.mobilebase.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jalvolia.libraries.logging.DkLog

/**
 * Intents that the web clients hand to other apps.
 */
object DKMobileBaseUtils {
    private const val TAG = "DKMobileBaseUtils"

    /**
     * Opens a mail app to write the `mailto:` [uri]; logs when the device has none.
     */
    fun Context.launchMailToLink(uri: Uri) {
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            DkLog.w(TAG, "no app for $uri", e)
        }
    }
}
