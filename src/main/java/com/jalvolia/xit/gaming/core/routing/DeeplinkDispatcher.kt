package com.jalvolia.xit.gaming.core.routing

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jalvolia.libraries.logging.DkLog

/**
 * Opens a deep link (e.g. `dksb://sb/event/1`) or a web link with the app that handles it.
 */
class DeeplinkDispatcher(private val context: Context) {
    fun launch(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            DkLog.w(TAG, "No activity handles $link", exception)
        }
    }

    private companion object {
        const val TAG = "DeeplinkDispatcher"
    }
}
