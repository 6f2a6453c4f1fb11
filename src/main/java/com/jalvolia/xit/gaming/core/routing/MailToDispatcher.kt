/*
 * Opens a mailto: link with ACTION_SENDTO, which only apps that send messages receive. When no app
 * can take the link, it logs a warning instead of crashing.
 */
package com.jalvolia.xit.gaming.core.routing

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jalvolia.libraries.logging.DkLog

/**
 * Hands a `mailto:` link to the user's mail app.
 */
class MailToDispatcher(private val context: Context) {
    fun launchMailToLink(link: String) {
        // Without NEW_TASK, startActivity throws when the context is not an activity.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(link))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            DkLog.w(TAG, "No mail app handles $link", exception)
        }
    }

    private companion object {
        const val TAG = "MailToDispatcher"
    }
}
