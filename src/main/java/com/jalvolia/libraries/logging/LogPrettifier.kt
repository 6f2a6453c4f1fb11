package com.jalvolia.libraries.logging

import java.util.Date

/**
 * Turns one log call into the single line that [DkLog] hands to its loggers.
 */
interface LogPrettifier {
    fun prettifyLogMessage(
        threadId: String,
        date: Date,
        logLevel: DkLogLevel,
        tag: String?,
        message: String?,
        throwable: Throwable?,
    ): String
}
