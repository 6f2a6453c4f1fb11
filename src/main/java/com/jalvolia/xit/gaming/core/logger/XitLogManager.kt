/*
 * Configures the shared DkLog instance: init sets background logging, the minimum level and a
 * prettifier, and the two other methods each add one output logger to it.
 */
package com.jalvolia.xit.gaming.core.logger

import com.jalvolia.libraries.logging.DefaultLogPrettifier
import com.jalvolia.libraries.logging.DkLog

object XitLogManager {

    @JvmStatic
    fun init(logLevel: XitLogLevel) {
        DkLog.getInstance().apply {
            setLogInBackground(true)
            setLogLevel(logLevel.dkLogLevel)
            setLogPrettifier(DefaultLogPrettifier())
        }
    }

    @JvmStatic
    fun initConsoleLogger() {
        DkLog.getInstance().addLogger(AndroidLogger())
    }

    @JvmStatic
    fun initFileLogger(logFileDirectory: String, logFileSizeBytes: Long) {
        // SimpleLogger throws IllegalArgumentException here when logFileSizeBytes exceeds its
        // maximum.
        DkLog.getInstance().addLogger(SimpleLogger(logFileDirectory, logFileSizeBytes))
    }
}
