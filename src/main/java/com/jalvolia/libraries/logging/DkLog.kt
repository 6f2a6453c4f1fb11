/*
 * Process-wide logger that filters calls by level and sends each accepted call to every registered
 * Logger. The static v, d, i, w and e helpers go through the companion log, which drops calls
 * below the configured level and records the thread id and time on the caller's thread. It then
 * runs the instance log either inline or on an IO coroutine. The instance log can merge tag,
 * message and throwable into one prettified string before dispatch.
 */
package com.jalvolia.libraries.logging

import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The constructor is private, so the companion's INSTANCE is the only object, and every setter
 * changes state that all later calls share.
 */
class DkLog private constructor(
    private val loggers: MutableList<Logger> = mutableListOf(),
    private var logLevel: DkLogLevel = DkLogLevel.INFO,
    private var logInBackground: Boolean = false,
    private var logPrettifier: LogPrettifier? = null
) {

    /**
     * Duplicates are not checked, so adding the same logger twice delivers each message twice.
     */
    fun addLogger(logger: Logger) {
        loggers.add(logger)
    }

    /**
     * Only the companion log reads this threshold, so calling the instance log directly skips
     * filtering.
     */
    fun setLogLevel(logLevel: DkLogLevel) {
        this.logLevel = logLevel
    }

    fun setLogPrettifier(logPrettifier: LogPrettifier) {
        this.logPrettifier = logPrettifier
    }

    /**
     * When true, each call is launched separately on Dispatchers.IO, so the call returns before
     * loggers run and the order between calls is not fixed.
     */
    fun setLogInBackground(logInBackground: Boolean) {
        this.logInBackground = logInBackground
    }

    fun log(
        threadId: String,
        date: Date,
        logLevel: DkLogLevel,
        tag: String?,
        message: String?,
        throwable: Throwable?
    ) {
        var tagToUse = tag
        var messageToUse = message
        var throwableToUse = throwable

        // With a prettifier, its output becomes the message, and tag and throwable are cleared so
        // loggers don't print them twice. Without one, all three pass through unchanged.
        logPrettifier?.let {
            messageToUse =
                logPrettifier?.prettifyLogMessage(threadId, date, logLevel, tag, message, throwable)

            // tag has been prettified...no need to pass along
            tagToUse = null

            // exception has also been prettified...no need to pass along
            throwableToUse = null
        }

        // Nine levels map onto five Logger methods: NOTICE goes to i, ERROR goes to w, and SEVERE,
        // ALERT and EMERGENCY go to e.
        loggers.forEach {
            when (logLevel) {
                DkLogLevel.VERBOSE -> it.v(tagToUse, messageToUse, throwableToUse)
                DkLogLevel.DEBUG -> it.d(tagToUse, messageToUse, throwableToUse)
                DkLogLevel.INFO -> it.i(tagToUse, messageToUse, throwableToUse)
                DkLogLevel.NOTICE -> it.i(tagToUse, messageToUse, throwableToUse)
                DkLogLevel.WARNING -> it.w(tagToUse, messageToUse, throwableToUse)
                DkLogLevel.ERROR -> it.w(tagToUse, messageToUse, throwableToUse)
                DkLogLevel.SEVERE -> it.e(tagToUse, messageToUse, throwableToUse)
                DkLogLevel.ALERT -> it.e(tagToUse, messageToUse, throwableToUse)
                DkLogLevel.EMERGENCY -> it.e(tagToUse, messageToUse, throwableToUse)
            }
        }
    }

    companion object {
        private val INSTANCE = DkLog()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmOverloads
        @JvmStatic
        fun log(
            logLevel: DkLogLevel,
            tag: String? = null,
            message: String?,
            throwable: Throwable? = null
        ) {
            // Skip messages below the configured level
            if (INSTANCE.logLevel > logLevel)
                // Returns before the thread id and time are read, so a filtered call costs only
                // the comparison.
                return

            // These are captured before any dispatch, so background delivery still reports the
            // calling thread and the time of the call.
            val threadId = Thread.currentThread().id.toString()
            val date = Calendar.getInstance().time

            if (INSTANCE.logInBackground) {
                // A new scope is made per call and its job isn't kept, so callers cannot wait for
                // or cancel delivery.
                val scope = CoroutineScope(Dispatchers.IO)

                scope.launch {
                    INSTANCE.log(
                        threadId = threadId,
                        date = date,
                        logLevel = logLevel,
                        tag = tag,
                        message = message,
                        throwable = throwable
                    )
                }
            } else {
                INSTANCE.log(
                    threadId = threadId,
                    date = date,
                    logLevel = logLevel,
                    tag = tag,
                    message = message,
                    throwable = throwable
                )
            }

        }

        @JvmOverloads
        @JvmStatic
        fun v(tag: String? = null, message: String?, throwable: Throwable? = null) {
            // Each helper fixes one level and leaves filtering and dispatch to log.
            DkLog.log(
                logLevel = DkLogLevel.VERBOSE,
                tag = tag,
                message = message,
                throwable = throwable
            )
        }

        @JvmOverloads
        @JvmStatic
        fun i(tag: String? = null, message: String?, throwable: Throwable? = null) {
            DkLog.log(
                logLevel = DkLogLevel.INFO,
                tag = tag,
                message = message,
                throwable = throwable
            )
        }

        @JvmOverloads
        @JvmStatic
        fun d(tag: String? = null, message: String?, throwable: Throwable? = null) {
            DkLog.log(
                logLevel = DkLogLevel.DEBUG,
                tag = tag,
                message = message,
                throwable = throwable
            )
        }

        @JvmOverloads
        @JvmStatic
        fun w(tag: String? = null, message: String?, throwable: Throwable? = null) {
            DkLog.log(
                logLevel = DkLogLevel.WARNING,
                tag = tag,
                message = message,
                throwable = throwable
            )
        }

        @JvmOverloads
        @JvmStatic
        fun e(tag: String? = null, message: String?, throwable: Throwable? = null) {
            // e logs at EMERGENCY. NOTICE, ERROR, SEVERE and ALERT have no helper and need log
            // directly.
            DkLog.log(
                logLevel = DkLogLevel.EMERGENCY,
                tag = tag,
                message = message,
                throwable = throwable
            )
        }
    }
}
