/*
 * Sends each of the Logger interface's five levels to the Android Log call of the same level,
 * passing tag and throwable through unchanged.
 */
package com.jalvolia.xit.gaming.core.logger

import android.util.Log
import com.jalvolia.libraries.logging.Logger

/**
 * The console logger: writes to Android's log.
 */
class AndroidLogger : Logger {
    override fun v(tag: String?, message: String?, throwable: Throwable?) {
        // Log takes a non-null message, and toString() on a null String? gives the text "null", so
        // a null message does not throw here.
        Log.v(tag, message.toString(), throwable)
    }

    override fun d(tag: String?, message: String?, throwable: Throwable?) {
        Log.d(tag, message.toString(), throwable)
    }

    override fun i(tag: String?, message: String?, throwable: Throwable?) {
        Log.i(tag, message.toString(), throwable)
    }

    override fun w(tag: String?, message: String?, throwable: Throwable?) {
        Log.w(tag, message.toString(), throwable)
    }

    override fun e(tag: String?, message: String?, throwable: Throwable?) {
        Log.e(tag, message.toString(), throwable)
    }
}
